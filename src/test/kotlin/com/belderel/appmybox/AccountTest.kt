/*
 * Drives the account screens end to end under Robolectric. Each test opens activities, types into
 * their fields, clicks, and follows the intents they start, while AppTest's backend and the
 * Amplify Auth layer answer. Results are checked on screen, in toasts and snackbars, in the token
 * SharedUseCase stores, and by calling the backend directly with that token. At the bottom,
 * helpers chain the screens together. open builds an activity through setup, and opens waits for
 * the next started activity that has a component and checks its class. at and page wait for a
 * MainActivity navigation destination and return that fragment's view.
 */
package com.belderel.appmybox

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.belderel.appmybox.useCase.SharedUseCase
import com.belderel.appmybox.view.HomeActivity
import com.belderel.appmybox.view.LoginActivity
import com.belderel.appmybox.view.MainActivity
import com.belderel.appmybox.view.RegisterActivity
import com.belderel.appmybox.view.RegisterConfirmationActivity
import com.belderel.appmybox.view.RegisterResendConfirmationCodeActivity
import com.belderel.appmybox.view.ResetPasswordActivity
import com.belderel.appmybox.view.ResetPasswordConfirmationActivity
import com.belderel.appmybox.view.WizardActivity
import com.belderel.appmybox.view.ui.alert.YesNoDialogFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlin.reflect.KClass

