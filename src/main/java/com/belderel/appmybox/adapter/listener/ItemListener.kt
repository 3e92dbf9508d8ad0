/*
 * Declares two item callbacks and a mutable nullable collection property for implementers.
 */
package com.belderel.appmybox.adapter.listener

import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.model.Item

interface ItemListener {
    var collection: Collection?
    fun showEditItem(item: Item)
    fun showItemBottomSheetDialog(item: Item)
}
