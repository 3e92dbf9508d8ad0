package com.belderel.appmybox.network.result

// Result of an update operation.
data class UpdateResult(val data: UpdateResultData? = null)
