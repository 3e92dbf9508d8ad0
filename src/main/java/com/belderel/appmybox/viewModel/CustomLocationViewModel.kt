/*
 * Fetches a collection's custom locations over the API and publishes them as LiveData.
 * fetchCustomLocations does the call on the IO dispatcher and returns to the main thread to set
 * either customLocations or exceptionResult.
 */
package com.belderel.appmybox.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belderel.appmybox.R
import com.belderel.appmybox.db.AppMyBoxRepo
import com.belderel.appmybox.model.Location
import com.belderel.appmybox.network.ApiService
import com.belderel.appmybox.network.result.ApiResult
import com.belderel.appmybox.network.result.ExceptionResult
import com.belderel.appmybox.useCase.SharedUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class CustomLocationViewModel @Inject constructor(
    private val api: ApiService,
    private val repo: AppMyBoxRepo,
    private val sharedUseCase: SharedUseCase
) : ViewModel() {
    /**
     * Holds the last non-null list received; it stays unset until a fetch succeeds.
     */
    val customLocations = MutableLiveData<List<Location>>()
    val exceptionResult = MutableLiveData<ExceptionResult>()
    val apiResult = MutableLiveData<ApiResult>()

    /**
     * Calls are independent coroutines, so results may arrive in any order.
     */
    fun fetchCustomLocations(collectionId: String) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    // Uses whatever token sharedUseCase holds at this moment, prefixed with
                    // Bearer.
                    api.getCustomLocations("Bearer ${sharedUseCase.token}", collectionId)
                }
                // When the response has no locations, nothing is published, not even an error.
                result.customLocations?.let { customLocations.value = it }
            } catch (e: HttpException) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(e.code(), R.string.unexpected_error)
            } catch (e: Exception) {
                Log.e("ex", e.localizedMessage.toString())
                // A null code marks a failure with no HTTP status.
                exceptionResult.value = ExceptionResult(null, R.string.unexpected_error)
            }
        }
    }
}
