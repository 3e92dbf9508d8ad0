/*
 * Shows the privacy policy text with tappable links. The layout is inflated through a view binding
 * that onDestroyView clears, so the binding getter throws IllegalStateException if it is used
 * after the view is destroyed.
 */
package com.belderel.appmybox.view.ui.privacypolicy

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderel.appmybox.databinding.FragmentPrivacyPolicyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacyPolicyFragment : Hilt_PrivacyPolicyFragment() {

    private var _binding: FragmentPrivacyPolicyBinding? = null
    private val binding: FragmentPrivacyPolicyBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false)
        val view = binding.root

        // Without this movement method, link spans in the description would render but not respond
        // to taps.
        binding.contentPrivacyPolicy.description.movementMethod = LinkMovementMethod.getInstance()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
