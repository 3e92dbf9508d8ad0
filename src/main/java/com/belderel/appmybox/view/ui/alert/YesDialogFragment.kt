/*
 * Shows a confirmation dialog with a yes and a cancel button, titled according to the DialogType
 * passed in the arguments, and reports the choice under RESULT through the fragment result API.
 * Both buttons post the same bundle shape: dialogType, a boolean result and the params string
 * returned unchanged. After posting, each button closes the dialog with navigateUp.
 */
package com.belderel.appmybox.view.ui.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.FragmentYesDialogBinding
import com.belderel.appmybox.enums.DialogType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YesDialogFragment : Hilt_YesDialogFragment() {

    companion object {
        /**
         * Request key that callers must register with setFragmentResultListener to receive this
         * dialog's answer.
         */
        val RESULT = "YesDialog_Fragment_RESULT"
    }

    private var _binding: FragmentYesDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the non-null assertion throws outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentYesDialogBinding.inflate(inflater, container, false)

        val view = binding.root

        // The arguments must carry a DialogType under "dialogType"; if it is absent, the cast
        // throws and the view is never created.
        val dialogType = arguments?.getSerializable("dialogType") as DialogType
        val params = arguments?.getString("params")

        setup(dialogType)

        // One bundle is built per view and changed by each click, so "result" and "params"
        // overwrite any earlier values.
        val stateBundle = bundleOf(
            "dialogType" to dialogType
        )

        binding.yes.setOnClickListener {
            setFragmentResult(RESULT, stateBundle.apply {
                putBoolean("result", true)
                putString("params", params)
            })
            findNavController().navigateUp()
        }

        binding.cancel.setOnClickListener {
            setFragmentResult(RESULT, stateBundle.apply {
                putBoolean("result", false)
                putString("params", params)
            })
            findNavController().navigateUp()
        }

        return view
    }

    /**
     * Only USER_SHARE_NOT_EXISTS gets custom text; every other type keeps the layout's default
     * strings.
     */
    private fun setup(dialogType: DialogType) {
        when (dialogType) {
            DialogType.USER_SHARE_NOT_EXISTS -> {
                binding.title.setText(R.string.confirm_shared_user_not_exists_title)
                binding.description.setText(R.string.confirm_shared_user_not_exists_description)
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
