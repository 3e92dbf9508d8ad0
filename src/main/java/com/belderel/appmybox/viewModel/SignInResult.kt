/*
 * Sign-in is handed to the repository, and its result is returned unchanged.
 */
package com.belderel.appmybox.viewModel

import com.belderel.appmybox.network.result.SignInResult

internal suspend fun UserViewModel.signInResult (username : String, password : String) : SignInResult {
    return userRepository.signIn(username, password)
}
