/*
 * Manages collection data for the screens: it fetches collections from the remote API with a
 * bearer token, replaces the local repository's copy with them and publishes the stored list
 * through LiveData. Add, update and delete send JSON bodies to the API and publish the server's
 * reply, while any failure in those four network calls lands in one shared exceptionResult. The
 * rest reads single collections from the local store, checks the add-collection form, resolves
 * public storage URLs and handles lookups driven by QR codes. Each launch runs in viewModelScope,
 * so work started here is cancelled when the view model is cleared.
 */
package com.belderel.appmybox.viewModel

import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageGetUrlOptions
import com.google.gson.GsonBuilder
import com.belderel.appmybox.R
import com.belderel.appmybox.data.SearchRepository
import com.belderel.appmybox.db.AppMyBoxRepo
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.model.Visual
import com.belderel.appmybox.network.ApiService
import com.belderel.appmybox.network.result.ApiResult
import com.belderel.appmybox.network.result.DeleteResult
import com.belderel.appmybox.network.result.ExceptionResult
import com.belderel.appmybox.network.result.InsertResult
import com.belderel.appmybox.network.result.UpdateResult
import com.belderel.appmybox.useCase.SharedUseCase
import com.belderel.appmybox.view.ui.form.FormState

import java.net.URL

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.HttpException

/**
 * The API and search repository do remote work, the repository holds the local copy, and the
 * shared use case supplies the token put into every Authorization header.
 */
