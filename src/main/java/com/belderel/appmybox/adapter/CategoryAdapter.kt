/*
 * Shows categories where one row can be selected, plus a first row for adding a custom category.
 * The list starts with the add entry, followed by nineteen built-in names, each used for both
 * fields of a Category. A tap on row 0 asks the fragment, as a CategoryListener, to add a
 * category. A tap on any other row moves the selection, redraws the old and new rows and notifies
 * the fragment as a VisualListener.
 */
package com.belderel.appmybox.adapter

import androidx.databinding.DataBindingUtil
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.binder.CategoryHolder
import com.belderel.appmybox.adapter.listener.CategoryListener
import com.belderel.appmybox.adapter.listener.VisualListener
import com.belderel.appmybox.databinding.RecyclerViewCategoryBinding
import com.belderel.appmybox.model.Category

class CategoryAdapter(val fragment: androidx.fragment.app.Fragment) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Null until a row other than the first is tapped; it is passed to each holder when that
     * holder is bound.
     */
    var selectedCategory: Category? = null
    //Built-in categories, named like their drawables; the first entry adds a custom category
    var list: MutableList<Category> = (listOf(Category("add new", fragment.getString(R.string.action_add_new))) +
            listOf("books", "cables", "christmas", "clothing", "collectible", "documents", "electronics", "gadgets", "hardware",
                "jewelry", "kitchen", "medicine", "music", "photos", "sewingkit", "shoes", "sportgear", "tools", "toys")
                .map { Category(it, it) }).toMutableList()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding: RecyclerViewCategoryBinding = DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.context), R.layout.recycler_view_category, parent, false)
        return CategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val category = list[position]
        (holder as CategoryHolder).bind(category, selectedCategory, fragment)
        holder.itemView.setOnClickListener {
            if (position == 0) {
                (fragment as CategoryListener).addCustomCategory()
            } else {
                // Redraws the row of the previous selection, found by equality through
                // list.indexOf, so that row is bound again against the new selectedCategory.
                notifyItemChanged(list.indexOf(selectedCategory))
                selectedCategory = category
                notifyItemChanged(position)
                (fragment as VisualListener).onClick()
            }
        }
    }
}
