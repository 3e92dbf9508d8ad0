/*
 * Backs a RecyclerView of Collection rows: setData animates the change from the old list to the
 * new one through DiffUtil. Each row is inflated from the collection layout and filled by
 * CollectionHolder with the shared view model and fragment. The list and inverseBindingListener
 * fulfil the BindableAdapter contract.
 */
package com.belderel.appmybox.adapter

import androidx.databinding.DataBindingUtil
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.binder.CollectionHolder
import com.belderel.appmybox.databinding.RecyclerViewCollectionBinding
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.utils.CollectionDiffCallback
import com.belderel.appmybox.viewModel.CollectionViewModel

class CollectionAdapter(val viewModel: CollectionViewModel, val fragment: androidx.fragment.app.Fragment) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(), BindableAdapter<Collection> {
    override var inverseBindingListener: androidx.databinding.InverseBindingListener? = null
    override var list = ArrayList<Collection>()
    /**
     * Keeps the exact list passed to the last setData call, while list holds a separate copy of
     * it.
     */
    var originalList: List<Collection> = ArrayList()

    //Update data and DiffUtil
    override fun setData(items: List<Collection>) {
        // The diff must be computed against the old list before it is replaced; computing it
        // afterwards would compare the new data with itself and find no changes.
        val result = androidx.recyclerview.widget.DiffUtil.calculateDiff(CollectionDiffCallback(list, items))
        originalList = items
        list = ArrayList(items)
        // Dispatch runs after list is swapped, so getItemCount already reports the new size when
        // RecyclerView applies the inserts and removals.
        result.dispatchUpdatesTo(this)
    }

    override fun getData(): ArrayList<Collection> {
        return list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding: RecyclerViewCollectionBinding = DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.context), R.layout.recycler_view_collection, parent, false)
        return CollectionHolder(binding)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Every holder this adapter creates is a CollectionHolder, so this cast holds.
        val collection = list[position]
        (holder as CollectionHolder).bind(collection, fragment, viewModel)
    }
}
