/*
 * Shows search results as a single RecyclerView list mixing four row kinds: category headers,
 * collections, boxes and items. setData replaces the whole list; getItemViewType maps each result
 * subtype to a view type constant, onCreateViewHolder inflates the matching data-binding layout,
 * and onBindViewHolder casts the row back to its subtype and hands its payload to the holder. The
 * collection, box and item holders all load their picture through setupRemoteImage, which runs as
 * a coroutine in the fragment's view lifecycle scope. Each of these holders keeps its last image
 * job and cancels it before starting a new one, so a recycled view is not painted with an older
 * row's picture. Clicking a result row casts the fragment to SearchCollectionFragment, so it has
 * to be that type or the cast throws.
 */
package com.belderel.appmybox.adapter

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.ItemSearchBoxBinding
import com.belderel.appmybox.databinding.ItemSearchCategoryBinding
import com.belderel.appmybox.databinding.ItemSearchCollectionBinding
import com.belderel.appmybox.databinding.ItemSearchElementBinding
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.model.CombinedObject
import com.belderel.appmybox.model.FileReference
import com.belderel.appmybox.model.Item
import com.belderel.appmybox.view.ui.collection.SearchCollectionFragment
import com.belderel.appmybox.viewModel.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SearchMultiTypeAdapter(
    val viewModel: SearchViewModel,
    val fragment: Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<SearchViewModel.SearchDataResult> {

    /**
     * View type codes; getItemViewType and onCreateViewHolder must use the same values, or
     * onCreateViewHolder reaches its IllegalArgumentException branch.
     */
    companion object {
        const val TYPE_CATEGORY = 0
        const val TYPE_COLLECTION = 1
        const val TYPE_BOX = 2
        const val TYPE_ITEM = 3
    }

    override var inverseBindingListener: InverseBindingListener? = null
    /**
     * Rows in display order. Each category header is followed by its own results, and the category
     * holder reads the next row to decide whether to show its empty message.
     */
    override var list: ArrayList<SearchViewModel.SearchDataResult> = ArrayList()

    override fun setData(items: List<SearchViewModel.SearchDataResult>) {
        // Copies the incoming list so later changes to the caller's list do not show up here, then
        // rebinds every row, which also recomputes each header's empty-message visibility.
        list = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so a new result subtype fails to compile here until it is
        // given a view type.
        return when (list[position]) {
            is SearchViewModel.SearchDataResult.SearchCategory -> TYPE_CATEGORY
            is SearchViewModel.SearchDataResult.SearchCollection -> TYPE_COLLECTION
            is SearchViewModel.SearchDataResult.SearchBox -> TYPE_BOX
            is SearchViewModel.SearchDataResult.SearchItem -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CATEGORY -> {
                val binding = DataBindingUtil.inflate<ItemSearchCategoryBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_category,
                    parent,
                    false
                )
                ItemSearchCategoryViewHolder(binding!!)
            }
            TYPE_COLLECTION -> {
                val binding = DataBindingUtil.inflate<ItemSearchCollectionBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_collection,
                    parent,
                    false
                )
                ItemSearchCollectionViewHolder(binding!!)
            }
            TYPE_BOX -> {
                val binding = DataBindingUtil.inflate<ItemSearchBoxBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_box,
                    parent,
                    false
                )
                ItemSearchBoxViewHolder(binding!!)
            }
            TYPE_ITEM -> {
                val binding = DataBindingUtil.inflate<ItemSearchElementBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_element,
                    parent,
                    false
                )
                ItemSearchElementViewHolder(binding!!)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The cast for each holder depends on getItemViewType having given this position the matching
     * view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemSearchCategoryViewHolder -> holder.bind((list[position] as SearchViewModel.SearchDataResult.SearchCategory).categoryNameId)
            is ItemSearchCollectionViewHolder -> holder.bind((list[position] as SearchViewModel.SearchDataResult.SearchCollection).collectionObject, fragment, viewModel)
            is ItemSearchBoxViewHolder -> holder.bind((list[position] as SearchViewModel.SearchDataResult.SearchBox).boxObject, fragment, viewModel)
            is ItemSearchElementViewHolder -> holder.bind((list[position] as SearchViewModel.SearchDataResult.SearchItem).itemObject, fragment, viewModel)
            else -> {}
        }
    }

    override fun getItemCount(): Int = list.size

    inner class ItemSearchCategoryViewHolder(private val binding: ItemSearchCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Worked example: for rows [Category(collections), Category(items), Item], the header at 0
         * is followed by another header, so its "no collections" text shows; the header at 1 is
         * followed by an item, so its text is hidden. A header in the last position always shows
         * its text.
         */
        fun bind(@StringRes categoryNameId: Int) {
            binding.searchCategoryName.text = binding.root.context.getString(categoryNameId)
            // The empty-result text is picked by which category string id was passed; any other id
            // gives an empty text.
            binding.searchCategoryNoResults.text = when (categoryNameId) {
                R.string.search_type_collections -> binding.root.context.getString(R.string.search_no_collections)
                R.string.search_type_items -> binding.root.context.getString(R.string.search_no_items)
                R.string.search_type_boxes -> binding.root.context.getString(R.string.search_no_boxes)
                else -> ""
            }
            // Shown only when this category has no results following it
            binding.searchCategoryNoResults.isVisible =
                (adapterPosition == list.size - 1) || (list[adapterPosition + 1] is SearchViewModel.SearchDataResult.SearchCategory)
        }
    }

    inner class ItemSearchCollectionViewHolder(private val binding: ItemSearchCollectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Coroutine loading this holder's current image, kept so that rebinding can cancel it.
         */
        private var imageJob: Job? = null
        fun bind(collectionObject: CombinedObject,
                 fragment: Fragment,
                 viewModel: SearchViewModel) {

            // The combined object's payload must be a Collection for a collection row; any other
            // type throws ClassCastException.
            val collection = collectionObject.obj as Collection

            Log.d("SearchGeneralAdapter", "collectionObject: $collectionObject")

            binding.searchCollectionName.text = collectionObject.name
            binding.searchCollectionEmail.text = collection.ownerId ?: "No owner"
            // Cancels the previous row's pending load before this row's load starts, so a late
            // result cannot land in the reused ImageView.
            imageJob?.cancel()
            imageJob = setupRemoteImage(collection.fileReferences, viewModel, collection.categoryId, binding.searchCardCollectionImage)

            // Click listener
            binding.root.setOnClickListener {
                (fragment as SearchCollectionFragment).showBoxItem(collectionObject)
            }
        }
    }

    inner class ItemSearchBoxViewHolder(private val binding: ItemSearchBoxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var imageJob: Job? = null
        fun bind(boxObject: CombinedObject,
                 fragment: Fragment,
                 viewModel: SearchViewModel) {

            val box = boxObject.obj as Box

            Log.d("SearchGeneralAdapter", "boxObject: $boxObject")

            // Missing box number and location are replaced by localized placeholder strings before
            // being formatted into the labels.
            val boxCode = box.boxnumber ?: binding.root.context.getString(R.string.no_qr_code)
            val boxCollection = box.collectionName
            val boxLocation = box.locationId ?: binding.root.context.getString(R.string.no_box_location)
            // The fallback category comes from the combined object rather than from the box
            // itself.
            val collectionCategoryId = boxObject.boxCollectionCategoryId

            binding.searchBoxName.text = boxObject.name
            binding.searchBoxCode.text = binding.root.context.getString(R.string.box_code, boxCode)
            binding.searchBoxCollection.text = binding.root.context.getString(R.string.collection_name, boxCollection)
            binding.searchBoxLocation.text = binding.root.context.getString(R.string.box_location, boxLocation)

            imageJob?.cancel()
            imageJob = setupRemoteImage(box.fileReferences, viewModel, collectionCategoryId, binding.searchCardBoxImage)

            // Click listener
            binding.root.setOnClickListener {
                (fragment as SearchCollectionFragment).showBoxItem(boxObject)
            }
        }
    }

    inner class ItemSearchElementViewHolder(private val binding: ItemSearchElementBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var imageJob: Job? = null
        fun bind(itemObject: CombinedObject,
                 fragment: Fragment,
                 viewModel: SearchViewModel) {

            val item = itemObject.obj as Item

            Log.d("SearchGeneralAdapter", "itemObject: $itemObject")

            // Missing box name and item category get localized placeholders; the collection name
            // is passed through as it is.
            val boxNameText = item.boxName ?: binding.root.context.getString(R.string.no_box)
            val collectionName = item.collectionName
            val itemCategory = item.categoryId ?: binding.root.context.getString(R.string.no_item_category)
            val collectionCategoryId = item.collectionCategoryId

            binding.searchElementName.text = itemObject.name
            binding.searchElementBox.text = binding.root.context.getString(R.string.box_name, boxNameText)
            binding.searchElementCollection.text = binding.root.context.getString(R.string.collection_name, collectionName)
            binding.searchElementCategory.text = binding.root.context.getString(R.string.item_category, itemCategory)

            imageJob?.cancel()
            // As in the other holders, the old job is cancelled first so only the latest bind
            // updates the image.
            imageJob = setupRemoteImage(item.fileReferences, viewModel, collectionCategoryId, binding.searchCardElementImage)

            binding.root.setOnClickListener {
                (fragment as SearchCollectionFragment).showBoxItem(itemObject)
            }
        }
    }

    /**
     * Returns the launched Job. Running on the main dispatcher in the view lifecycle scope means
     * the load is cancelled when the fragment's view is destroyed. The fragment must have a view
     * at call time, because viewLifecycleOwner throws otherwise.
     */
    private fun setupRemoteImage(
        fileReferences: List<FileReference>?,
        viewModel: SearchViewModel,
        categoryId: String?,
        imageView: ImageView
    ) = fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        // Clears any pending Glide request on the view and shows a grey placeholder, so a recycled
        // view never keeps the previous picture while loading.
        Glide.with(imageView.context).clear(imageView)
        imageView.setImageResource(R.color.grey)

        fileReferences?.let { fileReferencesList ->
            if (fileReferencesList.isNotEmpty()) {
                // Only the last file reference is used. A null url ends the coroutine and leaves
                // the grey placeholder.
                val imagePath = fileReferencesList.last().url ?: return@launch
                // Keeps the last path segment; for example "folder/photo.jpg" gives "photo.jpg".
                val photoName = imagePath.split("/").last()
                // True when the path contains a slash: "folder/photo.jpg" splits into 2 parts, so
                // it is true, while "photo.jpg" splits into 1 part, so it is false.
                val isLegacy = imagePath.split("/").isNotEmpty() && imagePath.split("/").size > 1

                try {
                    // The URL lookup runs on the IO dispatcher and is awaited back on the main
                    // thread, where Glide is started.
                    val uriStringDeferred = async(Dispatchers.IO) {
                        viewModel.getUrl(photoName, isLegacy)
                    }
                    val url = uriStringDeferred.await()

                    // A null url throws here; the catch below handles it.
                    val uri = Uri.parse(url!!.toString())
                    Glide.with(imageView.context)
                        .load(uri)
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView)
                } catch (e: Exception) {
                    // Failures are only logged, and the view keeps the grey placeholder.
                    Log.e("ex", e.localizedMessage.toString())
                }
            } else if (categoryId != null) {
                // No photo: fall back to the bundled drawable named after the category
                try {
                    // Resource names cannot contain hyphens, so a category id like "kitchen-tools"
                    // is looked up as the drawable "kitchen_tools".
                    val imageName = categoryId.replace("-", "_")
                    // getIdentifier looks the resource up by name at runtime and returns 0 when no
                    // drawable of that name exists.
                    val drawableResId = imageView.context.resources.getIdentifier(
                        imageName, "drawable", imageView.context.packageName
                    )
                    Glide.with(imageView.context)
                        .load(drawableResId)
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView)
                } catch (e: Exception) {
                    Log.e("ex", e.localizedMessage.toString())
                }
            }
        }
    }


}
