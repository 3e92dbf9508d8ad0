/*
 * Keeps a collection's items in step between a remote API and a local repository, and hands items,
 * single items, insert, update and delete results and errors to the UI through LiveData fields.
 * Each network call runs on Dispatchers.IO inside viewModelScope, and its result is written back
 * on the main thread. An HttpException becomes an ExceptionResult carrying its status code; any
 * other exception gives one with a null code. fetchItems must store the fresh list through
 * refreshItems before loadItems reads it back. The class also checks the item form, gets storage
 * URLs through Amplify, and sets exact alarms for an item with a request code taken from the
 * digits of its id.
 */
package com.belderel.appmybox.viewModel

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageGetUrlOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.belderel.appmybox.R
import com.belderel.appmybox.db.AppMyBoxRepo
import com.belderel.appmybox.model.Item
import com.belderel.appmybox.network.ApiService
import com.belderel.appmybox.network.result.ApiResult
import com.belderel.appmybox.network.result.DeleteResult
import com.belderel.appmybox.network.result.ExceptionResult
import com.belderel.appmybox.network.result.InsertResult
import com.belderel.appmybox.network.result.UpdateResult
import com.belderel.appmybox.receiver.ItemAlarmReceiver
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

class ItemViewModel @Inject constructor(
    private val api: ApiService,
    private val repo: AppMyBoxRepo,
    private val sharedUseCase: SharedUseCase
) : ViewModel() {

    /**
     * Holds the single item published by getItem or fetchItem.
     */
    val item: MutableLiveData<Item> = MutableLiveData()
    /**
     * searchItems and loadItems always set items and originalItems together to the same list.
     */
    val items = MutableLiveData<List<Item>>()
    val originalItems = MutableLiveData<List<Item>>()

    /**
     * Every network method here posts its failures to this one field, whichever call failed.
     */
    val exceptionResult = MutableLiveData<ExceptionResult>()
    val apiResult = MutableLiveData<ApiResult>()
    val insertResult = MutableLiveData<InsertResult>()
    val updateResult = MutableLiveData<UpdateResult>()
    val deleteResult = MutableLiveData<DeleteResult>()

    val form = MutableLiveData<FormState>()
    val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Becomes true once loadItems publishes a non-null list; no code in this class sets it back to
     * false.
     */
    val itemsForQrSearchLoaded: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * fetchItem sets this to true when its coroutine ends, found or not; itemAfterSearchFetched()
     * sets it back to false.
     */
    val itemAfterSearchFetched: MutableLiveData<Boolean> = MutableLiveData(false)


    fun searchItems(collectionId: String, phrase: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // The repository query runs on the main thread, and its result replaces both lists
                // at once.
                val searchResults = repo.searchItems(collectionId, phrase)
                items.value = searchResults
                originalItems.value = searchResults
            }
        }
    }

    fun fetchItems(collectionId: String) {
        viewModelScope.launch {
            try {
                val returnedApiResult = withContext(Dispatchers.IO) {
                    // The token is read when the request is made, so a token updated in
                    // SharedUseCase applies to the next call.
                    api.getItems("Bearer ${sharedUseCase.token}", collectionId)
                }
                // The stored items are replaced before loadItems reads them, so the UI sees the
                // server's list and not stale rows.
                refreshItems(returnedApiResult.items)
                loadItems()

            } catch (ex: HttpException) {
                Log.e("ex", ex.localizedMessage.toString())
                // HttpException is caught before Exception because it is also an Exception, and
                // only it carries an HTTP status code.
                exceptionResult.value = ExceptionResult(ex.code(), R.string.unexpected_error)
            } catch (ex: Exception) {
                Log.e("ex", ex.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(null, R.string.unexpected_error)
            }
        }
    }

    fun addItem(item: Item) {
        // Only fields marked @Expose are serialized; the JSONObject round trip is what allows the
        // _id key to be removed.
        val itemJsonString = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(item)
        val jsonObjectItem = JSONObject(itemJsonString)
        jsonObjectItem.remove("_id")
        viewModelScope.launch {
            try {
                val returnedApiResult = withContext(Dispatchers.IO) {
                    // The body is sent as UTF-8 JSON built from the trimmed object.
                    val requestBody = jsonObjectItem.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    api.addItem("Bearer ${sharedUseCase.token}", requestBody)
                }

                // Observers of insertResult react to the server's reply; the local repository is
                // not changed here.
                insertResult.value = returnedApiResult

            } catch (ex: HttpException) {
                Log.e("ex", ex.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(ex.code(), R.string.unexpected_error)
            } catch (ex: Exception) {
                Log.e("ex", ex.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(null, R.string.unexpected_error)
            }
        }
    }

    fun updateItem(item: Item) {
        val itemJsonString = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(item)
        val jsonObjectItem = JSONObject(itemJsonString)
        // As in addItem, the _id key is removed, so the body carries only the other exposed
        // fields.
        jsonObjectItem.remove("_id")
        viewModelScope.launch {
            try {
                val returnedApiResult = withContext(Dispatchers.IO) {
                    val requestBody = jsonObjectItem.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    api.updateItem("Bearer ${sharedUseCase.token}", requestBody)
                }

                updateResult.value = returnedApiResult

            } catch (ex: HttpException) {
                Log.e("ex", ex.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(ex.code(), R.string.unexpected_error)
            } catch (ex: Exception) {
                Log.e("ex", ex.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(null, R.string.unexpected_error)
            }
        }
    }

    fun deleteItem(item: Item) {
        val jsonObjectItem = JSONObject()
        // The delete body holds only the id, under the key "id" and not "_id".
        jsonObjectItem.put("id", item.id)
        viewModelScope.launch {
            try {
                val returnedApiResult = withContext(Dispatchers.IO) {
                    val requestBody = jsonObjectItem.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    api.deleteItem("Bearer ${sharedUseCase.token}", requestBody)
                }

                deleteResult.value = returnedApiResult

            } catch (ex: HttpException) {
                Log.e("ex", ex.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(ex.code(), R.string.unexpected_error)
            } catch (ex: Exception) {
                Log.e("ex", ex.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(null, R.string.unexpected_error)
            }
        }
    }


    /**
     * Clears every stored item before inserting the new list, so items the server no longer
     * returns do not linger.
     */
    private fun refreshItems(freshItems: List<Item>?) {
        repo.removeAllItems()
        repo.addItems(freshItems)
    }

    /**
     * Publishes only when the repository returns a non-null list; a null list leaves both lists
     * and the QR flag as they were.
     */
    private fun loadItems() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                repo.getItems()
                    ?.let {
                        items.value = it
                        originalItems.value = it
                        itemsForQrSearchLoaded.value = true
                    }
            }
        }
    }

    /**
     * Reads only the local repository; an id it does not hold leaves item unchanged.
     */
    fun getItem(id: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                repo.getItem(id)?.let {
                    item.value = it
                }
            }
        }
    }

    /**
     * Returns the Job so a caller can wait for the lookup to finish. A stored item is published at
     * once. Otherwise the whole collection is fetched, the repository is refilled, and the item
     * with a matching id is published. If no item matches, or a caught error occurs, item is left
     * as it was, but the flag still becomes true.
     */
    fun fetchItem(itemId: String, collectionId: String): Job {
        return viewModelScope.launch {
            val foundItem = withContext(Dispatchers.IO) {
                repo.getItem(itemId)
            }

            foundItem?.let {
                item.value = it
            } ?: run {
                try {
                    val returnedApiResult = withContext(Dispatchers.IO) {
                        api.getItems("Bearer ${sharedUseCase.token}", collectionId)
                    }
                    // The whole stored list is replaced even though only one item is wanted, so
                    // later local lookups find the rest.
                    refreshItems(returnedApiResult.items)
                    returnedApiResult.items?.find { it.id == itemId }?.let {
                        item.value = it
                    }
                } catch (ex: HttpException) {
                    Log.e("fetchItem", "Error fetching item: ${ex.localizedMessage}")
                    exceptionResult.value = ExceptionResult(ex.code(), R.string.unexpected_error)
                } catch (ex: Exception) {
                    Log.e("fetchItem", "Error fetching item: ${ex.localizedMessage}")
                    exceptionResult.value = ExceptionResult(null, R.string.unexpected_error)
                }
            }

            itemAfterSearchFetched.value = true
        }
    }


    /**
     * Asks Amplify Storage for a URL at PUBLIC access level and suspends until it returns. A null
     * key makes the !! operator throw a NullPointerException.
     */
    suspend fun getUrl(key: String?, isLegacy: Boolean = false): URL {
        val options = StorageGetUrlOptions.builder().accessLevel(StorageAccessLevel.PUBLIC).build()
        return Amplify.Storage.getUrl(key!!, options).url
    }

    fun itemDataChanged(name: String) {
        // isBlank is true for an empty name or one made only of whitespace, so both mark the form
        // invalid.
        if (name.isBlank()) {
            form.value = FormState(isDataValid = false)
        } else {
            form.value = FormState(isDataValid = true)
        }
    }

    fun startAlarm(context: Context, timeInMillis: Long, item: Item) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    // Box and collection names are looked up only for the alarm's extras; a
                    // missing id or record gives a null name.
                    val box = item.boxId?.let { repo.getBox(it) }
                    val collection = item.collectionId?.let { repo.getCollection(it) }
                    // Request code is built from up to the first nine digits of the item id; no digits give 0
                    val requestCode = item.id?.filter { it.isDigit() }?.take(9)?.toIntOrNull() ?: 0
                    // For example, the id "ab12cd3456" gives the digits "123456" and request code
                    // 123456. Two ids that share their first nine digits get the same code, and so
                    // the same PendingIntent.
                    Log.i("ItemViewModel", "Alarm request code: $requestCode")
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val intent = Intent(context, ItemAlarmReceiver::class.java).apply {
                        putExtra("itemName", item.name)
                        putExtra("boxName", box?.name)
                        putExtra("collectionName", collection?.name)
                        // The request code also travels in the extras, so the receiver can tell
                        // which alarm fired.
                        putExtra("requestCode", requestCode)
                    }
                    // From Android 12 (S) on, a PendingIntent must state its mutability.
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with
                    // the same code, so setting an item's alarm again keeps one alarm with the new
                    // data.
                    val alarmIntent =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.getBroadcast(
                                context,
                                requestCode,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                            )
                        } else {
                            PendingIntent.getBroadcast(
                                context,
                                requestCode,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Without exact-alarm permission, the system settings screen for this
                        // package is opened instead and nothing is scheduled; startAlarm must be
                        // called again once the permission is granted.
                        if (!alarmManager.canScheduleExactAlarms()) {
                            Intent().apply {
                                action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                                data = Uri.fromParts("package", context.packageName, null)
                                context.startActivity(this)
                            }
                        } else {
                            // With AlarmManager.RTC, timeInMillis is read as wall-clock
                            // milliseconds since the epoch.
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC,
                                timeInMillis,
                                alarmIntent
                            )
                        }
                    } else {
                        // Before Android 12, exact alarms need no runtime check, so the alarm is
                        // set directly.
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC,
                            timeInMillis,
                            alarmIntent
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            Log.e("ex", ex.localizedMessage.toString())
        }
    }


    private fun cancelAlarm(context: Context, item: Item) {
        // Must derive the same request code as startAlarm so getBroadcast finds the matching
        // PendingIntent. Nine digits always fit in an Int (999,999,999 < 2,147,483,647). An id
        // with no digits, or no id, gives 0.
        val requestCode = item.id?.filter { it.isDigit() }?.take(9)?.toIntOrNull() ?: 0
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // No extras are added because PendingIntent matching ignores extras; the receiver class
        // and request code are enough to find the alarm set by startAlarm.
        val intent = Intent(context, ItemAlarmReceiver::class.java)
        val alarmIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        // Cancels the alarm registered under this PendingIntent.
        alarmManager.cancel(alarmIntent)
    }


    fun itemAfterSearchFetched() {
        // Resets the flag so the next fetchItem completion shows as a change to observers.
        itemAfterSearchFetched.value = false
    }


}
