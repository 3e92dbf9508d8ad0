/*
 * Shows Box values in a RecyclerView, one data-bound row per box, and routes row taps to the
 * hosting fragment. setData replaces the list and redraws every row. onCreateViewHolder inflates
 * recycler_view_box into a BoxHolder. onBindViewHolder binds the box at that position together
 * with the view model and the fragment.
 */
package com.belderel.appmybox.adapter

import androidx.databinding.DataBindingUtil
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.binder.BoxHolder
import com.belderel.appmybox.adapter.listener.BoxListener
import com.belderel.appmybox.databinding.RecyclerViewBoxBinding
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.viewModel.BoxViewModel

/**
 * Boxes of a collection; a tap selects the box and filters the items by it.
 */
class BoxAdapter(val viewModel: BoxViewModel, val fragment: androidx.fragment.app.Fragment) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(), BindableAdapter<Box> {
    override var inverseBindingListener: androidx.databinding.InverseBindingListener? = null
    override var list = ArrayList<Box>()

    override fun setData(items: List<Box>) {
        // Copies the incoming items, so later changes to the caller's list reach the adapter only
        // through another setData call.
        list = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding: RecyclerViewBoxBinding = DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.context), R.layout.recycler_view_box, parent, false)
        return BoxHolder(binding)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val box = list[position]
        // If the fragment is not a BoxListener, listener is null: the holder receives null and
        // taps on the row do nothing.
        val listener = fragment as? BoxListener
        (holder as BoxHolder).bind(box, listener, viewModel, fragment)
        holder.itemView.setOnClickListener {
            listener?.selectBox(box)
            listener?.filterItems(box)
        }
    }
}
