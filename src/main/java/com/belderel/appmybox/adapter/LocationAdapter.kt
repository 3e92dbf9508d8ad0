/*
 * Shows a fixed list of locations in a RecyclerView and tracks one selected location. Row 0 adds a
 * custom location: tapping it hands off to the fragment, which must implement LocationListener.
 * Tapping any other row moves the selection. LocationHolder gets the current selection on every
 * bind and draws the row from it.
 */
package com.belderel.appmybox.adapter

import androidx.databinding.DataBindingUtil
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.binder.LocationHolder
import com.belderel.appmybox.adapter.listener.LocationListener
import com.belderel.appmybox.databinding.RecyclerViewLocationBinding
import com.belderel.appmybox.model.Location

class LocationAdapter(val fragment: androidx.fragment.app.Fragment) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Starts null and changes only when a row other than the first is tapped.
     */
    var selectedLocation: Location? = null
    //Hard coded locations; the first entry adds a custom location
    var list: MutableList<Location> = arrayListOf(
            Location("add new", fragment.getString(R.string.action_add_new)),
            Location("basement", fragment.getString(R.string.basement)),
            Location("bedroom", fragment.getString(R.string.bedroom)),
            Location("kitchen", fragment.getString(R.string.kitchen)),
            Location("living", fragment.getString(R.string.living)),
            Location("office", fragment.getString(R.string.office)))

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding: RecyclerViewLocationBinding = DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.context), R.layout.recycler_view_location, parent, false)
        return LocationHolder(binding)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val location = list[position]
        (holder as LocationHolder).bind(location, selectedLocation, fragment)
        // Example: moving the selection from row 2 to row 4 first refreshes row 2, which indexOf
        // finds from the old location. It then stores list[4] and refreshes row 4, so both rows
        // rebind against the new selection.
        holder.itemView.setOnClickListener {
            if (position != 0) {
                notifyItemChanged(list.indexOf(selectedLocation))
                selectedLocation = location
                notifyItemChanged(position)
            }
            // The cast throws ClassCastException if the fragment does not implement
            // LocationListener.
            if (position == 0)
                (fragment as LocationListener).addCustomLocation()
        }
    }
}
