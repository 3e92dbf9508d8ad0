/*
 * Lists Item search results in a RecyclerView. Each row is inflated from the item layout and bound
 * by SearchItemHolder with the fragment and the ItemViewModel. setData swaps in a copy of the new
 * items and redraws the whole list without diffing, and getData hands back that same list.
 */
package com.belderel.appmybox.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.binder.SearchItemHolder
import com.belderel.appmybox.databinding.RecyclerViewItemBinding
import com.belderel.appmybox.model.Item
import com.belderel.appmybox.viewModel.ItemViewModel

class SearchItemAdapter(val viewModel: ItemViewModel, val fragment: androidx.fragment.app.Fragment) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(), BindableAdapter<Item> {
    override var inverseBindingListener: InverseBindingListener? = null
    override var list: ArrayList<Item> = ArrayList()

    //Update data
    override fun setData(items: List<Item>) {
        // The items are copied so the adapter owns its list, and notifyDataSetChanged then rebinds
        // all visible rows.
        list = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun getData(): ArrayList<Item> {
        // Returns the live list, not a copy, so a caller's edits change what the adapter shows
        // after its next refresh.
        return list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding: RecyclerViewItemBinding = DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.context), R.layout.recycler_view_item, parent, false)
        return SearchItemHolder(binding)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Every holder this adapter creates is a SearchItemHolder, so the cast on the next line
        // holds.
        val item = list[position]
        (holder as SearchItemHolder).bind(item, fragment, viewModel)
    }
}
