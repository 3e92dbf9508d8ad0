/*
 * Binds one box row in search results and fills its thumbnail in a coroutine on the main thread.
 * bind clears the row, sets its texts, routes clicks to the hosting SearchBoxItemFragment and
 * starts the image job. The job shows the collection category drawable for a box with no file
 * references. Otherwise it resolves the last file's URL through the view model and caches the
 * result on the box. The holder keeps the running job, so rebinding a recycled row cancels the
 * earlier load first.
 */
package com.belderel.appmybox.adapter.binder

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belderel.appmybox.databinding.RecyclerViewBoxBinding
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.view.ui.boxitem.SearchBoxItemFragment
import com.belderel.appmybox.viewModel.BoxViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SearchBoxHolder(val binding: RecyclerViewBoxBinding): RecyclerView.ViewHolder(binding.root) {
    private var imageJob: Job? = null
    fun bind(box: Box, fragment: Fragment, viewModel: BoxViewModel) {
        fragment.requireActivity().baseContext

        // Clearing first stops a recycled row from showing another box's picture while the new
        // image loads.
        binding.image.setImageDrawable(null)
        binding.name.text = box.name
        binding.location.text = box.locationId
        binding.actionSheet.visibility = View.GONE

        binding.root.setOnClickListener {
            (fragment as SearchBoxItemFragment).showBox(box)
        }

        imageJob?.cancel()
        // The cast and !! throw when the host is not a SearchBoxItemFragment or its
        // collectionCategoryId is null.
        imageJob = setupRemoteImage(box, viewModel, (fragment as SearchBoxItemFragment).collectionCategoryId!!)
    }

    private fun setupRemoteImage(box: Box, viewModel: BoxViewModel, collectionCategoryId: String): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            // A null list loads nothing, so the image stays cleared.
            val fileReferences = box.fileReferences ?: return@launch;

            // Without files, show the bundled drawable of the collection category
            if (fileReferences.isEmpty()) {
                try {
                    // Hyphens become underscores to form a drawable name, e.g. "home-tools"
                    // becomes "home_tools".
                    val drawableName = collectionCategoryId.replace("-", "_")
                    val resourceId = binding.image.context.resources
                        .getIdentifier(drawableName, "drawable", binding.image.context.packageName)
                    Glide.with(binding.image.context)
                        .load(resourceId)
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.image)
                } catch (ex: Exception) {
                    Log.e("ex", ex.localizedMessage.toString())
                }

                return@launch;
            }

            val url: String = fileReferences.last().url ?: return@launch

            // For "a/b/c.jpg" the key is "c.jpg" and isLegacy is true; for "c.jpg" the key is the
            // same but isLegacy is false, since split yields one piece.
            val pieces = url.split("/")
            val objectKey: String = pieces.last()
            val isLegacy = pieces.isNotEmpty() && pieces.size > 1

            try {
                // The resolved URI is stored on the box, so later binds of the same box skip the
                // lookup.
                if (box.imageUri == null) {
                    // getUrl runs on the IO dispatcher, and the main coroutine suspends on await.
                    val result = async(Dispatchers.IO) {
                        viewModel.getUrl(objectKey, isLegacy)
                    }

                    box.imageUri = Uri.parse(result.await().toString())
                }

                Glide.with(binding.image.context)
                    .load(box.imageUri)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image)
            } catch (ex: Exception) {
                // On failure the error is logged and the image stays empty.
                Log.e("ex", ex.localizedMessage.toString())
            }
        }
    }
}
