/*
 * Loads one collection's custom categories from the API into customCategories for observers.
 * fetchCustomCategories runs inside viewModelScope, so it is cancelled with the ViewModel. The
 * request runs on the IO dispatcher, and the LiveData is set back on the main thread. A response
 * without categories leaves the previous value in place, and any exception is only logged.
 */
package com.belderel.appmybox.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belderel.appmybox.db.AppMyBoxRepo
import com.belderel.appmybox.model.Category
import com.belderel.appmybox.network.ApiService
import com.belderel.appmybox.useCase.SharedUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomCategoryViewModel @Inject constructor(
    private val api: ApiService,
    private val repo: AppMyBoxRepo,
    private val sharedUseCase: SharedUseCase
) : ViewModel() {
    val customCategories = MutableLiveData<List<Category>>()

    fun fetchCustomCategories(collectionId: String) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    api.getCustomCategories("Bearer ${sharedUseCase.token}", collectionId)
                }
                result.customCategories?.let { customCategories.value = it }
            } catch (e: Exception) {
                Log.e("ex", e.localizedMessage.toString())
            }
        }
    }
}
