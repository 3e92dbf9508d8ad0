/*
 * Fetches a user record through the API with a Bearer token, passing email through unchanged even
 * when it is null.
 */
package com.belderel.appmybox.viewModel

import com.belderel.appmybox.network.result.UserResult

suspend fun UserViewModel.fetchUserResult(email: String?): UserResult {
    return api.getUser("Bearer ${sharedUseCase.getToken()}", email)
}
