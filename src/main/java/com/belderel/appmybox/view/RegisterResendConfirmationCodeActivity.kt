/*
 * Asks for a username and calls UserViewModel.resendConfirmationCode. On success it toasts and
 * opens RegisterConfirmationActivity with the typed username as EXTRA_USERNAME; on failure it
 * toasts the error. Edits go to resendConfirmationCodeDataChanged, and both the form state and the
 * result write the confirm button's enabled flag.
 */
package com.belderel.appmybox.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.ActivityRegisterResendConfirmationCodeBinding
import com.belderel.appmybox.viewModel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterResendConfirmationCodeActivity : Hilt_RegisterResendConfirmationCodeActivity() {

    /**
     * Scoped to this activity, so its form and result LiveData are separate from those of the
     * confirmation screen.
     */
    private val viewModel: UserViewModel by viewModels()
    private lateinit var binding: ActivityRegisterResendConfirmationCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegisterResendConfirmationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.contentRegisterResendConfirmationCode.confirm.setOnClickListener {
            // Disabled during the request; the result observer turns it back on whatever the
            // outcome, null included.
            binding.contentRegisterResendConfirmationCode.confirm.isEnabled = false
            viewModel.resendConfirmationCode(
                binding.contentRegisterResendConfirmationCode.username.text.toString()
            )
        }

        viewModel.resendConfirmationCodeResult.observe(this) { resendResult ->
            binding.contentRegisterResendConfirmationCode.confirm.isEnabled = true
            // A null result is ignored after the button has been re-enabled.
            if (resendResult == null) return@observe

            // When success is null, error must be non-null, or the !! below throws.
            if (resendResult.success != null) {
                Log.i(TAG, "Resend confirmation code succeeded")
                Toast.makeText(baseContext, R.string.confirmation_code, Toast.LENGTH_LONG).show()
                // The username is read when the result arrives, not when the request was sent, so
                // text edited meanwhile is what gets forwarded.
                val confirmIntent = Intent(this, RegisterConfirmationActivity::class.java).putExtra(
                    RegisterConfirmationActivity.EXTRA_USERNAME,
                    binding.contentRegisterResendConfirmationCode.username.text.toString()
                )
                startActivity(confirmIntent)
            } else {
                Log.i(TAG, "Resend confirmation code not complete")
                Toast.makeText(baseContext, resendResult.error!!, Toast.LENGTH_LONG).show()
            }
        }

        // Only one field here, so the watcher sends just the username text.
        binding.contentRegisterResendConfirmationCode.username.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.resendConfirmationCodeDataChanged(
                    binding.contentRegisterResendConfirmationCode.username.text.toString()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Whichever of this and the result observer fires last decides whether confirm is enabled.
        viewModel.form.observe(this) { formState ->
            if (formState == null) return@observe

            binding.contentRegisterResendConfirmationCode.confirm.isEnabled = formState.isDataValid
        }
    }

    companion object {
        private const val TAG = "RegisterResendConfirmationCodeActivity"
    }
}
