/*
 * Binds one Collection to a RecyclerView row: it sets the name and owner text, wires the action
 * button, long-click and click to a CollectionFragment, and loads a thumbnail with Glide. Each
 * bind clears the image and cancels the image coroutine from the previous bind before starting a
 * new one, so a recycled row does not keep the picture of the collection it showed before. A
 * collection with no file references gets a drawable named after its category. Otherwise the URL
 * for the last file reference is resolved by CollectionViewModel off the main thread and cached in
 * collection.imageUri.
 */
package com.belderel.appmybox.adapter.binder

import android.net.Uri
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belderel.appmybox.databinding.RecyclerViewCollectionBinding
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.view.ui.collection.CollectionFragment
import com.belderel.appmybox.viewModel.CollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CollectionHolder(val binding: RecyclerViewCollectionBinding)
    : RecyclerView.ViewHolder(binding.root) {
    private var imageJob: Job? = null

    fun bind(
        collection: Collection,
        fragment: Fragment,
        viewModel: CollectionViewModel
    ) {
        // Clearing the Glide target first keeps the image from the earlier bound collection from
        // showing while the new one loads.
        Glide.with(binding.image.context).clear(binding.image)
        binding.title.text = collection.name
        binding.subTitle.text = collection.ownerId
        // These casts throw if the fragment passed in is not a CollectionFragment.
        binding.actionSheet.setOnClickListener {
            (fragment as CollectionFragment).showBottomSheetDialog(collection)
        }
        binding.root.setOnLongClickListener {
            (fragment as CollectionFragment).showBottomSheetDialog(collection)
            // Returning true consumes the long press, so the plain click handler does not also
            // fire.
            true
        }
        binding.root.setOnClickListener {
            (fragment as CollectionFragment).showBoxItem(collection)
        }
        // Cancelling the earlier job stops an image lookup for a previous collection from loading
        // into this row after rebinding.
        imageJob?.cancel()
        imageJob = setupRemoteImage(collection, viewModel, collection.categoryId)
    }

    private fun setupRemoteImage(
        collection: Collection,
        viewModel: CollectionViewModel, collectionCategoryId: String?
    ): Job = CoroutineScope(Dispatchers.Main).launch {
        // With null references nothing is loaded, and the image stays cleared.
        val fileReferences = collection.fileReferences ?: return@launch
        if (fileReferences.isEmpty()) {
            try {
                var image: Int? = null
                collectionCategoryId?.let {
                    // For categoryId "home-tools" this looks up the drawable "home_tools".
                    // getIdentifier returns 0 when no such drawable exists. With a null
                    // categoryId, image stays null.
                    image =  binding.image.context.resources.getIdentifier(
                        /* name = */ collectionCategoryId.replace("-", "_"),
                        /* defType = */ "drawable",
                        /* defPackage = */ binding.image.context.packageName
                    )
                }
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
        //Setup the selected/last image from the list
        // split the string and fetch the last word
        val url = fileReferences.last().url ?: return@launch
        // For "a/b/photo.jpg" the file name is "photo.jpg" and isLegacy is true. A url without
        // "/" is used whole and gives false.
        val splitUrl = url.split("/")
        val fileNameWithExtn = splitUrl.last()
        // A url with more than one path segment is requested as legacy
        val isLegacy = if (splitUrl.isNotEmpty()) splitUrl.size > 1 else false


        try {
            // The resolved Uri is cached on the collection, so rebinding the same object skips the
            // network lookup.
            if (collection.imageUri == null) {
                // getUrl runs on the IO dispatcher. After await the coroutine is back on Main
                // before Glide touches the view.
                val urlImage = async(Dispatchers.IO) {
                    viewModel.getUrl(fileNameWithExtn, isLegacy)
                }.await()
                collection.imageUri = Uri.parse(urlImage.toString())
            }
        } catch (e: Exception) {
            Log.e("ex", e.localizedMessage.toString())
            // On failure imageUri stays null, so the next bind tries the lookup again.
            return@launch
        }

        try {
            Glide
                .with(binding.image.context)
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