class CollectionViewModel @Inject constructor(
    private val api: ApiService,
    private val repo: AppMyBoxRepo,
    private val searchRepository: SearchRepository,
    private val sharedUseCase: SharedUseCase
) : ViewModel() {

    /**
     * Set only by getCollection, and only when the id is found, so a missed lookup leaves the
     * previous collection in place.
     */
    val collection = MutableLiveData<Collection>()

    val collections = MutableLiveData<List<Collection>>()

    /**
     * Shared by fetch, add, update and delete, so an observer cannot tell from this value alone
     * which call failed.
     */
    val exceptionResult = MutableLiveData<ExceptionResult>()

    val apiResult = MutableLiveData<ApiResult>()

    val insertResult = MutableLiveData<InsertResult>()

    val updateResult = MutableLiveData<UpdateResult>()

    val deleteResult = MutableLiveData<DeleteResult>()

    val form = MutableLiveData<FormState>()

    // Add BoxByQrCode Search to Collection
    val searchBoxesByQrCodeResult = MutableLiveData<List<Box>?>(null)
    /**
     * Filled by getCollectionForQrCode and reset to null by collectionForQrFound, so observers can
     * tell a fresh hit from one already handled.
     */
    val collectionForQrCode = MutableLiveData<Collection?>(null)

    /**
     * Searches only the local repository, never the API, so results reflect the last successful
     * fetchCollections.
     */
    fun searchCollections(phrase: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                collections.value = repo.searchCollections(phrase)
            }
        }
    }

    fun fetchCollections() {
        viewModelScope.launch {
            try {
                // Only the network call moves to the IO dispatcher; the cache update and LiveData
                // writes below run back on the launching coroutine's dispatcher.
                val data = withContext(Dispatchers.IO) {
                    api.getCollections("Bearer ${sharedUseCase.token}")
                }
                // The cache is replaced before loadCollections reads it, so the published list is
                // the one just downloaded; swapping the two calls would publish the old cache.
                refreshCollections(data.collections)
                loadCollections()
            } catch (ex: HttpException) {
                Log.e("ex", ex.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(code = ex.code(), error = R.string.unexpected_error)
            } catch (ex: Exception) {
                Log.e("ex", ex.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(error = R.string.unexpected_error)
            }
        }
    }

    fun addCollection(collection: Collection) {
        // Only fields marked with Gson's Expose annotation are serialized, and the _id key is then
        // stripped, so the body holds no _id even if that field is exposed.
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        val jsonParams = JSONObject(gson.toJson(collection))
        jsonParams.remove("_id")
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO) {
                    val requestBody =
                        jsonParams.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    api.addCollection("Bearer ${sharedUseCase.token}", requestBody)
                }
                insertResult.value = data
            } catch (ex: HttpException) {
                Log.e("ex", ex.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(code = ex.code(), error = R.string.unexpected_error)
            } catch (ex: Exception) {
                Log.e("ex", ex.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(error = R.string.unexpected_error)
            }
        }
    }

    /**
     * The body is built the same way as in addCollection, with _id removed, so the server must
     * match the collection from the remaining exposed fields.
     */
    fun updateCollection(collection: Collection) {
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        val jsonParams = JSONObject(gson.toJson(collection))
        jsonParams.remove("_id")
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO) {
                    val requestBody =
                        jsonParams.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    api.updateCollection("Bearer ${sharedUseCase.token}", requestBody)
                }
                updateResult.value = data
            } catch (ex: HttpException) {
                Log.e("ex", ex.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(code = ex.code(), error = R.string.unexpected_error)
            } catch (ex: Exception) {
                Log.e("ex", ex.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(error = R.string.unexpected_error)
            }
        }
    }

    fun deleteCollection(collection: Collection) {
        // The delete body holds only the collection id under the key "id", for example {"id":"42"}
        // for a collection whose id is 42.
        val jsonParams = JSONObject()
        jsonParams.put("id", collection.id)
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO) {
                    val requestBody =
                        jsonParams.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    api.deleteCollection("Bearer ${sharedUseCase.token}", requestBody)
                }
                deleteResult.value = data
            } catch (ex: HttpException) {
                Log.e("ex", ex.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(code = ex.code(), error = R.string.unexpected_error)
            } catch (ex: Exception) {
                Log.e("ex", ex.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(error = R.string.unexpected_error)
            }
        }
    }

    /**
     * Clears and then refills, so an empty server list leaves the cache empty rather than keeping
     * old entries.
     */
    private fun refreshCollections(collections: List<Collection>) {
        repo.removeAllCollections()
        repo.addCollections(collections)
    }

    private fun loadCollections() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                collections.value = repo.getCollections()
            }
        }
    }

    fun getCollection(id: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                val response = repo.getCollection(id)
                // A null response from the repository leaves the current value untouched instead
                // of publishing null.
                if (response != null) {
                    collection.value = response
                }
            }
        }
    }

    fun getCollectionForQrCode(id: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                val response = repo.getCollection(id)
                if (response != null) {
                    collectionForQrCode.value = response
                }
            }
        }
    }

    fun collectionForQrFound() {
        collectionForQrCode.value = null
    }

    /**
     * All three inputs are required, and isBlank treats whitespace-only text as empty: a name of "
     * " with any description marks the form invalid. Only a non-blank name, a non-blank
     * description and a chosen visual together make it valid.
     */
    fun addCollectionDataChanged(name: String, selectedVisual: Visual?, description: String) {
        if (name.isBlank()) {
            form.value = FormState(isDataValid = false)
        } else if (description.isBlank()) {
            form.value = FormState(isDataValid = false)
        } else if(selectedVisual == null){
            form.value = FormState(isDataValid = false)
        } else {
            form.value = FormState(isDataValid = true)
        }
    }

    /**
     * Resolves a public-level storage URL through Amplify; a null key throws NullPointerException
     * at the non-null assertion.
     */
    suspend fun getUrl(key: String?, isLegacy: Boolean = false): URL {
        val options = StorageGetUrlOptions.builder()
            .accessLevel(StorageAccessLevel.PUBLIC)
            .build()
        // Suspends until Amplify returns the URL, so callers must run this from a coroutine.
        return Amplify.Storage.getUrl(key!!, options).url
    }

    /**
     * The Job is returned so the caller can cancel or wait for the search; the result is written
     * on the main thread where viewModelScope runs.
     */
    fun searchBoxesByQrCode(boxNumber: String): Job =
        viewModelScope.launch {
            val boxes =
                searchRepository.searchBoxesByQr("Bearer ${sharedUseCase.token}", boxNumber)
            searchBoxesByQrCodeResult.value = boxes
        }

    // The box number is the last four characters of the last query parameter name
    fun parseBoxNumber(qrCode: String): String {
        // Uri.parse does not validate, so any text gives a Uri, and a string with no scheme or
        // path still reaches the checks below.
        val uri = Uri.parse(qrCode)
        // With no query parameters, or a URI that is not hierarchical, the result is an empty
        // string.
        return if (uri.isHierarchical && uri.queryParameterNames.isNotEmpty()) {
            // Surrounding whitespace is trimmed before the length check, so " abc1234 " still
            // yields "1234".
            val parameterName = uri.queryParameterNames.last().trim()
            // Returns the last four characters of the last query parameter name; "?ref=1&abc1234"
            // gives "1234". A name shorter than four characters gives "".
            if (parameterName.length < 4) "" else parameterName.substring(parameterName.length - 4)
        } else {
            ""
        }
    }

    /**
     * Resets the QR search result to null so a repeated observation does not act on the same boxes
     * twice.
     */
    fun boxByQrSearched(){
        searchBoxesByQrCodeResult.value = null
    }
}
