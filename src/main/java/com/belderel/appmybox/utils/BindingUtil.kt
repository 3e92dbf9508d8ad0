/*
 * Data-binding adapters that feed a RecyclerView. setBoxes and setItems install an adapter at most
 * once, then pass the LiveData's current value to setRecyclerViewProperties, which forwards it
 * only to an adapter that implements BindableAdapter.
 */
package com.belderel.appmybox.utils

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.belderel.appmybox.adapter.BindableAdapter
import com.belderel.appmybox.adapter.BoxAdapter
import com.belderel.appmybox.adapter.ItemAdapter
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Item
import com.belderel.appmybox.viewModel.BoxViewModel
import com.belderel.appmybox.viewModel.ItemViewModel

/**
 * Binding adapters of the data-bound lists. The box and item lists get their adapter on the first
 * bind, with the fragment that holds the list as the rows' listener.
 */
@BindingAdapter("data")
fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: List<T>?) {
    // A null list, no adapter, or an adapter that isn't a BindableAdapter leaves the rows as they
    // are; the cast is unchecked because T is erased at run time.
    @Suppress("UNCHECKED_CAST")
    data?.let { (recyclerView.adapter as? BindableAdapter<T>)?.setData(it) }
}

@BindingAdapter("boxes", "boxViewModel")
fun setBoxes(recyclerView: RecyclerView, boxes: MutableLiveData<List<Box>>?, viewModel: BoxViewModel?) {
    // The adapter check stops a rebind from replacing the adapter; with a null view model nothing
    // is set, and the data call below then does nothing.
    if (recyclerView.adapter == null && viewModel != null) {
        recyclerView.adapter = BoxAdapter(viewModel, recyclerView.findFragment<Fragment>())
    }
    // Only the value at bind time is passed; a null LiveData or value changes nothing.
    setRecyclerViewProperties(recyclerView, boxes?.value)
}

@BindingAdapter("items", "itemViewModel")
fun setItems(recyclerView: RecyclerView, items: MutableLiveData<List<Item>>?, viewModel: ItemViewModel?) {
    if (recyclerView.adapter == null && viewModel != null) {
        recyclerView.adapter = ItemAdapter(viewModel, recyclerView.findFragment<Fragment>())
    }
    setRecyclerViewProperties(recyclerView, items?.value)
}
