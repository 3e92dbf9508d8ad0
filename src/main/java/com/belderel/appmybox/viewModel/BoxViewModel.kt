/*
 * Keeps a local box store in step with a remote API, publishes results and failures through
 * LiveData, reads box numbers from QR codes, resolves storage URLs and schedules exact alarms per
 * box. fetchBoxes pulls the server list on IO, replaces the repo contents, then loadBoxes
 * republishes them with a header entry in front. addBox, updateBox and deleteBox each send a JSON
 * body and post the server reply to their own LiveData, while any failure goes to exceptionResult.
 * Each network call reads the bearer token from sharedUseCase at call time.
 */
package com.belderel.appmybox.viewModel

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.ALARM_SERVICE
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageGetUrlOptions
import com.google.gson.GsonBuilder
import com.belderel.appmybox.R
import com.belderel.appmybox.db.AppMyBoxRepo
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.network.ApiService
import com.belderel.appmybox.network.result.ApiResult
import com.belderel.appmybox.network.result.DeleteResult
import com.belderel.appmybox.network.result.ExceptionResult
import com.belderel.appmybox.network.result.InsertResult
import com.belderel.appmybox.network.result.UpdateResult
import com.belderel.appmybox.receiver.BoxAlarmReceiver
import com.belderel.appmybox.useCase.SharedUseCase
import com.belderel.appmybox.view.ui.form.FormState
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException

/**
 * The application context is kept so loadBoxes can read the header label string without holding an
 * activity.
 */
