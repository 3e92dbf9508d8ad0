/*
 * Exposes a collection's share list, and the outcome of add, delete and ownership-transfer
 * requests, as LiveData for the UI to observe. Each public method builds its request and launches
 * a coroutine in viewModelScope. It runs the ApiService call on Dispatchers.IO with a Bearer
 * header built from sharedUseCase.token at call time, then publishes the result on the main
 * dispatcher. Every failure goes to the shared exceptionResult instead, so an observer needs that
 * field plus the one matching the operation it started. Calls are independent and may overlap, and
 * each success overwrites only its own result field.
 */
package com.belderel.appmybox.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.belderel.appmybox.R
import com.belderel.appmybox.model.Share
import com.belderel.appmybox.network.ApiService
import com.belderel.appmybox.network.result.DeleteResult
import com.belderel.appmybox.network.result.ExceptionResult
import com.belderel.appmybox.network.result.InsertResult
import com.belderel.appmybox.network.result.UpdateResult
import com.belderel.appmybox.useCase.SharedUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException
import javax.inject.Inject

/**
 * ViewModel della lista degli user di una collection
 * @param api iniettato
 * @constructor Crea un UserShareViewModel
 */
class UserShareViewModel @Inject constructor(
    private val api: ApiService,
    private val sharedUseCase: SharedUseCase
) :
    ViewModel() {
    //---------------------------------------- public val ------------------------------------------
    //MutableLiveData (osservabili per aggiornare l'UI)
    val shares = MutableLiveData<List<Share>>()
    /**
     * Shared by all four operations: code holds the HTTP status for an HttpException and is null
     * for any other failure, such as I/O or parsing errors, while the message is always
     * R.string.unexpected_error.
     */
    val exceptionResult = MutableLiveData<ExceptionResult>()
    val insertResult = MutableLiveData<InsertResult>()
    val updateResult = MutableLiveData<UpdateResult>()
    val deleteResult = MutableLiveData<DeleteResult>()

    //----------------------------------------- override -------------------------------------------
    override fun onCleared() {
        super.onCleared()
    }

    //---------------------------------------- methods ---------------------------------------------
    /**
     * Reperisce la lista degli share di una collection
     * @param collectionId Id della collection
     */
    fun fetchUserShares(collectionId: String) {
        // The coroutine is cancelled when the ViewModel is cleared, so a response arriving after
        // that never reaches the LiveData.
        viewModelScope.launch {
            try {
                // Only the network call runs on the IO dispatcher; the assignment after it runs
                // back on viewModelScope's main dispatcher, which is why value is set directly
                // rather than through postValue.
                val result = withContext(Dispatchers.IO) {
                    return@withContext api.getUserShares(
                        token = "Bearer ${sharedUseCase.token}",
                        collectionId = collectionId
                    )
                }
                // Replaces the whole list; on failure shares keeps its previous value.
                shares.value = result.shares
            } catch (e: HttpException) {
                // HttpException is caught before Exception because it is a subclass of it; in the
                // reversed order every HTTP error would be reported with a null code.
                // localizedMessage may be null, and toString then logs the text "null" instead of
                // throwing.
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(e.code(), R.string.unexpected_error)
            } catch (e: Exception) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(code = null, R.string.unexpected_error)
            }
        }
    }

    /**
     * Aggiunge uno share a una collection
     * @param share share da aggiungere
     */
    fun addUserShare(share: Share) {
        // Only fields of Share marked with @Expose are serialized, so unannotated fields never
        // reach the request body.
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        // Converting to JSONObject lets single keys be edited before sending; remove on an absent
        // key does nothing, so the body never carries "_id" whether or not Share exposes it.
        val jsonObject = JSONObject(gson.toJson(share))
        //Rimuovo id
        jsonObject.remove("_id")
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                    return@withContext api.addUserShare(
                        token = "Bearer ${sharedUseCase.token}",
                        body = jsonObject.toString().toRequestBody(mediaType)
                    )
                }
                // The server's InsertResult is published as is; shares is not refreshed here, so
                // the list changes only after another fetchUserShares.
                insertResult.value = result
            } catch (e: HttpException) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(e.code(), R.string.unexpected_error)
            } catch (e: Exception) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(code = null, R.string.unexpected_error)
            }
        }
    }

    /**
     * Elimina uno share di una collection
     * @param userEmail user dello share
     * @param entityId Id della collection
     */
    fun deleteUserShare(userEmail: String, entityId: String) {
        // The body is a flat JSON object: for userEmail "u" and entityId "42" it reads
        // {"userEmail":"u","entityId":"42"}, the same shape transferOwnership sends to its own
        // endpoint.
        val jsonObject = JSONObject()
        jsonObject.put("userEmail", userEmail)
        jsonObject.put("entityId", entityId)
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                    return@withContext api.deleteUserShare(
                        token = "Bearer ${sharedUseCase.token}",
                        body = jsonObject.toString().toRequestBody(mediaType)
                    )
                }
                deleteResult.value = result
            } catch (e: HttpException) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(e.code(), R.string.unexpected_error)
            } catch (e: Exception) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(code = null, R.string.unexpected_error)
            }
        }
    }

    /**
     * Trasferisce la proprieta di una collection
     * @param userEmail user dello share da diventare proprietario
     * @param entityId Id della collection
     */
    fun transferOwnership(userEmail: String, entityId: String) {
        // Same body as deleteUserShare; here userEmail names the share that becomes owner, and the
        // outcome goes to updateResult rather than deleteResult.
        val jsonObject = JSONObject()
        jsonObject.put("userEmail", userEmail)
        jsonObject.put("entityId", entityId)
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                    return@withContext api.transferOwnership(
                        token = "Bearer ${sharedUseCase.token}",
                        body = jsonObject.toString().toRequestBody(mediaType)
                    )
                }
                updateResult.value = result
            } catch (e: HttpException) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(e.code(), R.string.unexpected_error)
            } catch (e: Exception) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(code = null, R.string.unexpected_error)
            }
        }
    }
}
