/*
 * Changes the signed-in user's password, returning ChangeResult(true) when the Amplify call
 * completes without throwing.
 */
package com.belderel.appmybox.viewModel

import android.util.Log
import com.amplifyframework.kotlin.core.Amplify
import com.belderel.appmybox.R
import com.belderel.appmybox.network.result.ChangeResult

internal suspend fun UserViewModel.updatePasswordResult (existingPassword: String, newPassword: String) : ChangeResult {
    return try {
        Amplify.Auth.updatePassword(existingPassword, newPassword)
        ChangeResult(true)
    }
    catch (ex: Exception) {
        Log.e("ex", ex.localizedMessage.toString())
        crashlytics.recordException(ex)
        // A wrong existing password is not told apart; every failure gets the generic message.
        ChangeResult(error = R.string.unexpected_error)
    }
}
