/*
 * Confirms a password reset with the user's code and new password, wrapping the suspend Amplify
 * call in a ResetConfirmationResult.
 */
package com.belderel.appmybox.viewModel

import android.util.Log
import com.amplifyframework.kotlin.core.Amplify
import com.belderel.appmybox.R
import com.belderel.appmybox.network.result.ResetConfirmationResult

internal suspend fun UserViewModel.resetPasswordConfirmationResult (username : String, password : String, code : String) : ResetConfirmationResult {
    return try {
        Amplify.Auth.confirmResetPassword(username, password, code)
        ResetConfirmationResult(true)
    }
    catch (ex: Exception) {
        Log.e("ex", ex.localizedMessage.toString())
        crashlytics.recordException(ex)
        // Any failure, a wrong code included, gets the same generic message.
        ResetConfirmationResult(error = R.string.unexpected_error)
    }
}
