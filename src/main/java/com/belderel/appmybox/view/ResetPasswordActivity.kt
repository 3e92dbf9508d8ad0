/*
 * Drives a password-reset screen. Edits to the username field are sent to the view model for
 * validation, and the resulting form state turns the reset button on or off. Pressing reset
 * disables the button and asks the view model to reset for the entered email. The observed result
 * turns the button back on, then either shows a confirmation-code toast and opens the confirmation
 * screen or shows the error. A second button opens the confirmation screen directly.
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
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.ActivityResetPasswordBinding
import com.belderel.appmybox.viewModel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity() {
    private val viewModel by viewModels<UserViewModel>()
    private lateinit var binding: ActivityResetPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.contentResetPassword.reset.setOnClickListener {
            // The button is disabled so repeated taps send no duplicate requests while one is
            // pending; the result observer turns it back on.
            binding.contentResetPassword.reset.isEnabled = false
            val email = binding.contentResetPassword.username.text.toString()
            viewModel.resetPassword(email)
        }

        // Opens the confirmation screen without sending any reset request.
        binding.contentResetPassword.confirmReset.setOnClickListener {
            val confirmIntent = Intent(this, ResetPasswordConfirmationActivity::class.java)
            startActivity(confirmIntent)
        }

        viewModel.resetResult.observe(this) { resetResult ->
            binding.contentResetPassword.reset.isEnabled = true
            if (resetResult == null) return@observe

            // A non-null success field means the reset went through; otherwise the result's error
            // message is shown.
            if (resetResult.success != null) {
                Log.i(TAG, "Reset password succeeded")
                Toast.makeText(baseContext, R.string.confirmation_code, Toast.LENGTH_LONG).show()
                val confirmIntent =
                    Intent(this, ResetPasswordConfirmationActivity::class.java)
                startActivity(confirmIntent)
            } else {
                Log.i(TAG, "Reset password not complete")
                Toast.makeText(baseContext, resetResult.error!!, Toast.LENGTH_LONG).show()
            }
        }

        binding.contentResetPassword.username.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Validation runs after each edit, and the form state it produces reaches the
                // observer below.
                viewModel.resetDataChanged(
                    binding.contentResetPassword.username.text.toString()
                )
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // This observer and the result observer both set the reset button's enabled flag, so
        // whichever fires last decides it.
        viewModel.form.observe(this) { formState ->
            if (formState == null) return@observe

            binding.contentResetPassword.reset.isEnabled = formState.isDataValid
        }
    }

    companion object {
        private const val TAG = "ResetPasswordActivity"
    }
}
