/*
 * Reset confirmation outcome as an optional success flag and an optional integer error.
 */
package com.belderel.appmybox.network.result

data class ResetConfirmationResult (
    var success: Boolean? = null,
    val error: Int? = null
    )
