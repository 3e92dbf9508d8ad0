/*
 * Response wrapper whose data carries the insert acknowledgement and the new id.
 */
package com.belderel.appmybox.network.result

data class InsertResult(val data: InsertResultData? = null)
