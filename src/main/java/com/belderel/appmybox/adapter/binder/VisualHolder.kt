/*
 * Shows a Visual as a drawable found by name at runtime, with a dark rounded background when it
 * equals the selected visual and white otherwise.
 */
package com.belderel.appmybox.adapter.binder

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.RecyclerViewVisualBinding
import com.belderel.appmybox.model.Visual

class VisualHolder(val binding: RecyclerViewVisualBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(visual: Visual, selectedVisual: Visual?, fragment: Fragment){
        val context = fragment.requireActivity().baseContext
        // For example, "blue-box" becomes "blue_box", because Android resource names cannot
        // contain hyphens.
        val drawableName = visual.name.toString().replace("-","_")
        val resource = context.resources.getIdentifier(drawableName, "drawable", context.packageName)

        // This compares with equals, so a null selectedVisual highlights no row.
        if (visual == selectedVisual) {
            binding.layout.setBackgroundResource(R.drawable.rounded_corners_pad_black)
        } else {
            // The background is reset explicitly because holders are reused, and a row that was
            // selected before would otherwise keep its highlight.
            binding.layout.setBackgroundColor(fragment.resources.getColor(R.color.white, fragment.requireContext().theme))
        }

        Glide.with(context)
            .load(resource)
            .centerCrop()
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.image)

    }
}
