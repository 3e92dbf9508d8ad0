/*
 * Shows one Item as a search result row: it clears the old image, sets the name, hides the action
 * sheet and sends taps to SearchBoxItemFragment.showItem. It then starts a main-thread coroutine
 * that turns the item's last file reference into an image URL through ItemViewModel, stores it on
 * the item and loads it with Glide. The holder keeps that coroutine in one field, so each rebind
 * of a recycled row cancels the previous load first.
 */
package com.belderel.appmybox.adapter.binder

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belderel.appmybox.databinding.RecyclerViewItemBinding
import com.belderel.appmybox.model.Item
import com.belderel.appmybox.view.ui.boxitem.SearchBoxItemFragment
import com.belderel.appmybox.viewModel.ItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SearchItemHolder(val binding: RecyclerViewItemBinding) : RecyclerView.ViewHolder(binding.root){
    /**
     * The image-loading coroutine for the item bound now, kept so a later bind can cancel it.
     */
    private var imageJob: Job? = null
    fun bind(item: Item, fragment: Fragment, viewModel: ItemViewModel){
        val context = fragment.requireActivity().baseContext

        // Clearing first keeps a reused row from showing the previous item's picture while the new
        // one loads.
        binding.image.setImageDrawable(null)
        binding.name.text = item.name
        binding.actionSheet.visibility = View.GONE

        binding.root.setOnClickListener{
            (fragment as SearchBoxItemFragment).showItem(item)
        }

        // Cancelling stops a slow lookup for the old item from filling this reused row.
        imageJob?.cancel()
        imageJob = setupRemoteImage(item, viewModel)

    }

    private fun setupRemoteImage(item: Item, viewModel: ItemViewModel) = CoroutineScope(Dispatchers.Main).launch{
        val fileReferences = item.fileReferences?: return@launch
        if (fileReferences.isEmpty())
            return@launch
        // A null or empty reference list or a null url ends the coroutine and leaves the image
        // blank.
        val itemImageReference: String = fileReferences.last().url?: return@launch

        // extract the identifier which is useful to retrieve the item's image
        // if the reference contains slashes the item's image is stored in legacy mode,
        // otherwise the item's image is stored in the new format
        val itemImageReferenceSplit = itemImageReference.split("/")
        val imageName = itemImageReferenceSplit.last()
        // For example, "a/b.jpg" gives imageName "b.jpg" and legacy true, while "b.jpg" gives
        // legacy false.
        val legacy = itemImageReferenceSplit.isNotEmpty() && itemImageReferenceSplit.size > 1

        try {
            // The URL is looked up once per Item, and later binds reuse the stored imageUri.
            if(item.imageUri == null) {
                // get the image url
                val imageUrl = async(Dispatchers.IO) {
                    viewModel.getUrl(imageName, legacy)
                }.await()

                item.imageUri = Uri.parse(imageUrl.toString())
            }

            Glide.with(binding.image.context)
                    .load(item.imageUri)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image)

        } catch (ex:Exception) {
            // Failures in the lookup or Glide setup are only logged, and the row keeps its blank
            // image.
            Log.e("ex", ex.localizedMessage.toString())
        }
    }

}
