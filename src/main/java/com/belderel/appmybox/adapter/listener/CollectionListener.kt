/*
 * Declares one click callback that receives two strings: param, type.
 */
package com.belderel.appmybox.adapter.listener

interface CollectionListener {
    fun onClick(param: String, type: String)
}
