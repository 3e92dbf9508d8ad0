package com.belderel.appmybox.network.result

import com.amplifyframework.auth.result.AuthSignUpResult

// Class that represents the result of the sign up operation.
data class SignUpResult(var success: AuthSignUpResult? = null,
                        val error: Int? = null)
