package com.belderel.appmybox.network.result

import com.amplifyframework.auth.result.AuthResetPasswordResult

// Class that represents the result of the reset password operation.
data class ResetResult(var success: AuthResetPasswordResult? = null,
                       val error: Int? = null)
