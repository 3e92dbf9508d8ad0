package com.belderel.appmybox.utils

import androidx.recyclerview.widget.DiffUtil
import com.belderel.appmybox.model.Collection

/**
 * Rows are the same collection when their ids match; they are redrawn when any field differs.
 */
class CollectionDiffCallback(
    private val oldList: List<Collection>,
    private val newList: List<Collection>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
