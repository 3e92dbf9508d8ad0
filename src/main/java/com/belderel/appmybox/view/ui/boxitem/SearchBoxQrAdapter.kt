/*
 * Shows boxes as search result cards in a RecyclerView, filling in each card's name, code,
 * collection and location text and loading a picture for it. setData replaces the list and
 * triggers a full rebind. onCreateViewHolder inflates item_search_box, and onBindViewHolder hands
 * each box to its holder. Each holder keeps the coroutine Job returned by setupRemoteImage and
 * cancels it before starting the next load, so a recycled card does not receive an image meant for
 * another box. Clicking a card reports its box to the hosting fragment.
 */
package com.belderel.appmybox.view.ui.boxitem

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.BindableAdapter
import com.belderel.appmybox.databinding.ItemSearchBoxBinding
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.FileReference
import com.belderel.appmybox.viewModel.CollectionViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SearchBoxQrAdapter(
    val viewModel: CollectionViewModel,
    val fragment: Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Box> {

    override var inverseBindingListener: InverseBindingListener? = null
    override var list: ArrayList<Box> = arrayListOf()

    /**
     * The incoming items are copied into a new list, so later changes to the caller's list are not
     * seen until setData is called again.
     */
    override fun setData(items: List<Box>) {
        list = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSearchBoxBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_search_box, parent, false
        )
        return ItemSearchBoxViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val box = list[position]
        // onCreateViewHolder only creates ItemSearchBoxViewHolder, so this check holds for every
        // holder this adapter makes.
        if (holder is ItemSearchBoxViewHolder) {
            holder.bind(box, fragment, viewModel)
        }
    }

    inner class ItemSearchBoxViewHolder(private val binding: ItemSearchBoxBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Tracks this holder's current image load and is replaced on each bind.
         */
        private var imageJob: Job? = null
        fun bind(box: Box, fragment: Fragment, viewModel: CollectionViewModel) = with(binding) {
            // Clearing first removes any picture or pending Glide request left over from the box
            // this recycled view showed before.
            Glide.with(searchCardBoxImage.context).clear(searchCardBoxImage)
            // A null number or location falls back to a placeholder string, while the collection
            // name is passed through as it is.
            val boxnumber = box.boxnumber ?: root.context.getString(R.string.no_qr_code)
            val collectionName = box.collectionName
            val locationId = box.locationId ?: root.context.getString(R.string.no_box_location)
            val collectionCategoryId = box.collectionCategoryId
            val fileReferences = box.fileReferences
            searchBoxName.text = box.name
            searchBoxCode.text = root.context.getString(R.string.box_code, boxnumber)
            searchBoxCollection.text = root.context.getString(R.string.collection_name, collectionName)
            searchBoxLocation.text = root.context.getString(R.string.box_location, locationId)
            // Cancelling before relaunching stops an earlier, slower load from finishing into this
            // view after it has been rebound.
            imageJob?.cancel()
            imageJob = setupRemoteImage(fileReferences, viewModel, collectionCategoryId, searchCardBoxImage)

            // The cast requires the fragment to be a SearchBoxQrFragment, and any other fragment
            // throws when a card is clicked.
            root.setOnClickListener {
                (fragment as SearchBoxQrFragment).onBoxClick(box)
            }
        }
    }

    private fun setupRemoteImage(
        fileReferences: List<FileReference>?,
        viewModel: CollectionViewModel,
        collectionCategoryId: String?,
        imageView: ImageView
    ): Job = CoroutineScope(Dispatchers.Main).launch {
        // With no reference list at all, the image view stays cleared.
        if (fileReferences == null) return@launch
        if (fileReferences.isEmpty()) {
            // Without uploaded files, fall back to the drawable named after the category
            if (collectionCategoryId != null) {
                try {
                    Log.d("SearchBoxQrAdapter", "visualName: $collectionCategoryId")
                    // Hyphens become underscores to match resource naming, so category
                    // "home-decor" looks up the drawable "home_decor".
                    val idFromName = imageView.context.resources.getIdentifier(
                        collectionCategoryId.replace("-", "_"),
                        "drawable",
                        imageView.context.packageName
                    )
                    Glide
                        .with(imageView.context)
                        .load(idFromName)
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView)
                } catch (ex: Exception) {
                    Log.e("ex", ex.localizedMessage.toString())
                }
            }
        } else {
            Log.d("SearchBoxQrAdapter", "fileReferences: $fileReferences")
            // Only the last reference is shown, and a null url leaves the view cleared.
            fileReferences.last().url?.let {
                // For "folder/abc.jpg" the key is "abc.jpg" and the reference counts as legacy,
                // while for "abc.jpg" the key is the whole string and it does not.
                val parts = it.split("/")
                val key = parts.last()
                // A path with more than one segment marks a legacy reference
                val isLegacy = parts.isNotEmpty() && parts.size > 1
                try {
                    // getUrl runs on the IO dispatcher while this coroutine suspends, so Glide is
                    // still started on the main thread.
                    val url = async(Dispatchers.IO) { viewModel.getUrl(key, isLegacy) }.await()
                    Log.d("SearchBoxQrAdapter", "url: $url")
                    Glide
                        .with(imageView.context)
                        .load(Uri.parse(url.toString()))
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView)
                } catch (ex: Exception) {
                    Log.e("ex", ex.localizedMessage.toString())
                }
            }

        }
    }

    /**
     * Reflects the list most recently set by setData.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
