/*
 * Shows the splash screen and decides where the app goes next. If the essentials consent flag in
 * sharedUseCase is not yet true, a non-cancelable tracking dialog is shown and its fragment result
 * stores the essentials, marketing and statistics flags. Otherwise the screen waits two seconds.
 * Both paths end in fetchAuthSession, which opens WelcomeActivity on first run, then MainActivity
 * when signed in or HomeActivity when not.
 */
package com.belderel.appmybox.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.belderel.appmybox.databinding.ActivitySplashScreenBinding
import com.belderel.appmybox.useCase.SharedUseCase
import com.belderel.appmybox.view.ui.alert.TrackActivitiesDialogFragment
import com.belderel.appmybox.viewModel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {

    private lateinit var binding: ActivitySplashScreenBinding

    private val viewModel: UserViewModel by viewModels()

    @Inject
    lateinit var sharedUseCase: SharedUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.appVersion.text = "version: 4.3.1 (3973)"
        presentTrackActivitiesDialog()
    }

    private fun fetchAuthSession() {
        lifecycleScope.launch {
            val authSession = lifecycleScope.async { viewModel.fetchAuthSession() }.await()
            // A false welcome flag marks the first run. It is set to true after WelcomeActivity
            // starts, so later launches reach the sign-in check.
            if (sharedUseCase.welcome) {
                if (authSession.isSignedIn) {
                    val intent = Intent(baseContext, MainActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(baseContext, HomeActivity::class.java)
                    startActivity(intent)
                }
            } else {
                val intent = Intent(baseContext, WelcomeActivity::class.java)
                startActivity(intent)
                sharedUseCase.welcome = true
            }
        }
    }

    private fun presentTrackActivitiesDialog() {
        // The dialog returns only while essentials is not stored as true. Making it non-cancelable
        // leaves the dialog's own result as the way forward.
        if (!sharedUseCase.essentials) {
            val trackDialog = TrackActivitiesDialogFragment()
            trackDialog.isCancelable = false
            trackDialog.show(supportFragmentManager, "track_activities_dialog_fragment")
            // The listener is tied to this activity's lifecycle, so the result is delivered only
            // while it is started.
            fragmentResults()
        } else {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // The two-second wait runs on the IO dispatcher, which keeps the splash
                    // visible without blocking the main thread.
                    Thread.sleep(2000)
                }
                fetchAuthSession()
            }

        }
    }

    private fun fragmentResults() {
        supportFragmentManager.setFragmentResultListener(
            TrackActivitiesDialogFragment.RESULT,
            this
        ) { _, bundle ->
            val result = bundle.getBoolean("result")
            // getBoolean returns false for any key missing from the bundle.
            val essentials = bundle.getBoolean("essentials")
            val marketing = bundle.getBoolean("marketing")
            val statistics = bundle.getBoolean("statistics")

            // When result is false, nothing is stored and no navigation happens, so the splash
            // stays on screen.
            if (result) {
                sharedUseCase.essentials = essentials
                sharedUseCase.marketing = marketing
                sharedUseCase.statistics = statistics
                fetchAuthSession()
            }
        }
    }
}
