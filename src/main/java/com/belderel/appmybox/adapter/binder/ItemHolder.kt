/*
 * Binds one Item to a RecyclerView row and forwards taps on the row and its action button to an
 * optional ItemListener. It also loads a thumbnail with Glide. Each bind cancels the image
 * coroutine of the previous bind. Items with no file references get a drawable named after their
 * collection category. Otherwise ItemViewModel resolves a URL for the last file reference, kept in
 * item.imageUri so later binds skip the lookup.
 */
package com.belderel.appmybox.adapter.binder

import android.net.Uri
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belderel.appmybox.adapter.listener.ItemListener
import com.belderel.appmybox.databinding.RecyclerViewItemBinding
import com.belderel.appmybox.model.Item
import com.belderel.appmybox.viewModel.ItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ItemHolder(val binding: RecyclerViewItemBinding)
    : RecyclerView.ViewHolder(binding.root) {
    private var imageJob: Job? = null

    fun bind(item: Item, itemListener: ItemListener?, viewModel: ItemViewModel) {
        // Removing the old drawable keeps the previous item's picture from lingering while the new
        // image loads.
        binding.image.setImageDrawable(null)
        binding.name.text = item.name
        binding.actionSheet.setOnClickListener {
            // With a null listener both taps do nothing.
            itemListener?.showItemBottomSheetDialog(item)
        }
        binding.root.setOnClickListener {
            itemListener?.showEditItem(item)
        }
        // Cancelling here keeps a slow lookup for the previously bound item from setting this
        // row's image.
        imageJob?.cancel()
        imageJob = setupRemoteImage(item, viewModel)
        // This applies the pending binding changes right away, so the row is measured with the new
        // text.
        binding.executePendingBindings()
    }

    private fun setupRemoteImage(item: Item, viewModel: ItemViewModel):
            Job = CoroutineScope(Dispatchers.Main).launch {

        val fileReferences = item.fileReferences ?: return@launch
        if (fileReferences.isEmpty()) {
            try {
                // A null category id becomes the name "null". getIdentifier returns 0 for a
                // drawable that does not exist.
                val drawableName = item.collectionCategoryId.toString().replace("-", "_")
                val image =  binding.image.context.resources.getIdentifier(
                    /* name = */ drawableName,
                    /* defType = */ "drawable",
                    /* defPackage = */ binding.image.context.packageName
                )
                Glide
                    .with(binding.image.context)
                    .load(image)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image)
            } catch (e: Exception) {
                Log.e("ex", e.localizedMessage.toString())
            }
            return@launch
        }

        val url = fileReferences.last().url ?: return@launch
        // For "a/b/photo.jpg" the file name is "photo.jpg" and isLegacy is true. A plain
        // "photo.jpg" gives false.
        val splitUrl = url.split("/")
        val fileNameWithExtn = splitUrl.last()
        // A url with more than one path segment is requested as legacy
        val isLegacy = splitUrl.size > 1 && splitUrl.isNotEmpty()

        try {
            // Only the first bind of an item resolves the URL. Later binds reuse the stored Uri.
            if (item.imageUri == null) {
                val urlImage = async(Dispatchers.IO) { viewModel.getUrl(fileNameWithExtn, isLegacy) }.await()
                item.imageUri = Uri.parse(urlImage.toString())
            }
        } catch (e: Exception) {
            Log.e("ex", e.localizedMessage.toString())
            // The failure leaves imageUri null, so the next bind retries, and the row stays
            // without an image.
            return@launch
        }

        try {
            Glide
                .with(binding.image.context)
                .load(item.imageUri)
                .centerCrop()
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.image)
        } catch (e: Exception) {
            Log.e("ex", e.localizedMessage.toString())
        }
    }
}
