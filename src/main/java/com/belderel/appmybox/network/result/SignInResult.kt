/*
 * Holds the outcome of a sign-in: the Amplify AuthSignInResult on success, or an Int error code,
 * with both null by default.
 */
package com.belderel.appmybox.network.result

import com.amplifyframework.auth.result.AuthSignInResult

data class SignInResult(val success: AuthSignInResult? = null,
                        val error: Int? = null)
