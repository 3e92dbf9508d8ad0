/*
 * Declares one parameterless onClick callback; implementers supply all its behavior.
 */
package com.belderel.appmybox.adapter.listener

interface VisualListener {
    fun onClick()
}
