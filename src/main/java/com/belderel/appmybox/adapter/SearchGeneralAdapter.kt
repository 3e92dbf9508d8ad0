/*
 * Shows CombinedObject search results in a RecyclerView, inflating each row from a data-binding
 * layout and handing it, with the fragment and SearchViewModel, to SearchCombinedObjectHolder.
 * setData swaps in a copied list and redraws every row, while getData returns the live list.
 */
package com.belderel.appmybox.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.binder.SearchCombinedObjectHolder
import com.belderel.appmybox.databinding.RecyclerViewCombinedObjectBinding
import com.belderel.appmybox.model.CombinedObject
import com.belderel.appmybox.viewModel.SearchViewModel

class SearchGeneralAdapter(val viewModel: SearchViewModel, val fragment: Fragment)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<CombinedObject> {

    /**
     * setData replaces this reference rather than mutating it, so a list obtained earlier from
     * getData keeps the old items.
     */
    override var list = ArrayList<CombinedObject>()
    override var inverseBindingListener: InverseBindingListener? = null

    override fun setListener(listener: InverseBindingListener) {
        super.setListener(listener)
    }

    override fun setData(items: List<CombinedObject>) {
        // Copying keeps later edits to the caller's list out of the adapter; with no per-item
        // diff, every row is rebound.
        this.list = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun getData(): ArrayList<CombinedObject> {
        return list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemBinding = DataBindingUtil.inflate<RecyclerViewCombinedObjectBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recycler_view_combined_object,
                parent,
                false
        )
        return SearchCombinedObjectHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only SearchCombinedObjectHolder,
        // whatever the viewType.
        val combinedObject = list[position]
        (holder as SearchCombinedObjectHolder).bind(combinedObject, fragment, viewModel)
    }

}
