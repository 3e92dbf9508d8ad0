/*
 * Walks the app from its splash screen under Robolectric without a test task: main runs StartHost
 * through JUnitCore, and StartHost starts RestBackend on the port of BuildConfig.API, then
 * repeatedly settles the main looper, prints the current activity and its dialogs, clicks yes
 * where a dialog has one, and builds the next activity from the intent the current one started. At
 * most four screens are shown, the walk ends early when nothing new starts within five seconds,
 * and the backend is stopped either way.
 */
package com.belderel.appmybox

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.RestBackend
import com.belderel.appmybox.view.SplashScreenActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI

/**
 * The README's start command: boots the app from its manifest under Robolectric (its host here),
 * with the backend stand-in, launches the launcher activity and follows the screens it opens,
 * printing each screen and its visible texts. On the consent dialog it presses the button a user
 * presses to go on.
 */
fun main() {
    // Has Robolectric instrument the plain android-all jars itself rather than use its
    // pre-instrumented ones.
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val result = JUnitCore.runClasses(StartHost::class.java)
    result.failures.forEach { println(it.trace) }
    // Exits 0 on success and 1 otherwise, so a shell can check the outcome after the printed
    // traces.
    System.exit(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class StartHost {
    @Test
    fun start() {
        // URI.port is -1 when BuildConfig.API names no port, which InetSocketAddress rejects, so
        // the API URL needs an explicit port.
        val backend = RestBackend.start(URI(BuildConfig.API).port)
        try {
            var activity: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
            // Four passes show four screens; the activity built at the end of the fourth is never
            // printed.
            repeat(4) {
                settle()
                show(activity)
                (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.forEach { dialog ->
                    println("  dialog ${dialog.javaClass.simpleName}:")
                    texts(dialog.dialog!!.window!!.decorView).forEach { println("    $it") }
                    // Only dialogs with a yes button are clicked; the others are printed and left
                    // open.
                    dialog.dialog!!.findViewById<View>(R.id.yes)?.let {
                        println("  [host] pressing \"${(it as TextView).text}\"")
                        it.performClick()
                    }
                }
                // Ends the walk, through the finally below, when the screen starts nothing within
                // five seconds.
                val next = waitForNextActivity(activity) ?: return
                // Robolectric only records started activities, so the next one is built from its
                // intent's component class.
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            }
        } finally {
            backend.stop()
        }
    }

    private fun show(activity: Activity) {
        println("screen ${activity.javaClass.simpleName}:")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and blank texts are left out so the print holds what a user would see.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitForNextActivity(activity: Activity) = run {
        val end = System.currentTimeMillis() + 5_000
        // nextStartedActivity removes the intent it returns, so each started activity is seen
        // once.
        var next = shadowOf(activity).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            settle()
            next = shadowOf(activity).nextStartedActivity
        }
        next
    }

    private fun settle() {
        // Twenty idle passes 10 ms apart, about 200 ms, give work finishing off the main thread
        // time to post back before the screen is read.
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }
}
