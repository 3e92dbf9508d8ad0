/*
 * Asks Amplify to resend the sign-up confirmation code and turns each failure into a
 * ResendConfirmationCodeResult with an error string resource, so callers get a result rather than
 * an exception.
 */
package com.belderel.appmybox.viewModel

import android.util.Log
import com.amplifyframework.auth.cognito.exceptions.service.InvalidParameterException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.options.AuthResendSignUpCodeOptions
import com.amplifyframework.kotlin.core.Amplify
import com.belderel.appmybox.R
import com.belderel.appmybox.network.result.ResendConfirmationCodeResult

suspend fun UserViewModel.resendConfirmationCodeResult(username: String): ResendConfirmationCodeResult {
    return try {
        val codeOptions = AuthResendSignUpCodeOptions.defaults()
        ResendConfirmationCodeResult(success = Amplify.Auth.resendSignUpCode(username, codeOptions))
    } catch (e: Exception) {
        // The exception is logged and sent to crashlytics before it is mapped, so a failure is
        // recorded even when the user only sees a friendly message.
        Log.e("ex", e.localizedMessage.toString())
        crashlytics.recordException(e)
        // A missing user and a not-authorized response both map to invalid_user_error, so the
        // message does not tell them apart, and any other exception becomes unexpected_error.
        when (e) {
            is InvalidParameterException -> ResendConfirmationCodeResult(
                error = R.string.user_confirmation_invalid_parameters_error
            )
            is UserNotFoundException, is NotAuthorizedException -> ResendConfirmationCodeResult(
                error = R.string.invalid_user_error
            )
            else -> ResendConfirmationCodeResult(error = R.string.unexpected_error)
        }
    }
}
