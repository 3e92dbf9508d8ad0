/*
 * Runs the sign-up screen. Every edit of the username, password, repeat-password or terms checkbox
 * goes to UserViewModel for validation, and pressing the register button sends the username and
 * password through signUp. Two LiveData streams come back. form decides whether the register
 * button is enabled, and signUpResult either opens RegisterConfirmationActivity or shows the error
 * in a Snackbar. The register button's enabled state is set in three places: the click handler,
 * the form observer and the result observer, so the latest one to run decides it. The terms and
 * privacy links open a TextViewDialogFragment.
 */
package com.belderel.appmybox.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.ActivityRegisterBinding
import com.belderel.appmybox.enums.DialogType
import com.belderel.appmybox.view.ui.alert.TextViewDialogFragment
import com.belderel.appmybox.viewModel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity() {

    private companion object {
        /**
         * How long, in milliseconds, the sign-up error Snackbar stays visible. The Snackbar is
         * created as indefinite and dismissed by hand after this delay, so 10000 means ten
         * seconds.
         */
        private const val SNACKBAR_DURATION = 10000L
    }

    lateinit var binding: ActivityRegisterBinding
    /**
     * Obtained through viewModels(), so the same instance and its LiveData outlive configuration
     * changes and the observers below re-attach to it.
     */
    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit and must be assigned before any listener below reads it; reading it
        // earlier throws.
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.contentRegister.register.setOnClickListener {
            // Disable register button until the sign-up attempt is completed so it is not sent multiple times
            binding.contentRegister.register.isEnabled = false
            val username = binding.contentRegister.username.text.toString()
            val password = binding.contentRegister.password.text.toString()

            // Only username and password are sent; repeat-password and the checkbox take part only
            // in the form validation below.
            viewModel.signUp(username, password)
        }
        binding.contentRegister.confirmRegister.setOnClickListener {
            startActivity(Intent(this, RegisterConfirmationActivity::class.java))
        }
        binding.contentRegister.resendCode.setOnClickListener {
            startActivity(Intent(this, RegisterResendConfirmationCodeActivity::class.java))
        }

        viewModel.signUpResult.observe(this, { signUpResult ->
            // Re-enable register button when sign-up attempt is finished (complete or incomplete)
            binding.contentRegister.register.isEnabled = true
            // A null value carries no outcome, so the button is re-enabled but nothing else
            // happens.
            if (signUpResult == null) return@observe
            if (signUpResult.success != null) {
                Log.i("RegisterActivity", "Sign up succeeded")
                // Inform user about the confirmation code
                Toast.makeText(
                    baseContext,
                    R.string.confirmation_code,
                    Toast.LENGTH_LONG
                ).show()
                // Open the screen where the user can enter the confirmation code
                val intent = Intent(this, RegisterConfirmationActivity::class.java)
                startActivity(intent)
            } else {
                Log.i("RegisterActivity", "Sign up not complete")
                // Show Snackbar with error message if sign-up not complete
                lifecycleScope.launch {
                    // A result without success must carry an error text here, because the !!
                    // throws on null.
                    val snackbar = Snackbar.make(
                        binding.root,
                        signUpResult.error!!,
                        Snackbar.LENGTH_INDEFINITE
                    )
                    // Allows up to seven lines so that longer sign-up error texts stay readable in
                    // full.
                    snackbar.setTextMaxLines(7)
                    snackbar.show()
                    // Runs in lifecycleScope, so if the activity is destroyed during the wait the
                    // coroutine is cancelled and dismiss is never reached.
                    delay(SNACKBAR_DURATION)
                    snackbar.dismiss()
                }
            }
        })

        // This watcher, the two below and the checkbox listener each send a full snapshot of all
        // four inputs, not just the changed one, so validation always sees the whole current form.
        binding.contentRegister.username.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.registerDataChanged(
                    binding.contentRegister.username.text.toString(),
                    binding.contentRegister.password.text.toString(),
                    binding.contentRegister.repeatPassword.text.toString(),
                    binding.contentRegister.tandcpp.isChecked
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.contentRegister.password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.registerDataChanged(
                    binding.contentRegister.username.text.toString(),
                    binding.contentRegister.password.text.toString(),
                    binding.contentRegister.repeatPassword.text.toString(),
                    binding.contentRegister.tandcpp.isChecked
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.contentRegister.repeatPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.registerDataChanged(
                    binding.contentRegister.username.text.toString(),
                    binding.contentRegister.password.text.toString(),
                    binding.contentRegister.repeatPassword.text.toString(),
                    binding.contentRegister.tandcpp.isChecked
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The listener fires after the click has toggled the checkbox, so isChecked is already the
        // new value.
        binding.contentRegister.tandcpp.setOnClickListener {
            viewModel.registerDataChanged(
                binding.contentRegister.username.text.toString(),
                binding.contentRegister.password.text.toString(),
                binding.contentRegister.repeatPassword.text.toString(),
                binding.contentRegister.tandcpp.isChecked
            )
        }

        // Only isDataValid is used; a null state is skipped and leaves the button as it was.
        viewModel.form.observe(this@RegisterActivity, Observer {
            val registerState = it ?: return@Observer

            binding.contentRegister.register.isEnabled = registerState.isDataValid
        })

        binding.contentRegister.tac.setOnClickListener {
            // Both dialogs use the same fragment tag and differ only in the DialogType passed to
            // newInstance.
            val dialog = TextViewDialogFragment.newInstance(DialogType.TERMS_AND_CONDITIONS)
            dialog.show(supportFragmentManager, "text_view_dialog_fragment")
        }
        binding.contentRegister.pp.setOnClickListener {
            val dialog = TextViewDialogFragment.newInstance(DialogType.PRIVACY_POLICY)
            dialog.show(supportFragmentManager, "text_view_dialog_fragment")
        }
    }
}
