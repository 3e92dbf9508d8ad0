/*
 * Single-method interface whose one callback takes no arguments and returns nothing.
 */
package com.belderel.appmybox.adapter.listener

interface LocationListener {
    fun addCustomLocation()
}
