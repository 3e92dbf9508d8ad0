/*
 * Runs the second step of a password reset, where the user enters a username, a new password typed
 * twice and a code. Every edit in the four fields sends the whole form to UserViewModel for
 * checking, and the form state it publishes turns the confirm button on or off. Pressing confirm
 * sends the username, password and code, and the button stays off until a result comes back. On
 * success the user sees a toast and LoginActivity opens; otherwise the error text is shown.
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
import dagger.hilt.android.AndroidEntryPoint
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.ActivityResetPasswordConfirmationBinding
import com.belderel.appmybox.viewModel.UserViewModel

@AndroidEntryPoint
class ResetPasswordConfirmationActivity : Hilt_ResetPasswordConfirmationActivity() {

    private val viewModel: UserViewModel by viewModels()
    private lateinit var binding: ActivityResetPasswordConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityResetPasswordConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.contentResetPasswordConfirmation.confirm.setOnClickListener {
            // Turning the button off right away blocks repeat requests while one is in flight; the
            // result observer turns it back on.
            binding.contentResetPasswordConfirmation.confirm.isEnabled = false
            // The repeated password is not sent; it is only used in form validation.
            viewModel.resetPasswordConfirmation(
                    binding.contentResetPasswordConfirmation.username.text.toString(),
                    binding.contentResetPasswordConfirmation.password.text.toString(),
                    binding.contentResetPasswordConfirmation.code.text.toString())
        }

        viewModel.resetConfirmationResult.observe(this) {
            // The button is turned back on for every result, even a null one, so the user can try
            // again.
            binding.contentResetPasswordConfirmation.confirm.isEnabled = true
            if (it == null) {
                return@observe
            }
            if (it.success != null) {
                Log.i(TAG, "Reset confirmation succeeded")
                Toast.makeText(baseContext, R.string.reset_password_confirmation_code, Toast.LENGTH_LONG).show()
                // This activity is not finished, so Back from the login screen comes back here.
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                Log.i(TAG, "Reset confirmation not complete")
                // The !! relies on error being non-null whenever success is null.
                Toast.makeText(baseContext, it.error!!, Toast.LENGTH_LONG).show()
            }
        }

        // One watcher on all four fields passes the whole form, not just the edited field, so
        // validation always sees the form as it currently stands.
        val formWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewModel.resetConfirmationDataChanged(
                        binding.contentResetPasswordConfirmation.username.text.toString(),
                        binding.contentResetPasswordConfirmation.password.text.toString(),
                        binding.contentResetPasswordConfirmation.repeatPassword.text.toString(),
                        binding.contentResetPasswordConfirmation.code.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        binding.contentResetPasswordConfirmation.username.addTextChangedListener(formWatcher)
        binding.contentResetPasswordConfirmation.password.addTextChangedListener(formWatcher)
        binding.contentResetPasswordConfirmation.repeatPassword.addTextChangedListener(formWatcher)
        binding.contentResetPasswordConfirmation.code.addTextChangedListener(formWatcher)

        viewModel.form.observe(this, Observer {
            // A null form state returns early and leaves the button as it is; otherwise
            // isDataValid sets it, so false turns the button off.
            binding.contentResetPasswordConfirmation.confirm.isEnabled = it?.isDataValid ?: return@Observer
        })
    }

    companion object {
        private const val TAG = "ResetPasswordConfirmationActivity"
    }
}
