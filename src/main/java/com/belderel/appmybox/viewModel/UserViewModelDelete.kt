/*
 * Deletes the current user through the API, sending the token from sharedUseCase as a Bearer
 * header.
 */
package com.belderel.appmybox.viewModel

import com.belderel.appmybox.network.result.DeleteResult

suspend fun UserViewModel.deleteUserResult(): DeleteResult {
    return api.deleteUser("Bearer ${sharedUseCase.getToken()}")
}
