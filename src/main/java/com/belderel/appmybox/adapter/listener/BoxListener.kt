/*
 * Declares box callbacks and a nullable collection property; selectBox's boxFromQr defaults to
 * false.
 */
package com.belderel.appmybox.adapter.listener

import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Collection

interface BoxListener {
    var collection: Collection?
    fun showBoxBottomSheetDialog(box: Box)
    fun filterItems(box: Box)
    fun selectBox(box: Box, boxFromQr: Boolean = false)
}
