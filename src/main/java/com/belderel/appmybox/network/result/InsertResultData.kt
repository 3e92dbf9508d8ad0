/*
 * Insert outcome with an acknowledgement flag and the created entry's id as a string.
 */
package com.belderel.appmybox.network.result

data class InsertResultData(
    val acknowledged: Boolean?,
    val insertedId: String?
)
