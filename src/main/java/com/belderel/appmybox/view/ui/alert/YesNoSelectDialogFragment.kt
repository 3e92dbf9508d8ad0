/*
 * Shows a screen whose title and text come from a DialogType argument and whose spinner lists an
 * optional string-list argument, then reports the choice through the fragment result API under
 * RESULT. Each result bundle carries the dialogType, a boolean "result" and a "value" string. Yes
 * sends true with the trimmed selected item, while No and Cancel send false with an empty value.
 * After sending, each button pops this destination with the navigation controller.
 */
package com.belderel.appmybox.view.ui.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.FragmentYesNoSelectDialogBinding
import com.belderel.appmybox.enums.DialogType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YesNoSelectDialogFragment : Hilt_YesNoSelectDialogFragment() {

    private var _binding: FragmentYesNoSelectDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {
        val RESULT = "YesNoSelectDialog_Fragment_RESULT"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentYesNoSelectDialogBinding.inflate(inflater, container, false)
        val view = binding.root

        val dialogType  = arguments?.getSerializable("dialogType") as DialogType
        val values      = arguments?.getStringArrayList("values")

        setup(dialogType)

        if (values != null) {
            val spinnerValues = values.toMutableList()
            // A blank entry at index 0 keeps any real value from being preselected, so ["a","b"]
            // shows as ["","a","b"].
            spinnerValues.add(0, "")
            val adapter = ValueSpinnerAdapter(requireContext(), R.layout.spinner_view_box, spinnerValues)
            binding.values.adapter = adapter
        }

        // One bundle is shared by all three buttons, and each one overwrites "result" and "value"
        // before sending.
        val result = Bundle()
        result.putSerializable("dialogType", dialogType)

        binding.yes.setOnClickListener {
            // Yes does nothing while the blank entry or no item is selected.
            if (binding.values.selectedItem != null && binding.values.selectedItem.toString().isNotEmpty()) {

                val selectedValue = binding.values.selectedItem.toString().trim()
                result.putBoolean("result", true)
                result.putString("value", selectedValue)
                setFragmentResult(RESULT, result)
                findNavController().navigateUp()
            }
        }

        binding.no.setOnClickListener{
            result.putBoolean("result", false)
            result.putString("value", "")
            setFragmentResult( RESULT, result)
            findNavController().navigateUp()
        }

        binding.cancel.setOnClickListener{
            result.putBoolean("result", false)
            result.putString("value", "")
            setFragmentResult( RESULT, result)
            findNavController().navigateUp()
        }

        return view
    }

    private fun setup(dialogType: DialogType) {

        when (dialogType){

            // Only this type sets text; other types keep the layout's own title and description.
            DialogType.CONFIRM_TRANSFER_OWNERSHIP   -> {
                binding.title.setText(R.string.confirm_transfer_ownership_title)
                binding.description.setText(R.string.confirm_transfer_ownership_description)
            }

            else -> {}

        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
