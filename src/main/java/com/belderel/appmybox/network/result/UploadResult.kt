/*
 * Holds a storage file upload's outcome: the Amplify StorageUploadFileResult on success, or an Int
 * error code.
 */
package com.belderel.appmybox.network.result

import com.amplifyframework.storage.result.StorageUploadFileResult

/**
 * success is a var and can be set after construction, while error stays fixed.
 */
data class UploadResult(var success: StorageUploadFileResult? = null,
                        val error: Int? = null)
