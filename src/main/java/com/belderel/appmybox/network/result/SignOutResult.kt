package com.belderel.appmybox.network.result

import com.amplifyframework.auth.result.AuthSignOutResult

// Class that represents the result of the sign out operation.
data class SignOutResult(var success: AuthSignOutResult? = null,
                         val error: Int? = null)
