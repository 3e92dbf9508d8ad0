/*
 * Fills a category row with a label taken from a string resource named after the category, a dark
 * or light background depending on whether it equals the selected category, and an optional image
 * from a drawable named "category_" plus the name.
 */
package com.belderel.appmybox.adapter.binder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.RecyclerViewCategoryBinding
import com.belderel.appmybox.model.Category

/**
 * Holder to bind Categories.
 */
class CategoryHolder(val binding: RecyclerViewCategoryBinding): RecyclerView.ViewHolder(binding.root) {


    fun bind(category: Category, selectedCategory: Category?, fragment: Fragment) {
        val context = fragment.requireActivity().baseContext
        if (category.name != null) {
            // Runs of whitespace become underscores and the result is lowercased, so "Living Room"
            // looks up string "living_room"; if no such resource exists (id 0), the raw name is
            // shown.
            val title =  category.name.replace("\\s+".toRegex(), "_").lowercase()
            val id: Int = context.resources.getIdentifier(title, "string", context.packageName)
            binding.name.text = if(id==0) (category.name) else context.getString(id)
        } else {
            binding.name.text = category.name
        }

        // Uses the raw name, not the normalized title, so "Living Room" looks up "category_Living
        // Room"; a null name looks up "category_null".
        val imageId = context.resources.getIdentifier("category_" + category.name, "drawable", context.packageName)

        // Compares with Category's equals; a null selectedCategory never matches.
        if(category == selectedCategory) {
            binding.layout.setBackgroundResource(R.drawable.rounded_corners_pad_black)
        } else {
            binding.layout.setBackgroundResource(R.drawable.rounded_corners_pad_white)
        }
        // The image area is hidden when no drawable is found, and Glide is called only when one
        // exists.
        binding.imageLayout.visibility = if(imageId==0) View.GONE else View.VISIBLE
        if(imageId!=0) {
            Glide
                .with(context)
                .load(imageId)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.image)
        }
    }
}
