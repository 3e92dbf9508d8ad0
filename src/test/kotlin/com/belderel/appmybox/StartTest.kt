/*
 * Checks the app's entry flow under Robolectric: the consent dialog on first launch, routing from
 * the splash screen by stored flags and sign-in state, the welcome, home and wizard screens, and
 * the main screen's collection list. Screens are built straight from activity classes or recorded
 * intents, and nextScreen reads the intent each screen starts, since Robolectric records started
 * activities instead of launching them. Stored flags are read through a new SharedUseCase on every
 * access, and the last test seeds collections and a share over HTTP before opening the main
 * screen.
 */
package com.belderel.appmybox

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belderel.appmybox.useCase.SharedUseCase
import com.belderel.appmybox.view.HomeActivity
import com.belderel.appmybox.view.LoginActivity
import com.belderel.appmybox.view.MainActivity
import com.belderel.appmybox.view.RegisterActivity
import com.belderel.appmybox.view.SplashScreenActivity
import com.belderel.appmybox.view.WelcomeActivity
import com.belderel.appmybox.view.WizardActivity
import com.belderel.appmybox.view.ui.alert.TextViewDialogFragment
import com.belderel.appmybox.view.ui.alert.TrackActivitiesDialogFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {
    /**
     * A new SharedUseCase on each access, so reads see whatever the app last stored.
     */
    private val prefs get() = SharedUseCase(RuntimeEnvironment.getApplication())

    /**
     * Polls until the activity has started another and returns that intent; because
     * nextStartedActivity removes what it returns, a second call waits for the next start, which
     * the home screen checks rely on.
     */
    private fun nextScreen(from: Activity): Intent {
        var next: Intent? = null
        waitUntil { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * First fragment of type T in the activity's own fragment manager, or null when none is
     * attached.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun firstLaunchAsksForConsentThenWelcomes() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // On a first launch, with no flags stored, the splash screen puts up the consent dialog.
        val consent = splash.dialog<TrackActivitiesDialogFragment>()!!
        // Not cancelable, so the dialog can't be dismissed without a choice.
        assertFalse(consent.isCancelable)
        val dialog = consent.dialog!!
        // allow_all then yes should store essentials, marketing and statistics as true, together
        // with welcome, and lead to the welcome screen.
        dialog.find<View>(R.id.allow_all).performClick()
        dialog.find<View>(R.id.yes).performClick()

        assertEquals(WelcomeActivity::class.java.name, nextScreen(splash).component!!.className)
        assertTrue(prefs.essentials && prefs.marketing && prefs.statistics && prefs.welcome)
    }

    @Test
    fun laterLaunchesRouteBySignInState() {
        // With consent and welcome already stored the consent dialog is skipped, and the route
        // depends only on whether an account is signed in.
        prefs.apply { essentials = true; welcome = true }
        val signedOut = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertEquals(null, signedOut.dialog<TrackActivitiesDialogFragment>())
        assertEquals(HomeActivity::class.java.name, nextScreen(signedOut).component!!.className)

        // After signIn the same flags lead to the main screen instead of home.
        signIn(newAccount())
        val signedIn = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextScreen(signedIn).component!!.className)
    }

    @Test
    fun legalTextLinksOpenTheirTexts() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The marketing policy link in the consent dialog opens a text dialog holding the policy
        // details.
        splash.dialog<TrackActivitiesDialogFragment>()!!.dialog!!.find<View>(R.id.marketing_policy).performClick()
        waitUntil { splash.dialog<TextViewDialogFragment>() != null }
        val text = splash.dialog<TextViewDialogFragment>()!!.dialog!!.find<TextView>(R.id.description)
        assertEquals(splash.getString(R.string.marketing_policy_details), text.text.toString())
    }

    @Test
    fun welcomeLeadsHomeAndHomeToSignInAndRegistration() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.find<View>(R.id.action).performClick()
        val home = nextScreen(welcome)
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Home starts with FLAG_ACTIVITY_CLEAR_TASK, so the welcome screen doesn't stay beneath
        // it; the bit test accepts any other flags set alongside.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        val homeActivity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        // Both buttons are pressed on one home activity, and nextScreen takes each started intent
        // in turn.
        homeActivity.find<View>(R.id.login).performClick()
        assertEquals(LoginActivity::class.java.name, nextScreen(homeActivity).component!!.className)
        homeActivity.find<View>(R.id.register).performClick()
        assertEquals(RegisterActivity::class.java.name, nextScreen(homeActivity).component!!.className)
    }

    @Test
    fun wizardPagesForwardAndItsLastPageOpensTheMainScreen() {
        val wizard = Robolectric.buildActivity(WizardActivity::class.java).setup().get()
        val pager = wizard.find<ViewPager2>(R.id.viewPager)
        val action = wizard.find<TextView>(R.id.action)
        // Pages count from 0, so three clicks step through pages 1 to 3 and reach the last page,
        // whose button then reads wizard_start.
        for (page in 1..3) {
            action.performClick()
            waitUntil { pager.currentItem == page }
        }
        assertEquals(wizard.getString(R.string.wizard_start), action.text.toString())
        action.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(wizard).component!!.className)
    }

    @Test
    fun mainScreenListsTheUsersCollections() {
        val owner = newAccount()
        val friend = newAccount()
        // Owner creates Garage and shares it with friend by email; friend then creates Attic, so
        // friend's list should hold one shared and one own collection, the backend's canSee
        // letting a share's user see the collection.
        val shared = call(signIn(owner), "POST", "/v2/collections",
            JSONObject().put("name", "Garage").put("description", "Tools").put("categoryId", "visual-02"))
            .getJSONObject("data").getString("insertedId")
        call(signIn(owner), "POST", "/v2/shares", JSONObject().put("userEmail", friend).put("entityId", shared).put("entityType", "Collection"))
        val token = signIn(friend)
        call(token, "POST", "/v2/collections", JSONObject().put("name", "Attic").put("description", "Boxes").put("categoryId", "visual-01"))
        // Keeps the search tips from opening over the main screen.
        prefs.newSearch = true

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.find<RecyclerView>(R.id.collection_RecyclerView)
        // Waits on the adapter's count rather than laid-out children; titles are compared as a set
        // because their order isn't checked.
        waitUntil { list.adapter?.itemCount == 2 }
        val titles = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title)!!.text.toString() }
        assertEquals(setOf("Garage", "Attic"), titles.toSet())
    }
}
