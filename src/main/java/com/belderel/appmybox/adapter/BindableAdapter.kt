package com.belderel.appmybox.adapter

import androidx.databinding.InverseBindingListener

/**
 * A RecyclerView adapter whose rows are set through data binding (utils/BindingUtil.kt).
 */
interface BindableAdapter<T> {
    var inverseBindingListener: InverseBindingListener?
    var list: ArrayList<T>

    fun setData(items: List<T>)

    fun getData(): ArrayList<T> {
        return list
    }

    fun setListener(listener: InverseBindingListener) {
        inverseBindingListener = listener
    }
}
