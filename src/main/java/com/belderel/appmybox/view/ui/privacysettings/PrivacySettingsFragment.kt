/*
 * Shows three privacy consent categories, each with an expandable explanation and a switch. The
 * marketing and statistics switches stay in step with the user loaded by UserViewModel. Loading
 * starts in onCreateView, and the user observer copies the stored flags onto the switches. When
 * the user taps a switch, the new flag is written into the held user, which is then passed to the
 * view model's update. An error whose code falls in 400..499 leads to signOut.
 */
package com.belderel.appmybox.view.ui.privacysettings

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.FragmentPrivacySettingsBinding
import com.belderel.appmybox.viewModel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacySettingsFragment : Hilt_PrivacySettingsFragment() {

    private var _binding: FragmentPrivacySettingsBinding? = null
    private val binding: FragmentPrivacySettingsBinding
        get() = checkNotNull(_binding)

    private val viewModel: UserViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPrivacySettingsBinding.inflate(inflater, container, false)
        val view = binding.root


        // Starts loading the user by the name from sharedUseCase. The switches show their layout
        // defaults until the user observer below receives a value.
        viewModel.fetchUser(sharedUseCase.getUserName())

        binding.contentPrivacySettings.answer1.movementMethod = LinkMovementMethod.getInstance()
        binding.contentPrivacySettings.answer2.movementMethod = LinkMovementMethod.getInstance()
        binding.contentPrivacySettings.answer3.movementMethod = LinkMovementMethod.getInstance()

        // Each section has its own counter. An even count expands the explanation and points the
        // arrow up, and an odd count collapses it; for example, the second tap sees 1 and hides
        // answer1.
        var essentialsClick = 0

        binding.contentPrivacySettings.essentials.setOnClickListener {
            binding.contentPrivacySettings.answer1.visibility = if(essentialsClick % 2 == 0) View.VISIBLE else View.GONE
            if (essentialsClick % 2 == 0) {
                binding.contentPrivacySettings.arrow1.setImageResource(R.drawable.ic_arrow_up)
            } else {
                binding.contentPrivacySettings.arrow1.setImageResource(R.drawable.ic_arrow_down)
            }
            essentialsClick++
        }

        var marketingClick = 0

        binding.contentPrivacySettings.marketing.setOnClickListener {
            binding.contentPrivacySettings.answer2.visibility = if(marketingClick % 2 == 0) View.VISIBLE else View.GONE
            if (marketingClick % 2 == 0) {
                binding.contentPrivacySettings.arrow2.setImageResource(R.drawable.ic_arrow_up)
            } else {
                binding.contentPrivacySettings.arrow2.setImageResource(R.drawable.ic_arrow_down)
            }
            marketingClick++
        }

        var statisticsClick = 0

        binding.contentPrivacySettings.statistics.setOnClickListener {
            binding.contentPrivacySettings.answer3.visibility = if(statisticsClick % 2 == 0) View.VISIBLE else View.GONE
            if (statisticsClick % 2 == 0) {
                binding.contentPrivacySettings.arrow3.setImageResource(R.drawable.ic_arrow_up)
            } else {
                binding.contentPrivacySettings.arrow3.setImageResource(R.drawable.ic_arrow_down)
            }
            statisticsClick++
        }

        // The user cannot change the essentials switch here; its checked state is set only by the
        // observer.
        binding.contentPrivacySettings.essentialsPolicy.isEnabled = false

        binding.contentPrivacySettings.marketingPolicy.setOnClickListener {
            // A switch toggles itself before its click listener runs, so isChecked is already the
            // new value, stored as 1 or 0.
            val marketingValue = if(binding.contentPrivacySettings.marketingPolicy.isChecked) 1 else 0
            // The user object held by the LiveData is changed in place and then passed to
            // updateUser. If no user has loaded yet, both calls do nothing and the tap is not
            // saved.
            viewModel.user.value?.marketing = marketingValue
            viewModel.user.value?.let { viewModel.updateUser(it) }
        }

        binding.contentPrivacySettings.statisticsPolicy.setOnClickListener {
            val statisticsValue = if(binding.contentPrivacySettings.statisticsPolicy.isChecked) 1 else 0
             viewModel.user.value?.statistics = statisticsValue
            viewModel.user.value?.let { viewModel.updateUser(it) }
        }

        // Maps each stored flag to a switch, where any nonzero value means checked. A null flag
        // leaves that switch as it is. Setting isChecked here does not run the click listeners
        // above, so it does not send another update.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            if (user == null) return@observe

            user.essentials?.let {
                binding.contentPrivacySettings.essentialsPolicy.isChecked = it != 0
            }

            user.marketing?.let {
                binding.contentPrivacySettings.marketingPolicy.isChecked = it != 0
            }

            user.statistics?.let {
                binding.contentPrivacySettings.statisticsPolicy.isChecked = it != 0
            }
        }
        // Only errors with a code from 400 to 499 sign the user out; this observer does nothing
        // for other errors.
        viewModel.exceptionResult.observe(viewLifecycleOwner) { error ->
            if(error.code in 400..499) {
                signOut()
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
