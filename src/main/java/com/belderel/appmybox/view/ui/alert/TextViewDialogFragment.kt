/*
 * Shows a read-only text dialog whose title and body are chosen by the DialogType that newInstance
 * stores in the arguments. Link spans in the body text are made tappable. The cancel button
 * reports result false under RESULT and dismisses, and no other result is ever sent. While the
 * view lives, setup left-aligns the title and description. onDestroyView sets both back to centred
 * before the binding is released.
 */
package com.belderel.appmybox.view.ui.alert

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.FragmentTextViewDialogBinding
import com.belderel.appmybox.enums.DialogType
import dagger.hilt.android.AndroidEntryPoint

/**
 * Argument key under which newInstance stores the DialogType that onCreateView reads.
 */
private const val ARG_DIALOG_TYPE = "dialogType"
/**
 * Callers outside navigation open this through newInstance and show on a fragment manager.
 */
@AndroidEntryPoint
class TextViewDialogFragment : Hilt_TextViewDialogFragment() {
    /**
     * Held as a field but read only inside onCreateView right after it is set.
     */
    private var dialogType: DialogType? = null
    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    private var _binding: FragmentTextViewDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding =FragmentTextViewDialogBinding.inflate(inflater, container, false)
        val view = binding.root
        // Throws if the arguments lack ARG_DIALOG_TYPE; newInstance always sets it, so once the
        // cast succeeds the let below always runs.
        dialogType = arguments?.getSerializable(ARG_DIALOG_TYPE) as DialogType
        dialogType?.let { setup(it) }
        val bundle = Bundle()
        // The bundle only ever holds result false, since cancel is the one button wired here.
        binding.cancel.setOnClickListener {
            bundle.putBoolean("result", false)
            setFragmentResult(RESULT, bundle)
            dismiss()
        }
        return view
    }

    private fun setup(dialogType: DialogType) {
        // Gravity is reset first, so every type, including unhandled ones, shows left-aligned
        // text.
        binding.title.gravity = Gravity.NO_GRAVITY
        binding.description.gravity = Gravity.NO_GRAVITY
        when(dialogType) {
            DialogType.MARKETING -> {
                binding.title.setText(R.string.marketing_policy_no_underline)
                binding.description.setText(R.string.marketing_policy_details)
                // LinkMovementMethod is needed for URL spans in the string resource to react to
                // taps.
                binding.description.movementMethod = LinkMovementMethod.getInstance()
            }
            DialogType.STATISTICS -> {
                binding.title.setText(R.string.statistics_policy_no_underline)
                binding.description.setText(R.string.statistics_policy_details)
                binding.description.movementMethod = LinkMovementMethod.getInstance()
            }
            DialogType.ESSENTIALS -> {
                binding.title.setText(R.string.essentials_policy_no_underline)
                binding.description.setText(R.string.essentials_policy_details)
                binding.description.movementMethod = LinkMovementMethod.getInstance()
            }
            DialogType.TERMS_AND_CONDITIONS -> {
                binding.title.setText(R.string.terms_and_conditions)
                binding.description.setText(R.string.terms_and_conditions_details)
                binding.description.movementMethod = LinkMovementMethod.getInstance()
            }
            DialogType.PRIVACY_POLICY -> {
                binding.title.setText(R.string.privacy_policy)
                binding.description.setText(R.string.privacy_policy_details)
                binding.description.movementMethod = LinkMovementMethod.getInstance()
            }
            DialogType.APP_UPDATE -> {
                // The update notice has no heading, so the title is blanked rather than left at
                // the layout default.
                binding.title.text = ""
                binding.description.setText(R.string.app_update)
                binding.description.movementMethod = LinkMovementMethod.getInstance()
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Gravity must be restored before _binding is cleared, because the binding getter throws
        // once it is null.
        binding.title.gravity = Gravity.CENTER
        binding.description.gravity = Gravity.CENTER
        _binding = null
    }

    companion object {
        val RESULT = "TextViewDialog_Fragment_RESULT"
        /**
         * JvmStatic exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(dialogType: DialogType) =
            TextViewDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DIALOG_TYPE, dialogType)
                }
            }
    }
}
