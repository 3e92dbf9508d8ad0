/*
 * Fills a search-result row for a Collection and loads its image in a main-thread coroutine. With
 * no file references, the image is a drawable named after the category. Otherwise the view model
 * resolves a URL for the last reference on the IO dispatcher. That URL is stored back on the
 * collection as imageUri, so later binds of the same object skip the lookup.
 */
package com.belderel.appmybox.adapter.binder

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belderel.appmybox.databinding.RecyclerViewCollectionBinding
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.viewModel.CollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SearchCollectionHolder(val binding: RecyclerViewCollectionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Current image coroutine. Its scope is created per call and tied to no lifecycle, so this
     * field is the only handle for cancelling it.
     */
    private var imageJob: Job? = null
    fun bind(
        collection: Collection,
        fragment: Fragment,
        viewModel: CollectionViewModel
    ) {
        with(binding) {
            title.text = collection.name
            subTitle.text = collection.ownerId
            actionSheet.visibility = View.GONE
            // Empty listener: the row takes taps but does nothing with them.
            root.setOnClickListener {
            }
            // Cancelling first stops a slow lookup for the row's previous collection from drawing
            // its image over this one.
            imageJob?.cancel()
            // categoryId is asserted non-null with !!, so a collection without one throws here
            // before any image work starts.
            imageJob = setupRemoteImage(collection, viewModel, collection.categoryId!!)
        }
    }


    private fun setupRemoteImage(
        collection: Collection,
        viewModel: CollectionViewModel,
        collectionCategoryId: String
    ): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            val fileReferences =
                collection.fileReferences ?: return@launch
            if (fileReferences.isEmpty()) {
                // No files: fall back to the drawable named after the category
                try {
                    val drawable =
                        collectionCategoryId.replace("-", "_")
                    val id = binding.image.context.resources.getIdentifier(
                        drawable,
                        "drawable",
                        binding.image.context.packageName
                    )
                    Glide.with(binding.image.context)
                        .load(id)
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.image)
                } catch (e: Exception) {
                    Log.e("ex", e.localizedMessage.toString())
                }
                return@launch
            }
            val filePath = fileReferences.last().url
                ?: return@launch
            val chunks = filePath.split("/")
            val filename = chunks.last()
            // split always yields at least one part, so this is true exactly when the path has a
            // slash. "a/b.jpg" gives filename "b.jpg" and true; "b.jpg" gives "b.jpg" and false.
            val isLegacy = chunks.isNotEmpty() and (chunks.size > 1)
            if (collection.imageUri == null) {
                try {
                    val url = async(Dispatchers.IO) {
                        viewModel.getUrl(filename, isLegacy)
                    }.await()
                    collection.imageUri = Uri.parse(url.toString())
                } catch (e: Exception) {
                    Log.e("ex", e.localizedMessage.toString())
                    // After a failed lookup, imageUri stays null and the row's image is left as it
                    // was. The next bind tries again.
                    return@launch
                }
            }
            try {
                Glide.with(binding.image.context)
                    .load(collection.imageUri)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image)
            } catch (e: Exception) {
                Log.e("ex", e.localizedMessage.toString())
            }
        }
    }
}
