/*
 * Shows Item values in a RecyclerView with one data-bound recycler_view_item row each, giving
 * every row its item, the view model and the fragment as an ItemListener. setData copies the given
 * items and redraws all rows. getItemCount and binding both read that same list, so positions
 * index into the latest copy.
 */
package com.belderel.appmybox.adapter

import androidx.databinding.DataBindingUtil
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.binder.ItemHolder
import com.belderel.appmybox.adapter.listener.ItemListener
import com.belderel.appmybox.databinding.RecyclerViewItemBinding
import com.belderel.appmybox.model.Item
import com.belderel.appmybox.viewModel.ItemViewModel

class ItemAdapter(val viewModel: ItemViewModel, val fragment: androidx.fragment.app.Fragment) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(), BindableAdapter<Item> {
    override var inverseBindingListener: androidx.databinding.InverseBindingListener? = null
    override var list = ArrayList<Item>()

    override fun setData(items: List<Item>) {
        list = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding: RecyclerViewItemBinding = DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.context), R.layout.recycler_view_item, parent, false)
        return ItemHolder(binding)
    }

    /**
     * A fragment that is not an ItemListener gives null here rather than a cast error.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        (holder as ItemHolder).bind(list[position], fragment as? ItemListener, viewModel)
    }
}
