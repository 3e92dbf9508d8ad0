/*
 * Drives a login screen. The login button sends the typed username and password to
 * UserViewModel.signIn, and edits to either field call signInDataChanged so that the form LiveData
 * can enable or disable the button. A successful signInResult triggers registerUser with three
 * consent flags read from SharedUseCase. The userResult that follows opens the wizard the first
 * time and records that in SharedUseCase; later it starts MainActivity in a fresh task.
 */
package com.belderel.appmybox.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.belderel.appmybox.databinding.ActivityLoginBinding
import com.belderel.appmybox.useCase.SharedUseCase
import com.belderel.appmybox.viewModel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    private lateinit var binding: ActivityLoginBinding

    @Inject
    lateinit var sharedUseCase: SharedUseCase
    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * and its LiveData redelivers the latest value to the observers registered again in onCreate.
     */
    private val viewModel: UserViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /* SET LISTENERS */
        binding.contentLogin.login.setOnClickListener {
            // Disabling the button stops a second tap from sending another sign-in before
            // signInResult answers; the observer below turns it back on for either outcome.
            binding.contentLogin.login.isEnabled = false
            val username = binding.contentLogin.username.text.toString()
            val password = binding.contentLogin.password.text.toString()
            viewModel.signIn(username, password)
        }
        binding.contentLogin.resetPassword.setOnClickListener {
            startActivity(Intent(this, ResetPasswordActivity::class.java))
        }

        /* LIVE DATA OBSERVER LOGIN RESULT */
        viewModel.signInResult.observe(this@LoginActivity, Observer {
            binding.contentLogin.login.isEnabled = true

            // Comparing with true treats a null success, or a null isSignedIn, as failure, so
            // those cases take the error branch.
            if (it.success?.isSignedIn == true) {
                Log.i("LoginActivity", "Sign in succeeded")

                // The name is read from the field when the result arrives, not kept from the
                // click.
                val username = binding.contentLogin.username.text.toString()
                // Each stored boolean is passed to registerUser as an Int, so a false marketing
                // setting becomes 0 and a true one becomes 1.
                val essentials = if (sharedUseCase.getEssentials()) 1 else 0
                val marketing = if (sharedUseCase.getMarketing()) 1 else 0
                val statistics = if (sharedUseCase.getStatistics()) 1 else 0
                viewModel.registerUser(username, essentials, marketing, statistics)

            }  else {
                Log.i("LoginActivity", "Sign in not complete")
                Toast.makeText(
                    baseContext,
                    it.error!!,
                    Toast.LENGTH_LONG,
                ).show()
            }

        })

        /* LIVE DATA OBSERVER REGISTER USER RESULT */
        viewModel.userResult.observe(this@LoginActivity, Observer {
            // Show the wizard once, then go straight to the main screen
            if (!sharedUseCase.getWizard()) {
                startActivity(Intent(this, WizardActivity::class.java))
                // The flag is set after the wizard is started, so the next userResult goes to
                // MainActivity instead.
                sharedUseCase.setWizard(true)
            } else {
                val intent = Intent(baseContext, MainActivity::class.java)
                    .apply {
                        // CLEAR_TASK together with NEW_TASK removes this activity and anything
                        // under it, so Back cannot return to the login screen.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                startActivity(intent)
            }

        })

        /* TEXT CHANGE LISTENERS */
        binding.contentLogin.username.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                // Both watchers read both fields, so validation always sees the current pair
                // whichever field changed.
                val username = binding.contentLogin.username.text.toString()
                val password = binding.contentLogin.password.text.toString()
                viewModel.signInDataChanged(username, password)
            }

            // Only afterTextChanged is used; the other two TextWatcher callbacks must be
            // overridden but do nothing.
            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
            }
        })
        binding.contentLogin.password.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                val username = binding.contentLogin.username.text.toString()
                val password = binding.contentLogin.password.text.toString()
                viewModel.signInDataChanged(username, password)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
            }
        })

        viewModel.form.observe(this@LoginActivity, Observer {
            // A null form state is ignored and leaves the button as it was; otherwise isDataValid
            // alone decides whether it can be pressed.
            if (it == null) {
                return@Observer
            }
            binding.contentLogin.login.isEnabled = it.isDataValid
        })
    }
}