/** Registration, sign-in, password reset, the account screens and the drawer's pages. */
class AccountTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A new SharedUseCase is built on every access, so each read goes through the same application
     * context the app uses.
     */
    private val prefs get() = SharedUseCase(app)

    @Test
    fun registerConfirmAndSignInOpenTheWizardOnceThenTheMainScreen() {
        // nanoTime puts a fresh address in each run, so registration never meets an existing name.
        val user = "new.${System.nanoTime()}@example.org"
        val register = open(RegisterActivity::class)
        register.type(R.id.username to user, R.id.password to "secret123", R.id.repeat_password to "secret123")
        // All fields are filled yet register stays disabled until the tandcpp box is ticked.
        assertFalse(register.find<View>(R.id.register).isEnabled)
        register.find<View>(R.id.tandcpp).performClick()
        register.find<View>(R.id.register).performClick()
        // Passing the captured intent to open starts the next screen with whatever extras the
        // previous screen put in it.
        val confirm = open(RegisterConfirmationActivity::class, register.opens(RegisterConfirmationActivity::class))
        assertEquals(app.getString(R.string.confirmation_code), ShadowToast.getTextOfLatestToast())
        assertFalse(confirm.find<View>(R.id.confirm).isEnabled)

        // mailedCode takes the code from the log line the auth layer wrote for this user.
        confirm.type(R.id.username to user, R.id.confirmation_code to mailedCode(user))
        confirm.find<View>(R.id.confirm).performClick()
        val login = open(LoginActivity::class, confirm.opens(LoginActivity::class))
        login.signIn(user, "secret123")
        login.opens(WizardActivity::class)
        // The stored token is accepted by the backend, and the user record carries this email, so
        // the account exists on the backend after the first sign-in.
        assertEquals(user, call(prefs.token!!, "GET", "/v2/users?email=$user").getJSONObject("user").getString("email"))

        val again = open(LoginActivity::class)
        again.signIn(user, "secret123")
        // A second sign-in of the same account skips the wizard, and MainActivity starts with
        // FLAG_ACTIVITY_CLEAR_TASK, so back cannot return to the login screen.
        assertTrue(again.opens(MainActivity::class).flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun resentCodeConfirmsTheRegistration() {
        val user = "late.${System.nanoTime()}@example.org"
        // The account is registered but not confirmed, which is the state the resend screen is
        // for.
        signUpOnly(user)
        val resend = open(RegisterResendConfirmationCodeActivity::class)
        assertFalse(resend.find<View>(R.id.confirm).isEnabled)
        resend.type(R.id.username to user)
        resend.find<View>(R.id.confirm).performClick()
        val confirm = open(RegisterConfirmationActivity::class, resend.opens(RegisterConfirmationActivity::class))
        assertEquals(app.getString(R.string.confirmation_code), ShadowToast.getTextOfLatestToast())
        // The resend screen hands the username on, so the confirmation screen opens with it
        // already filled in.
        assertEquals(user, confirm.find<EditText>(R.id.username).text.toString())

        confirm.type(R.id.confirmation_code to mailedCode(user))
        confirm.find<View>(R.id.confirm).performClick()
        confirm.opens(LoginActivity::class)
    }

    @Test
    fun resetPasswordThenSignInWithTheNewOne() {
        val user = newAccount()
        val login = open(LoginActivity::class)
        login.find<View>(R.id.reset_password).performClick()
        val reset = open(ResetPasswordActivity::class, login.opens(ResetPasswordActivity::class))
        reset.type(R.id.username to user)
        reset.find<View>(R.id.reset).performClick()
        val confirm = open(ResetPasswordConfirmationActivity::class, reset.opens(ResetPasswordConfirmationActivity::class))
        confirm.type(R.id.username to user, R.id.password to "renewed456", R.id.repeat_password to "renewed456",
            R.id.code to mailedCode(user, "reset"))
        // Only with all four fields filled and both passwords equal does confirm become enabled.
        assertTrue(confirm.find<View>(R.id.confirm).isEnabled)
        confirm.find<View>(R.id.confirm).performClick()
        val again = open(LoginActivity::class, confirm.opens(LoginActivity::class))
        assertEquals(app.getString(R.string.reset_password_confirmation_code), ShadowToast.getTextOfLatestToast())

        again.signIn(user, "renewed456")
        again.opens(WizardActivity::class)
    }

    @Test
    fun logOutAndAnyRefusedRequestReturnHome() {
        account()
        val main = mainScreen()
        main.page(R.id.my_account, R.id.nav_my_account).find<View>(R.id.logout).performClick()
        // Logout asks first through the yes/no dialog destination; the token is cleared only after
        // yes.
        main.answerYes()
        assertTrue(main.opens(HomeActivity::class).flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(prefs.token)

        // An unusable token makes MainActivity's requests fail, and the app then returns home and
        // clears the token, as the next two lines check.
        prefs.token = "expired"
        mainScreen().opens(HomeActivity::class)
        assertNull(prefs.token)
    }

    @Test
    fun deleteAccountRemovesTheUserAndReturnsHome() {
        val user = account()
        val token = prefs.token!!
        val main = mainScreen()
        main.page(R.id.my_account, R.id.nav_my_account).find<View>(R.id.remove_account).performClick()
        main.answerYes()
        main.opens(HomeActivity::class)
        // The backend answers a deleted user with a user object that has no email, which the test
        // takes as proof of removal.
        assertFalse(call(token, "GET", "/v2/users?email=$user").getJSONObject("user").has("email"))
    }

    @Test
    fun profileShowsTheUserAndAnUploadedPhoto() {
        val user = account()
        val main = mainScreen()
        val page = main.page(R.id.my_account, R.id.nav_my_account)
        assertEquals(user, page.find<TextView>(R.id.user_name).text.toString())

        val photo = Uri.parse("content://photos/1")
        // A 64x48 PNG made in memory is registered as the content of the photo URI, so the app
        // reads real image bytes.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(main.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
        val image = page.find<ImageView>(R.id.image)
        // The camera path is tried and cancelled first, so the upload below starts after a
        // cancelled capture.
        main.cancelCamera(image)
        image.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.library)!!.performClick()
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", pick.action to pick.type)
        // The picked URI is delivered as a successful result of the ACTION_GET_CONTENT request.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))

        val refs = { call(prefs.token!!, "GET", "/v2/users?email=$user").getJSONObject("user").optJSONArray("fileReferences") }
        // The upload is complete once the backend user lists a file reference, and the image view
        // is enabled again with a drawable.
        waitUntil { (refs()?.length() ?: 0) > 0 }
        waitUntil { image.isEnabled && image.drawable != null }
    }

    @Test
    fun settingsOpenThePrivacyPolicyAndAPrivacyToggleReachesTheBackend() {
        val user = account()
        val main = mainScreen()
        main.page(R.id.settings, R.id.nav_settings).find<View>(R.id.privacy_policy).performClick()
        val policy = main.at(R.id.nav_privacy_policy)
        assertEquals(app.getString(R.string.privacy_policy_details), policy.find<TextView>(R.id.description).text.toString())
        main.onBackPressedDispatcher.onBackPressed()

        main.at(R.id.nav_settings).find<View>(R.id.privacy_settings).performClick()
        val privacy = main.at(R.id.nav_privacy_settings)
        val marketing = privacy.find<CompoundButton>(R.id.marketing_policy)
        // account() stored essentials 1 and marketing 0, so the page loads with essentials checked
        // and disabled, and marketing unchecked.
        waitUntil { privacy.find<CompoundButton>(R.id.essentials_policy).isChecked }
        assertFalse(marketing.isChecked || privacy.find<View>(R.id.essentials_policy).isEnabled)
        marketing.performClick()
        // One click on marketing sends 1 to the backend; the loop polls until the stored value
        // changes.
        waitUntil { call(prefs.token!!, "GET", "/v2/users?email=$user").getJSONObject("user").getInt("marketing") == 1 }
    }

    @Test
    fun drawerOpensFaqInfoAndFeedback() {
        account()
        val main = mainScreen()
        val faq = main.page(R.id.faq, R.id.nav_faq)
        faq.find<View>(R.id.faq7).performClick()
        // Each FAQ row opens only its own answer: opening question 7 leaves answer 8 hidden.
        assertEquals(View.VISIBLE, faq.find<View>(R.id.answer7).visibility)
        assertEquals(View.GONE, faq.find<View>(R.id.answer8).visibility)

        val info = main.page(R.id.info_impressum, R.id.nav_info)
        info.find<View>(R.id.info1).performClick()
        assertEquals(View.VISIBLE, info.find<View>(R.id.answer1).visibility)

        main.find<View>(R.id.nav_view).find<View>(R.id.feedback).performClick()
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The feedback row opens an https link in a browser activity rather than a screen of the
        // app.
        assertEquals("https", browser.data!!.scheme)
    }

    @Test
    fun errorsReachTheScreenAndAnEmptyFieldKeepsTheButtonDisabled() {
        val user = newAccount()
        val login = open(LoginActivity::class)
        login.signIn(user, "wrong-password1")
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.invalid_user_or_password_error) }

        val unconfirmed = "unconfirmed.${System.nanoTime()}@example.org"
        signUpOnly(unconfirmed)
        login.signIn(unconfirmed, "secret123")
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.user_not_confirmed_error) }
        // After the unconfirmed-user error, login stays enabled, and clearing the password is
        // enough to disable it.
        assertTrue(login.find<View>(R.id.login).isEnabled)
        login.type(R.id.password to "")
        assertFalse(login.find<View>(R.id.login).isEnabled)

        val register = open(RegisterActivity::class)
        register.type(R.id.username to user, R.id.password to "secret123", R.id.repeat_password to "secret123")
        register.find<View>(R.id.tandcpp).performClick()
        register.find<View>(R.id.register).performClick()
        // The snackbar view is missing until it is shown, so the lookup may give null while
        // polling. The address is the one newAccount already registered.
        waitUntil {
            register.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() ==
                app.getString(R.string.username_exists_error)
        }
    }

    /**
     * setup runs the activity through create, start, postCreate, resume and visible. A null intent
     * gives the activity a default one.
     */
    private fun <T : Activity> open(type: KClass<T>, intent: Intent? = null): T = Robolectric.buildActivity(type.java, intent).setup().get()

    /**
     * Each pair is a view id and the text set into that EditText, in the given order.
     */
    private fun Activity.type(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> find<EditText>(id).setText(text) }

    private fun LoginActivity.signIn(user: String, password: String) {
        type(R.id.username to user, R.id.password to password)
        find<View>(R.id.login).performClick()
    }

    /** The next screen this activity starts (skipping the permission request), checked to be [type]. */
    private fun Activity.opens(type: KClass<out Activity>): Intent {
        var next: Intent? = null
        // Each poll removes one started intent. Intents without a component are dropped, and
        // polling goes on until one has a component or waitUntil times out.
        waitUntil { next = shadowOf(this).nextStartedActivity?.takeIf { it.component != null }; next != null }
        assertEquals(type.java.name, next!!.component!!.className)
        return next!!
    }

    /**
     * The password is fixed to secret123, which the error test later uses to reach the
     * not-confirmed error.
     */
    private fun signUpOnly(user: String) = runBlocking { Amplify.Auth.signUp(user, "secret123", AuthSignUpOptions.builder().build()) }

    /** A signed-in account known to the backend, as LoginActivity leaves it. */
    private fun account(): String {
        val user = newAccount()
        // signIn stores the token and name the way login does. The POST then creates the backend
        // user with essentials 1, marketing 0 and statistics 0, which the privacy test relies on.
        call(signIn(user), "POST", "/v2/users", JSONObject().put("email", user).put("essentials", 1).put("marketing", 0).put("statistics", 0))
        return user
    }

    private fun mainScreen(): MainActivity {
        // These permissions are granted before MainActivity is created, so any check it makes at
        // start already passes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.SCHEDULE_EXACT_ALARM, Manifest.permission.POST_NOTIFICATIONS)
        prefs.newSearch = true
        return open(MainActivity::class)
    }

    /**
     * This is the nav host's child fragment manager; the fragment on screen is its primary
     * navigation fragment.
     */
    private val MainActivity.host get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager

    /** Waits for [destination] and returns the view of the fragment shown there. */
    private fun MainActivity.at(destination: Int): View {
        val nav = findNavController(R.id.nav_host_fragment_content_main)
        waitUntil { nav.currentDestination?.id == destination }
        // executePendingTransactions attaches the destination's fragment, so requireView finds its
        // view.
        host.executePendingTransactions()
        return host.primaryNavigationFragment!!.requireView()
    }

    private fun MainActivity.page(row: Int, destination: Int): View {
        find<View>(R.id.nav_view).find<View>(row).performClick()
        return at(destination)
    }

    private fun MainActivity.answerYes() {
        at(R.id.nav_yes_no_dialog)
        waitUntil { host.fragments.any { it is YesNoDialogFragment && it.view != null } }
        // The test waits until a YesNoDialogFragment has a view. last() takes the newest one if an
        // older dialog is still attached.
        host.fragments.filterIsInstance<YesNoDialogFragment>().last().requireView().find<View>(R.id.yes).performClick()
    }

    /**
     * The cast is unchecked, so a wrong type shows up only where the caller uses the view.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.find(id: Int): T = findViewById<View>(id) as T
}
