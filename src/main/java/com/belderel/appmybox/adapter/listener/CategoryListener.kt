/*
 * Declares one no-argument, no-result callback that implementers must provide.
 */
package com.belderel.appmybox.adapter.listener

interface CategoryListener {
    fun addCustomCategory()
}
