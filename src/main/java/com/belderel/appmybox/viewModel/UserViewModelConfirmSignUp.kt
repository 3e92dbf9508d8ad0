/*
 * Confirms an Amplify sign-up with the user's code and never throws to the caller: a failure
 * becomes a SignUpResult that carries a string resource id.
 */
package com.belderel.appmybox.viewModel

import android.util.Log
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.kotlin.core.Amplify
import com.belderel.appmybox.R
import com.belderel.appmybox.network.result.SignUpResult

suspend fun UserViewModel.confirmSignUpResult(username: String, confirmationCode: String): SignUpResult {

    return try {
        SignUpResult(Amplify.Auth.confirmSignUp(username, confirmationCode))
    } catch (e: Exception) {
        // localizedMessage may be null, and toString() then gives the text "null", so this log
        // call cannot fail.
        Log.e("ex", e.localizedMessage.toString())
        crashlytics.recordException(e)
        when (e) {
            is NotAuthorizedException -> SignUpResult(error = R.string.user_confirmation_not_authorized_error)
            else -> SignUpResult(error = R.string.unexpected_error)
        }
    }
}
