/*
 * A base fragment that provides an injected SharedUseCase and a fragment-scoped UserViewModel, and
 * refreshes the options menu on each start. Its sign-out flow waits for the view model to report
 * success, then clears the stored token and restarts at HomeActivity in a new task.
 */
package com.belderel.appmybox.view.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.belderel.appmybox.useCase.SharedUseCase
import com.belderel.appmybox.view.HomeActivity
import com.belderel.appmybox.viewModel.UserViewModel
import javax.inject.Inject

open class BaseFragment: Fragment() {

    @Inject
    lateinit var sharedUseCase: SharedUseCase

    val userViewModel: UserViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        activity?.invalidateOptionsMenu()
    }

    fun signOut() {
        userViewModel.signOut()
        // The observer is bound to viewLifecycleOwner, so signOut must only be called while the
        // fragment's view exists.
        userViewModel.signOutResult.observe(viewLifecycleOwner) {
            it.success?.let {
                // Clear the saved token
                sharedUseCase.setToken(null)
                val intent = Intent(requireContext(), HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
    }

}
