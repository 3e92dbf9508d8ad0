/*
 * Supplies the views for a spinner of Collection objects, using the same layout resource for the
 * closed spinner and for its drop-down list. Both paths go through one helper. The helper reuses
 * the data binding of a recycled view or inflates a new one, then shows the collection's name.
 */
package com.belderel.appmybox.adapter

import androidx.databinding.DataBindingUtil
import com.belderel.appmybox.databinding.SpinnerViewCollectionBinding
import com.belderel.appmybox.model.Collection

class CollectionSpinnerAdapter(context: android.content.Context, private val resource: Int, objects: List<Collection>) : android.widget.ArrayAdapter<Collection>(context, resource, objects) {

    override fun getView(position: Int, convertView: android.view.View?, parent: android.view.ViewGroup): android.view.View {
        return getViewForResource(resource, position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: android.view.View?, parent: android.view.ViewGroup): android.view.View {
        return getViewForResource(resource, position, convertView, parent)
    }

    private fun getViewForResource(resourceId: Int, position: Int, convertView: android.view.View?, parent: android.view.ViewGroup): android.view.View {
        val item = getItem(position)
        val binding: SpinnerViewCollectionBinding
        // A recycled convertView comes from an earlier call of this helper, so it already carries
        // a binding that getBinding can return.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(android.view.LayoutInflater.from(context), resourceId, parent, false)
        } else {
            binding = DataBindingUtil.getBinding(convertView)!!
        }
        // getItem returns null for an index outside the list, so position must be a valid index.
        binding.name.text = item!!.name
        return binding.root
    }
}
