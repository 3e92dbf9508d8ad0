/*
 * Backs the sign-up, sign-in, password and profile screens. Each public action starts a coroutine
 * in viewModelScope, runs the Amplify, repository or API work on Dispatchers.IO, then sets the
 * matching LiveData on the main thread for the view to observe. The form validators all write one
 * shared form LiveData, so whichever validator ran last decides its state. Profile call failures
 * go into exceptionResult, carrying the HTTP code when there is one. A successful sign-in is what
 * fills the shared use case with user name, token and identity id, and image work goes through
 * Amplify Storage at the public access level.
 */
package com.belderel.appmybox.viewModel

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.amplifyframework.storage.options.StorageGetUrlOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.belderel.appmybox.R
import com.belderel.appmybox.data.UserRepository
import com.belderel.appmybox.model.User
import com.belderel.appmybox.network.ApiService
import com.belderel.appmybox.network.result.ChangeResult
import com.belderel.appmybox.network.result.DeleteResult
import com.belderel.appmybox.network.result.DeleteResultData
import com.belderel.appmybox.network.result.ExceptionResult
import com.belderel.appmybox.network.result.ResendConfirmationCodeResult
import com.belderel.appmybox.network.result.ResetConfirmationResult
import com.belderel.appmybox.network.result.ResetResult
import com.belderel.appmybox.network.result.SignInResult
import com.belderel.appmybox.network.result.SignOutResult
import com.belderel.appmybox.network.result.SignUpResult
import com.belderel.appmybox.network.result.UpdateResult
import com.belderel.appmybox.network.result.UploadResult
import com.belderel.appmybox.network.result.UserResult
import com.belderel.appmybox.useCase.SharedUseCase
import com.belderel.appmybox.view.ui.form.FormState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.net.URL
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Hilt supplies the three dependencies. They are internal rather than private, so code elsewhere
 * in this module, such as the request objects that receive this view model, can reach them.
 */
