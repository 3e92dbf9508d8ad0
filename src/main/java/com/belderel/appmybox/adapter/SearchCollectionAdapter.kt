/*
 * Lists Collection search results, inflating the same row layout as CollectionAdapter but binding
 * rows through SearchCollectionHolder. Unlike CollectionAdapter, it keeps no original list and
 * computes no DiffUtil result. Each setData copies the items and redraws everything.
 */
package com.belderel.appmybox.adapter

import androidx.databinding.DataBindingUtil
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.binder.SearchCollectionHolder
import com.belderel.appmybox.databinding.RecyclerViewCollectionBinding
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.viewModel.CollectionViewModel

class SearchCollectionAdapter(val viewModel: CollectionViewModel, val fragment: androidx.fragment.app.Fragment) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(), BindableAdapter<Collection> {
    override var inverseBindingListener: androidx.databinding.InverseBindingListener? = null
    override var list = ArrayList<Collection>()

    //Update data
    override fun setData(items: List<Collection>) {
        // The copy keeps the adapter's list separate from the caller's, and notifyDataSetChanged
        // rebinds every visible row.
        list = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun getData(): ArrayList<Collection> {
        // Returns the live list, so a caller's edits change what is shown after the next notify.
        return list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding: RecyclerViewCollectionBinding = DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.context), R.layout.recycler_view_collection, parent, false)
        return SearchCollectionHolder(binding)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Every holder this adapter creates is a SearchCollectionHolder, so the cast on the next
        // line holds.
        val collection = list[position]
        (holder as SearchCollectionHolder).bind(collection, fragment, viewModel)
    }
}
