/*
 * Lists Box search results in a RecyclerView. Each row is inflated from the box layout and bound
 * by SearchBoxHolder with the fragment and the BoxViewModel. setData replaces the whole list and
 * redraws every row without diffing.
 */
package com.belderel.appmybox.adapter

import androidx.databinding.DataBindingUtil
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.binder.SearchBoxHolder
import com.belderel.appmybox.databinding.RecyclerViewBoxBinding
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.viewModel.BoxViewModel

class SearchBoxAdapter(val viewModel: BoxViewModel, val fragment: androidx.fragment.app.Fragment) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(), BindableAdapter<Box> {
    override var inverseBindingListener: androidx.databinding.InverseBindingListener? = null
    override var list = ArrayList<Box>()

    //Update data
    override fun setData(items: List<Box>) {
        // The items are copied into a new ArrayList, and notifyDataSetChanged then rebinds all
        // visible rows without move or change animations.
        list = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun getData(): ArrayList<Box> {
        // Returns the live list, not a copy, so a caller's edits change what the adapter shows on
        // its next refresh.
        return list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding: RecyclerViewBoxBinding = DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.context), R.layout.recycler_view_box, parent, false)
        return SearchBoxHolder(binding)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Every holder this adapter creates is a SearchBoxHolder, so the cast on the next line
        // holds.
        val box = list[position]
        (holder as SearchBoxHolder).bind(box, fragment, viewModel)
    }
}
