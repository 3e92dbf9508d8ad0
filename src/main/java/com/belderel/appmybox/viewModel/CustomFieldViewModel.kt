/*
 * Loads a collection's custom fields from the API and exposes them through LiveData.
 * fetchCustomFields runs the request on the IO dispatcher, then back on the main thread either
 * publishes the list or posts an ExceptionResult.
 */
package com.belderel.appmybox.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belderel.appmybox.R
import com.belderel.appmybox.db.AppMyBoxRepo
import com.belderel.appmybox.model.Field
import com.belderel.appmybox.network.ApiService
import com.belderel.appmybox.network.result.ApiResult
import com.belderel.appmybox.network.result.ExceptionResult
import com.belderel.appmybox.useCase.SharedUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class CustomFieldViewModel @Inject constructor(
    private val api: ApiService,
    private val repo: AppMyBoxRepo,
    private val sharedUseCase: SharedUseCase
) : ViewModel() {
    val customFields = MutableLiveData<List<Field>>()
    val exceptionResult = MutableLiveData<ExceptionResult>()
    val apiResult = MutableLiveData<ApiResult>()

    /**
     * Each call launches a separate coroutine with no earlier job cancelled, so the response that
     * finishes last sets the value.
     */
    fun fetchCustomFields(collectionId: String) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    // The token is read when the request starts and sent with the Bearer prefix.
                    api.getCustomFields("Bearer ${sharedUseCase.token}", collectionId)
                }
                // Set after withContext returns, on the main thread; a null list keeps the old
                // value and posts no error.
                result.customFields?.let { customFields.value = it }
            } catch (e: HttpException) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(e.code(), R.string.unexpected_error)
            } catch (e: Exception) {
                Log.e("ex", e.localizedMessage.toString())
                // Other failures carry no status code.
                exceptionResult.value = ExceptionResult(null, R.string.unexpected_error)
            }
        }
    }
}
