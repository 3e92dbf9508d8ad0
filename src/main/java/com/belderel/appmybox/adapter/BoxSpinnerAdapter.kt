/*
 * Spinner adapter for Box values that draws both the closed spinner and its drop-down rows from
 * the same data-bound layout, passed in as resource, showing each box's name.
 */
package com.belderel.appmybox.adapter

import androidx.databinding.DataBindingUtil
import com.belderel.appmybox.databinding.SpinnerViewBoxBinding
import com.belderel.appmybox.model.Box

class BoxSpinnerAdapter(context: android.content.Context, private val resource: Int, objects: MutableList<Box>) : android.widget.ArrayAdapter<Box>(context, resource, objects) {

    override fun getView(position: Int, convertView: android.view.View?, parent: android.view.ViewGroup): android.view.View {
        return getViewForResource(resource, position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: android.view.View?, parent: android.view.ViewGroup): android.view.View {
        return getViewForResource(resource, position, convertView, parent)
    }

    private fun getViewForResource(resourceId: Int, position: Int, convertView: android.view.View?, parent: android.view.ViewGroup): android.view.View {
        // A new row is inflated only when there is no recycled view; otherwise the binding already
        // attached to the recycled view is reused, and !! throws if that view carries none.
        val binding: SpinnerViewBoxBinding = if (convertView == null) {
            DataBindingUtil.inflate(android.view.LayoutInflater.from(context), resourceId, parent, false)
        } else {
            DataBindingUtil.getBinding(convertView)!!
        }
        binding.name.text = getItem(position)!!.name
        return binding.root
    }
}
