/*
 * Registers a new user with Amplify, storing the username also as the email attribute, so the
 * username is expected to be an email address. Known Cognito rejections become specific error
 * messages, and anything else becomes the generic one.
 */
package com.belderel.appmybox.viewModel

import android.util.Log
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.exceptions.service.InvalidPasswordException
import com.amplifyframework.auth.cognito.exceptions.service.UsernameExistsException
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.belderel.appmybox.R
import com.belderel.appmybox.network.result.SignUpResult

internal suspend fun UserViewModel.signUpResult (username: String, password: String) : SignUpResult {

    return try {
        val options = AuthSignUpOptions.builder().userAttribute(AuthUserAttributeKey.email(), username).build()
        val result = Amplify.Auth.signUp(username, password, options)
        SignUpResult(result)
    }
    catch (ex : Exception) {
        Log.e("ex", ex.localizedMessage.toString())
        // Recording happens before the mapping, so expected rejections such as a taken username
        // are reported too.
        crashlytics.recordException(ex)
        when (ex)
        {
            is UsernameExistsException -> SignUpResult(error = R.string.username_exists_error)
            is InvalidPasswordException-> SignUpResult(error = R.string.invalid_password_error)
            else -> SignUpResult(error = R.string.unexpected_error)
        }
    }
}
