/*
 * Starts Amplify's password reset for a username and turns failures into a ResetResult that holds
 * a string resource id, after it logs the exception and records it with crashlytics.
 */
package com.belderel.appmybox.viewModel

import android.util.Log
import com.amplifyframework.auth.cognito.exceptions.service.InvalidParameterException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotConfirmedException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.kotlin.core.Amplify
import com.belderel.appmybox.R
import com.belderel.appmybox.network.result.ResetResult

suspend fun UserViewModel.resetPasswordResult(username: String): ResetResult {
    return try {
        ResetResult(success = Amplify.Auth.resetPassword(username))
    } catch (e: Exception) {
        Log.e("ex", e.localizedMessage.toString())
        crashlytics.recordException(e)
        // Two paths lead to user_not_confirmed_error: a direct UserNotConfirmedException, or an
        // InvalidParameterException whose cause carries the exact no-verified-contact message
        // below.
        when (e) {
            is UserNotFoundException -> ResetResult(error = R.string.invalid_user_error)
            is UserNotConfirmedException -> ResetResult(error = R.string.user_not_confirmed_error)
            is InvalidParameterException -> {
                // The match uses the exact text of the cause's message, so a null cause or any
                // other wording falls through to unexpected_error.
                when (e.cause?.message) {
                    "Cannot reset password for the user as there is no registered/verified email or phone_number" -> { //if user is not confirmed yet
                        ResetResult(error = R.string.user_not_confirmed_error)
                    }
                    else -> ResetResult(error = R.string.unexpected_error)
                }
            }
            else -> ResetResult(error = R.string.unexpected_error)
        }
    }
}
