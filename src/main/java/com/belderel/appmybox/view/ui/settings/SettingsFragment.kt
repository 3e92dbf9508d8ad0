/*
 * Shows the settings screen, whose two rows navigate to the privacy policy and privacy settings
 * destinations through the fragment's NavController. The binding exists from onCreateView until
 * onDestroyView. Reading it outside that window fails checkNotNull with IllegalStateException.
 */
package com.belderel.appmybox.view.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.FragmentSettingsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    private var _binding: FragmentSettingsBinding? = null
    private val binding: FragmentSettingsBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)

        binding.contentSettings.privacyPolicy.setOnClickListener {
            findNavController().navigate(R.id.nav_privacy_policy)
        }
        binding.contentSettings.privacySettings.setOnClickListener {
            findNavController().navigate(R.id.nav_privacy_settings)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment itself may stay
        // on the back stack.
        _binding = null
    }
}
