/*
 * Registers a user by posting the given JSON as the request body, using the same Bearer token
 * scheme as the other API calls.
 */
package com.belderel.appmybox.viewModel

import com.belderel.appmybox.network.result.UserResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun UserViewModel.registerUserResult(jsonParams: JSONObject): UserResult {
    val body =
        jsonParams.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    return api.registerUser("Bearer ${sharedUseCase.getToken()}", body)
}
