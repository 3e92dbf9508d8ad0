/*
 * Signs the user out globally and wraps the Amplify sign-out result in a SignOutResult, whatever
 * its outcome. The complete, partial and failed kinds are only logged here, so callers must
 * inspect the wrapped result to tell them apart. Only an exception thrown by the call itself gives
 * the generic error.
 */
package com.belderel.appmybox.viewModel

import android.util.Log
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.kotlin.core.Amplify
import com.belderel.appmybox.R
import com.belderel.appmybox.network.result.SignOutResult

internal suspend fun UserViewModel.signOutResult () : SignOutResult {
    return try {
        // Global sign-out asks Cognito to invalidate the user's tokens on every device, not only
        // this one.
        val options = AuthSignOutOptions.builder().globalSignOut(true).build()
        val result = Amplify.Auth.signOut(options)
        when (result)
        {
            is AWSCognitoAuthSignOutResult.CompleteSignOut ->
            {
                Log.i("AuthQuickStart", "Signed out successfully")
            }
            is AWSCognitoAuthSignOutResult.PartialSignOut ->
            {
                // A partial sign-out can carry up to three separate errors, so each one present is
                // logged on its own.
                result.hostedUIError?.let {
                    Log.e("AuthQuickStart", "HostedUI Error", it.exception)
                }
                result.globalSignOutError?.let {
                    Log.e("AuthQuickStart", "GlobalSignOut Error", it.exception)
                }
                result.revokeTokenError?.let {
                    Log.e("AuthQuickStart", "RevokeToken Error", it.exception)
                }
            }
            is AWSCognitoAuthSignOutResult.FailedSignOut ->
            {
                // Sign Out failed with an exception.
                Log.e("AuthQuickStart", "Sign out Failed", result.exception)
            }
        }
        SignOutResult(result)
    }
    catch (ex : Exception) {
        Log.e("ex", ex.localizedMessage.toString())
        crashlytics.recordException(ex)
        SignOutResult(error = R.string.unexpected_error)
    }
}
