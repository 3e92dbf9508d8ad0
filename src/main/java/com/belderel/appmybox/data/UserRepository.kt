/*
 * Signs a user in through Amplify Auth after a global sign-out, turning the outcome into a
 * SignInResult that holds either the sign-in result or an error string resource id. Exceptions
 * thrown inside signIn are caught: each is logged, then mapped by its type.
 */
package com.belderel.appmybox.data

import android.util.Log

import com.amplifyframework.auth.cognito.exceptions.invalidstate.SignedInException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotConfirmedException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.options.AuthSignInOptions
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.kotlin.core.Amplify
import com.belderel.appmybox.R
import com.belderel.appmybox.network.result.SignInResult

class UserRepository {
   suspend fun signIn(username: String, password: String): SignInResult {
        return try {
            // Sign out any existing session everywhere before signing in
            Amplify.Auth.signOut(AuthSignOutOptions.builder().globalSignOut(true).build())
            // Because signOut is awaited first, a throw there skips sign-in and falls to the
            // mapping below.
            val signInResult = Amplify.Auth.signIn(username,password, AuthSignInOptions.defaults())
            SignInResult(success = signInResult)
        } catch (e: Exception) {
            Log.e("ex", e.localizedMessage.toString())
            // UserNotFoundException and NotAuthorizedException share one message, so callers
            // cannot tell a missing user from a wrong password.
            when(e) {
                is SignedInException -> SignInResult(error = R.string.username_already_signed_in_error)
                is UserNotFoundException, is NotAuthorizedException -> SignInResult(error = R.string.invalid_user_or_password_error)
                is UserNotConfirmedException -> SignInResult(error = R.string.user_not_confirmed_error)
                else -> SignInResult(error = R.string.unexpected_error)
            }
        }
   }
}
