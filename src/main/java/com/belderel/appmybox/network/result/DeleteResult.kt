/*
 * Response wrapper whose data holds the delete acknowledgement, or null if absent.
 */
package com.belderel.appmybox.network.result

data class DeleteResult(val data: DeleteResultData? = null)
