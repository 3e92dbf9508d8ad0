/*
 * Wraps a single Amplify auth-session fetch in LiveData, and the fetch runs once an observer makes
 * the LiveData active.
 */
package com.belderel.appmybox.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.kotlin.core.Amplify

fun UserViewModel.authSession(): LiveData<AuthSession> = liveData {
    emit(Amplify.Auth.fetchAuthSession())
}
