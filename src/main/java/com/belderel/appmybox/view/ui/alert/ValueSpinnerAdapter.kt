/*
 * An ArrayAdapter of strings that builds both the closed spinner view and the drop-down rows from
 * the one data-binding layout given as resource, writing each item into its name view. A recycled
 * view is reused by fetching the binding already attached to it.
 */
package com.belderel.appmybox.view.ui.alert

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.belderel.appmybox.databinding.SpinnerViewBoxBinding

class ValueSpinnerAdapter(context: Context, private val resource: Int, objects: MutableList<String>) : ArrayAdapter<String>(context, resource, objects) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getViewForResource(resource, position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getViewForResource(resource, position, convertView, parent)
    }

    private fun getViewForResource(resourceId: Int, position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // A non-null convertView must have been inflated through data binding, as this method
        // does, or getBinding returns null and the non-null assertion throws.
        val binding: SpinnerViewBoxBinding = if (convertView == null) {
            // resourceId must be a layout that generates SpinnerViewBoxBinding. The view is not
            // attached to the parent because the adapter's caller adds it.
            DataBindingUtil.inflate<SpinnerViewBoxBinding>(
                LayoutInflater.from(context),
                resourceId,
                parent,
                false
            )!!
        } else {
            DataBindingUtil.getBinding<SpinnerViewBoxBinding>(convertView)!!
        }
        // getItem can return null, in which case the text view is simply left empty.
        binding.name.text = item
        return binding.root
    }
}
