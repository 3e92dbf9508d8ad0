/*
 * Takes a username and a confirmation code and submits them through UserViewModel.confirmSignUp.
 * The username can arrive prefilled via EXTRA_USERNAME. Edits feed
 * registerConfirmationDataChanged, and the resulting form state and the signUpResult observer both
 * set whether confirm is enabled. On success LoginActivity opens; otherwise the error is toasted.
 */
package com.belderel.appmybox.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import com.belderel.appmybox.databinding.ActivityRegisterConfirmationBinding
import com.belderel.appmybox.viewModel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterConfirmationActivity : Hilt_RegisterConfirmationActivity() {

    /**
     * Scoped to this activity, so the resend screen's UserViewModel is a separate instance.
     */
    private val viewModel: UserViewModel by viewModels()
    private lateinit var binding: ActivityRegisterConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegisterConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs before the watchers are attached below, so the prefill does not call
        // registerConfirmationDataChanged; form state updates only on the first edit.
        intent.getStringExtra(EXTRA_USERNAME)?.let {
            binding.contentRegisterConfirmation.username.setText(it)
        }

        binding.contentRegisterConfirmation.confirm.setOnClickListener {
            // Disabled on tap so a second tap can't send another request before a result or form
            // state arrives.
            binding.contentRegisterConfirmation.confirm.isEnabled = false
            viewModel.confirmSignUp(
                binding.contentRegisterConfirmation.username.text.toString(),
                binding.contentRegisterConfirmation.confirmationCode.text.toString()
            )
        }

        // confirmSignUp reports through signUpResult.
        viewModel.signUpResult.observe(this) { signUpResult ->
            binding.contentRegisterConfirmation.confirm.isEnabled = true
            // A null value is ignored, but the button was already re-enabled above.
            if (signUpResult == null) return@observe

            // When success is null, error must be set, or the !! below throws.
            if (signUpResult.success != null) {
                Log.i(TAG, "Sign up confirmation succeeded")
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                Log.i(TAG, "Sign up confirmation not complete")
                Toast.makeText(baseContext, signUpResult.error!!, Toast.LENGTH_LONG).show()
            }
        }

        // One watcher serves both fields and always sends both current texts, so the view model
        // validates the pair whichever field changed.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.registerConfirmationDataChanged(
                    binding.contentRegisterConfirmation.username.text.toString(),
                    binding.contentRegisterConfirmation.confirmationCode.text.toString()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.contentRegisterConfirmation.username.addTextChangedListener(watcher)
        binding.contentRegisterConfirmation.confirmationCode.addTextChangedListener(watcher)

        // This and the result observer both write confirm.isEnabled; whichever fires last decides
        // the button state.
        viewModel.form.observe(this) { formState ->
            if (formState == null) return@observe

            binding.contentRegisterConfirmation.confirm.isEnabled = formState.isDataValid
        }
    }

    companion object {
        /**
         * RegisterResendConfirmationCodeActivity uses this key to prefill the username here.
         */
        const val EXTRA_USERNAME = "username"
        private const val TAG = "RegisterConfirmationActivity"
    }
}
