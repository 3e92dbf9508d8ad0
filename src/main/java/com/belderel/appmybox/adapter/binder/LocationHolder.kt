/*
 * Binds one location row of a RecyclerView, using a resource key derived from the location name to
 * pick both the label and the picture. The key is first tried as a string resource, and the raw
 * name is the fallback. The same key is then tried as a drawable: when one exists Glide loads it,
 * otherwise the image area is removed. The row is also highlighted when it equals the selected
 * location.
 */
package com.belderel.appmybox.adapter.binder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.RecyclerViewLocationBinding
import com.belderel.appmybox.model.Location
import java.util.Locale

class LocationHolder(val binding: RecyclerViewLocationBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(location: Location, selectedLocation: Location?, fragment: Fragment) {
        val context = fragment.requireActivity().baseContext
        // Whitespace runs become one underscore to form a resource name, e.g. "Living  Room"
        // becomes "living_room". The string and the drawable are both looked up under it.
        val nameLowerCase = location.name.replace(Regex("\\s+"), "_").lowercase(Locale.ROOT)
        if(location.name != null){
            val stringId = context.resources.getIdentifier(nameLowerCase, "string", context.packageName)

            // getIdentifier returns 0 when no resource matches, so an unknown name is shown
            // exactly as typed.
            if(stringId == 0){
                binding.name.text = location.name
            } else {
                binding.name.text = context.getString(stringId)
            }
        } else {
            binding.name.text = location.name
        }

        val resourceId = context.resources.getIdentifier(nameLowerCase, "drawable", context.packageName)

        // Both branches set a background, so a recycled row never keeps a previous highlight; the
        // match uses equals on Location.
        if(location == selectedLocation){
            binding.layout.setBackgroundResource(R.drawable.rounded_corners_pad_black)
        } else {
            binding.layout.setBackgroundResource(R.drawable.rounded_corners_pad_white)
        }

        if (resourceId == 0) {
            // GONE rather than INVISIBLE, so the row collapses instead of keeping blank image
            // space.
            binding.imageLayout.visibility = View.GONE
        } else {
            binding.imageLayout.visibility = View.VISIBLE
            Glide.with(context)
                .load(resourceId)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.image)
        }
    }
}
