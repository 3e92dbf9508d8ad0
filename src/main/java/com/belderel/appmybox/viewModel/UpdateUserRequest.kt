/*
 * Wraps one user-update call: the given JSON is serialized into a UTF-8 JSON request body and
 * sent, with the shared token as a Bearer header, through the view model's API.
 */
package com.belderel.appmybox.viewModel

import com.belderel.appmybox.network.result.UpdateResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class UpdateUserRequest(
    private val model: UserViewModel,
    private val jsonParams: JSONObject
) {
    suspend fun execute(): UpdateResult {
        return model.api.updateUser(
            "Bearer ${model.sharedUseCase.token}",
            jsonParams.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }
}