@HiltViewModel
class UserViewModel @Inject constructor(
    internal val api: ApiService,
    internal val userRepository: UserRepository,
    internal val sharedUseCase: SharedUseCase
) : ViewModel() {


    /**
     * Each result field is written only by this class's actions. Setting .value inside the
     * launched coroutines is allowed because viewModelScope runs on the main thread, and only the
     * awaited IO work leaves it.
     */
    val user: MutableLiveData<User> = MutableLiveData()
    val exceptionResult: MutableLiveData<ExceptionResult> = MutableLiveData()
    val updateResult: MutableLiveData<UpdateResult> = MutableLiveData()
    val userResult: MutableLiveData<UserResult> = MutableLiveData()
    val signInResult: MutableLiveData<SignInResult> = MutableLiveData()
    val signOutResult: MutableLiveData<SignOutResult> = MutableLiveData()
    val signUpResult: MutableLiveData<SignUpResult> = MutableLiveData()
    val resendConfirmationCodeResult: MutableLiveData<ResendConfirmationCodeResult> =
        MutableLiveData()
    val resetResult: MutableLiveData<ResetResult> = MutableLiveData()
    val resetConfirmationResult: MutableLiveData<ResetConfirmationResult> = MutableLiveData()
    val changeResult: MutableLiveData<ChangeResult> = MutableLiveData()
    val uploadResult: MutableLiveData<UploadResult> = MutableLiveData()
    val deleteResult: MutableLiveData<DeleteResult> = MutableLiveData()
    /**
     * Shared by every *DataChanged validator below, so a screen observing it sees the verdict of
     * the last validator called.
     */
    val form = MutableLiveData<FormState>()
    val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Fetches the current session once, without forcing a refresh, when this LiveData first gains
     * an active observer. The work runs on Dispatchers.IO inside viewModelScope's context, so it
     * is cancelled along with the view model.
     */
    val authSession: LiveData<AuthSession> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(Amplify.Auth.fetchAuthSession())
    }

    /**
     * Unlike authSession, this forces a token refresh and must be called from a coroutine. Any
     * Amplify auth exception propagates to the caller.
     */
    suspend fun fetchAuthSession(): AuthSession {
        val options = AuthFetchSessionOptions.builder().forceRefresh(true).build()
        return Amplify.Auth.fetchAuthSession(options)
    }

    fun signIn(username: String, password: String) {
        viewModelScope.launch {
            // The repository sign-in runs on IO and is awaited, so its result is back on the main
            // thread before anything depends on it.
            val resultSignIn = viewModelScope.async(Dispatchers.IO) {
                userRepository.signIn(username, password)
            }.await()
            // A failed sign-in stores nothing, so the previous user's data stays as it was.
            if (resultSignIn.success?.isSignedIn == true) {
                val authSession = try {
                    viewModelScope.async(Dispatchers.IO) {
                        Amplify.Auth.fetchAuthSession()
                    }.await() as AWSCognitoAuthSession?
                } catch (e: Exception) {
                    // Without a session there is no token, so the sign-in is reported as failed.
                    signInResult.value = SignInResult(error = R.string.unexpected_error)
                    return@launch
                }
                // User name, id token and identity id are stored before signInResult is set, so an
                // observer reacting to a successful sign-in already finds them in the shared use
                // case. A null session, or a missing token or identity result, stores null.
                sharedUseCase.setUserName(username)
                sharedUseCase.setToken(authSession?.userPoolTokensResult?.value?.idToken)
                sharedUseCase.setIdentityId(authSession?.identityIdResult?.value)
            }
            // Posted whether or not the sign-in succeeded, so observers must inspect its success
            // field.
            signInResult.value= resultSignIn
        }
    }
    fun signOut() {
        viewModelScope.launch {
            val resultSignOut = viewModelScope.async(Dispatchers.IO) {
                // This call resolves to a suspending helper named signOutResult, not to the
                // LiveData property of the same name. Its result is then posted to that property.
                signOutResult()
            }.await()
            signOutResult.value= resultSignOut
        }
    }


    /**
     * Same pattern as signOut: the helper runs on IO and its result is posted on the main thread.
     */
    fun signUp(username: String, password: String) {
        viewModelScope.launch {
            val resultSignUp = viewModelScope.async(Dispatchers.IO) {
                signUpResult(username, password)
            }.await()
            signUpResult.value= resultSignUp
        }
    }

    fun resendConfirmationCode(username: String) {
        viewModelScope.launch {
            val resultResendConfirmationCode = viewModelScope.async(Dispatchers.IO) {
                resendConfirmationCodeResult(username)
            }.await()
            resendConfirmationCodeResult.value= resultResendConfirmationCode
        }
    }


    /**
     * Posts to signUpResult, the same LiveData that signUp uses, so one observer handles both the
     * registration step and its confirmation.
     */
    fun confirmSignUp(username: String, confirmationCode: String) {
        viewModelScope.launch {
            val resultConfirmSignUp = viewModelScope.async(Dispatchers.IO) {
                confirmSignUpResult(username, confirmationCode)
            }.await()
            signUpResult.value= resultConfirmSignUp
        }
    }

    /**
     * Starts the reset flow; confirming it with the code goes through resetPasswordConfirmation,
     * which posts to a separate LiveData.
     */
    fun resetPassword(username: String) {
        viewModelScope.launch {
            val resultResetPassword = viewModelScope.async(Dispatchers.IO) {
                resetPasswordResult(username)
            }.await()
            resetResult.value= resultResetPassword
        }
    }

    fun resetPasswordConfirmation(
        username: String,
        password: String,
        code: String
    ) {
        viewModelScope.launch {
            val resultResetPasswordConfirmation = viewModelScope.async(Dispatchers.IO) {
                resetPasswordConfirmationResult(username, password, code)
            }.await()
            resetConfirmationResult.value= resultResetPasswordConfirmation
        }
    }

    /**
     * The result lands in changeResult, not in resetResult, which keeps a logged-in password
     * change apart from the forgotten-password flow.
     */
    fun updatePassword(existingPassword: String, newPassword: String) {
        viewModelScope.launch {
            val resultUpdatePassword = viewModelScope.async(Dispatchers.IO) {
                updatePasswordResult(existingPassword, newPassword)
            }.await()
            changeResult.value= resultUpdatePassword
        }
    }

    /**
     * Uses withContext instead of async, so an exception from deleteUserResult reaches the catch.
     * Any failure is posted as DeleteResultData(false, 0).
     */
    fun delete() {
        viewModelScope.launch {
            try {
                    val resultDelete = withContext(Dispatchers.IO) {
                        deleteUserResult()
                    }
                    deleteResult.value= resultDelete
            } catch (e: Exception) {
                Log.e("ex", e.localizedMessage.toString())
                deleteResult.value= DeleteResult(DeleteResultData(false, 0))
            }
        }
    }

    /**
     * The default name is a fresh random UUID string evaluated at each call, so uploads made
     * without a name get different names.
     */
    fun uploadImage(
        context: Context,
        contentResolver: ContentResolver,
        uri: Uri,
        name: String = UUID.randomUUID().toString()
    ) {

        viewModelScope.launch() {
            val resultUploadImage = viewModelScope.async(Dispatchers.IO) {
                // UploadImageRequest receives the view model itself and runs on IO. Its returned
                // result is posted to uploadResult.
                UploadImageRequest(context, name, contentResolver, uri, this@UserViewModel).execute()
            }.await()
            uploadResult.value= resultUploadImage
        }
    }

    /**
     * Downloads the public object under key to filesDir/key, for example "avatar.png" becomes
     * filesDir/avatar.png. A key containing slashes therefore points into a subdirectory. The
     * function suspends until the transfer finishes and returns the file Amplify reports.
     */
    suspend fun downloadImage(key: String, context: Context): File {
        val file = File(
            context.filesDir.toString() +
                    "/$key"
        )
        val options = StorageDownloadFileOptions.builder()
            .accessLevel(StorageAccessLevel.PUBLIC)
            .build()
        val downloadOperation =
            Amplify.Storage.downloadFile(
                key,
                file,
                options
            )
        val result = downloadOperation.result()
        return result.file

    }

    suspend fun getUrl(key: String?, isLegacy: Boolean = false): URL {
        val options = StorageGetUrlOptions.builder()
            .accessLevel(StorageAccessLevel.PUBLIC)
            .build()
        // A null key throws NullPointerException here, before any Storage call is made.
        return Amplify.Storage.getUrl(key!!, options).url
    }

    /**
     * email is passed through to fetchUserResult and may be null. A response whose user is null
     * throws on the !! and is reported through the generic Exception branch.
     */
    fun fetchUser(email: String? = null) {
        viewModelScope.launch {
            try {
                    val resultFetchUser = withContext(Dispatchers.IO) {
                        fetchUserResult(email)
                    }
                    user.value = resultFetchUser.user!!

            } catch (e: HttpException) {
                Log.e("ex", e.localizedMessage.toString())
                // HTTP failures keep the status code, for example 404, next to the generic
                // message. Every other exception reports a null code.
                exceptionResult.value =
                    ExceptionResult(
                        e.code(),
                        R.string.unexpected_error
                    )
            } catch (e: Exception) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(null, R.string.unexpected_error)
            }
        }
    }

    fun registerUser(email: String, essentials: Int, marketing: Int, statistics: Int) {
        // The body has four fields, and the three Int arguments are stored as JSON numbers exactly
        // as passed, for example essentials=1, marketing=0, statistics=0.
        val jsonParams = JSONObject()
        jsonParams.put("email", email)
        jsonParams.put("essentials", essentials)
        jsonParams.put("marketing", marketing)
        jsonParams.put("statistics", statistics)
        viewModelScope.launch {
            try {
                    val resultRegisterUser = withContext(Dispatchers.IO) {
                        registerUserResult(jsonParams)
                    }
                    userResult.value= resultRegisterUser
            } catch (e: HttpException) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(
                        e.code(),
                        R.string.unexpected_error
                    )
            } catch (e: Exception) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(null, R.string.unexpected_error)
            }
        }
    }

    fun updateUser(user: User) {
        // Only fields of User annotated with @Expose are serialised, and then the _id key is
        // removed. For example, exposed {_id, name} becomes a body of {name}.
        val userExpose = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(user)
        val jsonParams = JSONObject(userExpose)
        jsonParams.remove("_id")
        viewModelScope.launch {
            try {
                    val resultUpdateUser = withContext(Dispatchers.IO) {
                        // UpdateUserRequest runs on IO with the prepared JSON. An HttpException or
                        // any other exception it throws is mapped into exceptionResult, as in the
                        // other profile calls.
                        UpdateUserRequest(this@UserViewModel, jsonParams).execute()
                    }
                    updateResult.value= resultUpdateUser
            } catch (e: HttpException) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value =
                    ExceptionResult(
                        e.code(),
                        R.string.unexpected_error
                    )
            } catch (e: Exception) {
                Log.e("ex", e.localizedMessage.toString())
                exceptionResult.value = ExceptionResult(null, R.string.unexpected_error)
            }
        }
    }


    /**
     * Rules are checked in order: username, password, repetition, equality, terms. The first
     * failing rule marks the form invalid and no later rule is looked at. FormState records only
     * validity, not which rule failed.
     */
    fun registerDataChanged(
        username: String,
        password: String,
        repeatPassword: String,
        termsAndConditions: Boolean
    ) {
        if (!isUserNameValid(username)) {
            form.value = FormState(
                isDataValid = false
            )
        } else if (password.isBlank()) {
            form.value = FormState(
                isDataValid = false
            )
        } else if (repeatPassword.isBlank()) {
            form.value = FormState(
                isDataValid = false
            )
        } else if (password != repeatPassword) {
            // The comparison is exact, so a trailing space in one field makes the two passwords
            // differ.
            form.value = FormState(
                isDataValid = false
            )
        } else if (!termsAndConditions) {
            form.value = FormState(
                isDataValid = false
            )
        } else {
            form.value = FormState(
                isDataValid = true
            )
        }
    }

    /**
     * Only the username rule applies, as in resetDataChanged.
     */
    fun resendConfirmationCodeDataChanged(
        username: String
    ) {
        if (!isUserNameValid(username)) {
            form.value = FormState(
                isDataValid = false
            )
        } else {
            form.value = FormState(
                isDataValid = true
            )
        }
    }

    /**
     * Valid only when the username passes isUserNameValid and the code is not blank. The code's
     * length or format is not checked.
     */
    fun registerConfirmationDataChanged(
        username: String,
        confirmationCode: String
    ) {
        if (!isUserNameValid(username)) {
            form.value = FormState(
                isDataValid = false
            )
        } else if (confirmationCode.isBlank()) {
            form.value = FormState(
                isDataValid = false
            )
        } else {
            form.value = FormState(
                isDataValid = true
            )
        }
    }

    /**
     * Needs a valid username and a non-blank password. The password's strength is left to the
     * sign-in call itself.
     */
    fun signInDataChanged(username: String, password: String) {
        if (!isUserNameValid(username)) {
            form.value = FormState(
                isDataValid = false
            )
        } else if (password.isBlank()) {
            form.value = FormState(
                isDataValid = false
            )
        } else {
            form.value = FormState(
                isDataValid = true
            )
        }
    }

    fun resetDataChanged(username: String) {
        if (!isUserNameValid(username)) {
            form.value = FormState(
                isDataValid = false
            )
        } else {
            form.value = FormState(
                isDataValid = true
            )
        }
    }

    /**
     * Same rule order as registerDataChanged, with a non-blank code taking the place of the terms
     * check.
     */
    fun resetConfirmationDataChanged(
        username: String,
        password: String,
        repeatPassword: String,
        code: String
    ) {
        if (!isUserNameValid(username)) {
            form.value = FormState(
                isDataValid = false
            )
        } else if (password.isBlank()) {
            form.value = FormState(
                isDataValid = false
            )
        } else if (repeatPassword.isBlank()) {
            form.value = FormState(
                isDataValid = false
            )
        } else if (password != repeatPassword) {
            form.value = FormState(
                isDataValid = false
            )
        } else if (code.isBlank()) {
            form.value = FormState(
                isDataValid = false
            )
        } else {
            form.value = FormState(
                isDataValid = true
            )
        }
    }

    fun changePasswordDataChanged(
        existingPassword: String,
        newPassword: String,
        repeatNewPassword: String
    ) {
        // Blank fields, or a new password that differs from its repetition, keep the form invalid.
        if (existingPassword.isBlank()) {
            form.value = FormState(
                isDataValid = false
            )
        } else if (newPassword.isBlank()) {
            form.value = FormState(
                isDataValid = false
            )
        } else if (repeatNewPassword.isBlank()) {
            form.value = FormState(
                isDataValid = false
            )
        } else if (newPassword != repeatNewPassword) {
            form.value = FormState(
                isDataValid = false
            )
        } else {
            form.value = FormState(
                isDataValid = true
            )
        }
    }

    private fun isUserNameValid(username: String): Boolean {
        return if (username.contains('@')) {
            Patterns.EMAIL_ADDRESS.matcher(username).matches()
        } else {
            username.isNotBlank()
        }
    }

    //Scales a Bitmap so that its longer side is 512 pixels, keeping the aspect ratio.
    internal fun downscaleToMaxAllowedDimension(bitmap: Bitmap): Bitmap {
        val sourceWidth = bitmap.width
        val sourceHeight = bitmap.height
        val targetSize = 512
        val resizedWidth: Int
        val resizedHeight: Int
        // Only a width strictly greater than the height scales the width to 512. Square and taller
        // images take the else branch. For example, 2000x1000 becomes 512x(1000*512/2000) =
        // 512x256, 800x800 becomes 512x512, and a small 100x50 image is enlarged to 512x256.
        if (sourceWidth > sourceHeight) {
            resizedWidth = targetSize
            // Integer division truncates: a 1000x333 image gets a height of 333*512/1000 = 170.
            resizedHeight = sourceHeight * targetSize / sourceWidth
        } else {
            resizedHeight = targetSize
            resizedWidth = sourceWidth * targetSize / sourceHeight
        }
        // With filter set to false, createScaledBitmap scales without bilinear filtering.
        return Bitmap.createScaledBitmap(bitmap, resizedWidth, resizedHeight, false)
    }

    /**
     * Only delegates to ViewModel. The framework cancels the coroutines in viewModelScope when the
     * view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
