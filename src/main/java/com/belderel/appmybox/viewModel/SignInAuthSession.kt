/*
 * Fetches the current Cognito auth session, forcing a token refresh instead of using a cached
 * copy, and returns null on any failure.
 */
package com.belderel.appmybox.viewModel

import android.util.Log
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.kotlin.core.Amplify

internal suspend fun UserViewModel.signInAuthSession() : AWSCognitoAuthSession? {
    return try {
        val options =
            AuthFetchSessionOptions.builder().forceRefresh(true).build()
        // A session of another type fails this cast, which is caught and also yields null.
        Amplify.Auth.fetchAuthSession(options) as AWSCognitoAuthSession
    } catch (ex: Exception) {
        Log.e("ex", ex.localizedMessage.toString())
        null
    }
}
