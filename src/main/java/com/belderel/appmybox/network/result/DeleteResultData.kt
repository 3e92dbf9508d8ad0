/*
 * Delete outcome giving whether it was acknowledged and how many entries were deleted.
 */
package com.belderel.appmybox.network.result

data class DeleteResultData(
    val acknowledged: Boolean?,
    val deletedCount: Int?
)