class BoxViewModel @Inject constructor(
    @ApplicationContext internal val appContext: Context,
    private val api: ApiService,
    private val repo: AppMyBoxRepo,
    private val sharedUseCase: SharedUseCase,
) : ViewModel() {

    val box = MutableLiveData<Box>()
    val boxes = MutableLiveData<List<Box>>()
    /**
     * Each time boxes is replaced here, this gets the same list instance.
     */
    val originalBoxes = MutableLiveData<List<Box>>()
    /**
     * Holds the HTTP status code only when the failure was an HttpException; otherwise only the
     * error string resource is set.
     */
    val exceptionResult = MutableLiveData<ExceptionResult>()
    val apiResult = MutableLiveData<ApiResult>()
    val insertResult = MutableLiveData<InsertResult>()
    val updateResult = MutableLiveData<UpdateResult>()
    val deleteResult = MutableLiveData<DeleteResult>()
    val form = MutableLiveData<FormState>()

    /**
     * Becomes true only after loadBoxes publishes a non-null stored list, and nothing here resets
     * it to false.
     */
    val boxesForQrSearchLoaded = MutableLiveData(false)

    /**
     * Takes the last query parameter name, trims it, and keeps its final four characters. A query
     * ending in "&BOX0123" gives "0123". A URI with no query, a URI that is not hierarchical, or
     * a last name shorter than four characters gives "".
     */
    fun parseBoxNumber(qrCode: String): String {
        val uri = Uri.parse(qrCode)
        // Uri.getQueryParameterNames throws for opaque URIs such as "mailto:x", so those are
        // treated as having no query.
        val queryParameterNames = if (uri.isHierarchical) uri.queryParameterNames else emptySet()
        var boxNo = ""
        if (queryParameterNames.isNotEmpty()) {
            // Which name counts as last depends on the iteration order of the returned set.
            val trimmed = queryParameterNames.last().trim()
            if (trimmed.length >= 4) boxNo = trimmed.substring(trimmed.length - 4)
        }
        return boxNo
    }

    /**
     * Runs synchronously on the caller's thread and returns the repo result directly, without
     * touching any LiveData.
     */
    fun searchBoxesByNumber(collectionId: String, boxNumber: String): List<Box> {
        return repo.searchBoxesByNumber(collectionId, boxNumber)
    }

    fun searchBoxes(collectionId: String, phrase: String) {
        viewModelScope.launch {
            // LiveData.value may only be set on the main thread, so the repo query and both
            // assignments run there.
            withContext(Dispatchers.Main) {
                repo.searchBoxes(collectionId, phrase).let {
                    boxes.value = it
                    originalBoxes.value = it
                }
            }
        }
    }

    fun fetchBoxes(collectionId: String) {
        viewModelScope.launch {
            try {
                // Only the API call moves to IO; the code after it resumes on viewModelScope's
                // main dispatcher, where setting LiveData values is allowed.
                val response = withContext(Dispatchers.IO) {
                    api.getBoxes(
                        "Bearer ${sharedUseCase.token}",
                        collectionId)
                }
                // The repo must be replaced before loadBoxes reads it. For example, if the server
                // returns 3 boxes, the repo then holds 3 and boxes shows 4 entries with the header
                // at index 0.
                refreshBoxes(response.boxes)
                loadBoxes()
            } catch (e: HttpException) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(
                    e.code(),
                    R.string.unexpected_error)
            } catch (e: java.lang.Exception) {
                // Catches other failures, such as network or parsing errors, which carry no status
                // code.
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(
                    error = R.string.unexpected_error)
            }
        }
    }

    fun addBox(box: Box) {
        // convert data class to JSON
        val gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
        // Only @Expose-annotated fields are serialized, and the result is wrapped in a JSONObject
        // so keys can be removed before sending.
        val jsonParams = JSONObject(gson.toJson(box))

        // If no "_id" key is present, remove does nothing.
        jsonParams.remove("_id")

        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    api.addBox(
                        "Bearer ${sharedUseCase.token}",
                        jsonParams.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()) // to fulfill Content-Type header
                    )
                }
                // The reply is posted unchanged, and observers of insertResult read its contents.
                insertResult.value = response
            } catch (e: HttpException) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(
                    e.code(),
                    R.string.unexpected_error)
            } catch (e: java.lang.Exception) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(error = R.string.unexpected_error)
            }
        }
    }

    fun updateBox(box: Box) {
        // convert data class to JSON
        val gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
        val jsonParams = JSONObject(gson.toJson(box))

        // As in addBox, the update body is sent without an "_id" key.
        jsonParams.remove("_id")

        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    api.updateBox(
                        "Bearer ${sharedUseCase.token}",
                            jsonParams.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()) // to fulfill Content-Type header
                    )
                }
                // Set only when the call returns normally; failures reach exceptionResult instead,
                // so updateResult keeps its previous value.
                updateResult.value = response
            } catch (e: HttpException) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(
                    e.code(),
                    R.string.unexpected_error)
            } catch (e: java.lang.Exception) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(error = R.string.unexpected_error)
            }
        }
    }

    fun deleteBox(box: Box) {
        // create JSON object
        val jsonParams = JSONObject()

        // JSONObject.put with a null value removes the key, so a box with a null id sends "{}".
        jsonParams.put("id", box.id)

        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    api.deleteBox(
                        "Bearer ${sharedUseCase.token}",
                        jsonParams.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()) // to fulfill Content-Type header
                    )
                }
                // Set only when the call returns normally; deleteResult keeps its previous value
                // on failure.
                deleteResult.value = response
            } catch (e: HttpException) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(
                    e.code(),
                    R.string.unexpected_error)
            } catch (e: java.lang.Exception) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(error = R.string.unexpected_error)
            }
        }
    }

    /**
     * Clearing first drops any stored box the server list no longer contains. If addBoxes throws
     * after the clear, the repo is left empty and fetchBoxes reports the error.
     */
    private fun refreshBoxes(data: List<Box>) {
        repo.removeAllBoxes()
        repo.addBoxes(data)
    }

    private fun loadBoxes() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // A null result publishes nothing and leaves boxesForQrSearchLoaded unchanged.
                repo.getBoxes()?.let { storedBoxes ->
                    val repoBoxes = storedBoxes.toMutableList()
                    // A synthetic entry with id "0" is put at index 0, so stored [A, B] is shown
                    // as [header, A, B] while the repo still holds only A and B.
                    repoBoxes.add(0, Box(
                        id = "0",
                        name = appContext.resources.getString(R.string.all_boxes_header))
                    )
                    boxes.value = repoBoxes
                    originalBoxes.value = repoBoxes

                    boxesForQrSearchLoaded.value = true
                }
            }
        }
    }

    fun getBox(id: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // If the repo returns null, box keeps its previous value.
                repo.getBox(id)?.let {
                    box.value = it
                }
            }
        }
    }

    fun boxDataChanged(name: String) {
        // isBlank treats whitespace-only names such as "  " as invalid, the same as "".
        if (name.isBlank()) form.value = FormState(isDataValid = false)
        else form.value = FormState(isDataValid = true)
    }

    // retrieve URL of a file in storage
    suspend fun getUrl(key: String?, isLegacy: Boolean = false): URL {
        // PUBLIC access level resolves the key in the storage area that is shared by all users.
        val options = StorageGetUrlOptions.builder()
            .accessLevel(StorageAccessLevel.PUBLIC)
            .build()

        return Amplify.Storage.getUrl(key!!, options).url
    }

    fun startAlarm(context: Context, timeInMillis: Long, box: Box) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    val collection = box.collectionId?.let {
                        repo.getCollection(it)
                    }
                    // retrieve up to nine digits from box ID to pass as a request code for the alarm; none give 0
                    val requestCode = box.id?.filter { it.isDigit() }?.take(9)?.toIntOrNull() ?: 0
                    // For example, an id "ab12c3" gives 123. Nine digits keep the value at most
                    // 999,999,999, below Int.MAX_VALUE, so toIntOrNull does not overflow.
                    Log.i("BoxViewModel", "Alarm request code: $requestCode")
                    val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
                    val alarmIntent = Intent(context, BoxAlarmReceiver::class.java).apply {
                        putExtra("boxName", box.name)
                        putExtra("collectionName", collection?.name)
                        putExtra("requestCode", requestCode)
                    }
                    // From Android S on, a PendingIntent must declare mutability. With
                    // FLAG_UPDATE_CURRENT, a box whose digits give the same request code reuses
                    // the existing PendingIntent and replaces its extras, so it takes over that
                    // alarm slot.
                    val alarmPendingIntent = if (SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.getBroadcast(
                            context,
                            requestCode,
                            alarmIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                    } else {
                        PendingIntent.getBroadcast(
                            context,
                            requestCode,
                            alarmIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT)
                    }
                    if (SDK_INT >= Build.VERSION_CODES.S) {
                        // Without the exact-alarm permission, this opens the system settings
                        // screen and no alarm is set by this call, so the caller has to call
                        // startAlarm again after the user grants access.
                        if (!alarmManager.canScheduleExactAlarms()) {
                            Intent().also { intent ->
                                intent.action = ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                                intent.data = Uri.fromParts("package", context.packageName, null)
                                context.startActivity(intent)
                            }
                        } else {
                            // With RTC, timeInMillis is wall-clock time in milliseconds since the
                            // epoch, and the alarm may fire even while the device is idle.
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC,
                                timeInMillis,
                                alarmPendingIntent
                            )
                        }
                    } else {
                        // Below Android S, exact alarms need no runtime permission, so the alarm
                        // is set directly.
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC,
                            timeInMillis,
                            alarmPendingIntent
                        )
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e("ex", e.localizedMessage.toString())
        }
    }
}
