package com.belderel.appmybox

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.LiveData
import backend.RestBackend
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.options.AuthSignInOptions
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.belderel.appmybox.db.ObjectBox
import com.belderel.appmybox.useCase.SharedUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.net.URI
import java.util.UUID

/**
 * Runs each test against the app as it boots from its manifest, with the backend stand-in on the
 * address the build gave BuildConfig.API.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: RestBackend

    @Before
    fun startBackend() {
        backend = RestBackend.start(URI(BuildConfig.API).port)
    }

    @After
    fun stopBackend() {
        backend.stop()
        ObjectBox.boxStore.close()
    }

    /** The code that the Auth stand-in "mailed" (logged) to the user. */
    fun mailedCode(user: String, kind: String = "confirmation"): String =
        ShadowLog.getLogsForTag("AmplifyAuth").last { it.msg.startsWith("$kind code for $user: ") }
            .msg.substringAfterLast(": ")

    /** A confirmed account of the Auth stand-in, with a name no other test uses. */
    fun newAccount(password: String = "secret123"): String = runBlocking {
        val user = "u${UUID.randomUUID().toString().take(8)}@example.org"
        Amplify.Auth.signUp(user, password, AuthSignUpOptions.builder().userAttribute(AuthUserAttributeKey.email(), user).build())
        Amplify.Auth.confirmSignUp(user, mailedCode(user))
        user
    }

    /** Signs the account in as LoginActivity leaves it: the token and name stored in SharedUseCase. */
    fun signIn(user: String, password: String = "secret123"): String = runBlocking {
        Amplify.Auth.signOut(AuthSignOutOptions.builder().globalSignOut(true).build())
        Amplify.Auth.signIn(user, password, AuthSignInOptions.defaults())
        val token = (Amplify.Auth.fetchAuthSession() as AWSCognitoAuthSession).userPoolTokensResult.value!!.idToken
        SharedUseCase(RuntimeEnvironment.getApplication()).apply { setToken(token); setUserName(user) }
        token
    }

    /** Calls the backend directly, as another device of the user would. */
    fun call(token: String, method: String, path: String, body: JSONObject? = null): JSONObject {
        val request = Request.Builder().url(BuildConfig.API + path).header("Authorization", "Bearer $token")
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }

    /** Runs the main looper until the condition holds (background work runs on real threads). */
    fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The value that the action makes the LiveData take (it may be set before the action returns). */
    fun <T> LiveData<T>.after(action: () -> Unit): T {
        val before = value
        action()
        waitUntil { value != null && value !== before }
        return value!!
    }

    /** Opens the camera from [image]'s sheet, cancels it and checks that its empty gallery entry went. */
    fun Activity.cancelCamera(image: View) {
        image.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.camera)!!.performClick()
        val camera = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        shadowOf(this).receiveResult(camera, Activity.RESULT_CANCELED, null)
        assertTrue(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!! in shadowOf(contentResolver).deletedUris)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> Activity.find(id: Int): T = findViewById<View>(id) as T

    @Suppress("UNCHECKED_CAST")
    fun <T : View> Dialog.find(id: Int): T = findViewById<View>(id) as T
}
