/*
 * Shows a dialog with a text field and yes, no and cancel buttons, used to enter a new location or
 * category name depending on the DialogType argument. Each button reads the field and trims it,
 * then posts dialogType, a boolean result and that name under RESULT through the fragment result
 * API. It then closes the dialog with navigateUp.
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
import com.belderel.appmybox.databinding.FragmentYesNoInputDialogBinding
import com.belderel.appmybox.enums.DialogType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YesNoInputDialogFragment : Hilt_YesNoInputDialogFragment() {

    companion object {
        val RESULT = "YesNoInputDialog_Fragment_RESULT"
    }

    private var _binding: FragmentYesNoInputDialogBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentYesNoInputDialogBinding.inflate(inflater, container, false)

        val view = binding.root

        // Throws if "dialogType" is missing from the arguments.
        val dialogType = arguments?.getSerializable("dialogType") as DialogType

        setup(dialogType)

        // Reused by every click, which overwrites "result" and "name".
        val stateBundle = bundleOf(
            "dialogType" to dialogType
        )
        binding.yes.setOnClickListener {
            // Read at click time while the view exists; surrounding whitespace is dropped, so "
            // Garage " becomes "Garage" and blank input becomes an empty string.
            val enteredName = binding.name.text.toString().trim()

            setFragmentResult(RESULT, stateBundle.apply{
                putBoolean("result", true)
                putString("name", enteredName)
            })
            findNavController().navigateUp()
        }

        // The name is sent even when the entry is declined, so listeners should check "result"
        // before using it.
        binding.no.setOnClickListener {
            val enteredName = binding.name.text.toString().trim()

            setFragmentResult(RESULT, stateBundle.apply{
                putBoolean("result", false)
                putString("name", enteredName)
            })
            findNavController().navigateUp()
        }

        binding.cancel.setOnClickListener {
            val enteredName = binding.name.text.toString().trim()

            setFragmentResult(RESULT, stateBundle.apply{
                putBoolean("result", false)
                putString("name", enteredName)
            })
            findNavController().navigateUp()

        }

        return view
    }

    /**
     * Only the two custom-entry types change the texts; other types keep the layout's defaults.
     */
    private fun setup(dialogType: DialogType) {
        when (dialogType) {
            DialogType.NEW_CUSTOM_LOCATION -> {
                binding.title.setText(R.string.new_location_title)
                binding.description.setText(R.string.new_location_description)
            }
            DialogType.NEW_CUSTOM_CATEGORY -> {
                binding.title.setText(R.string.new_category_title)
                binding.description.setText(R.string.new_category_description)
            }
            else -> {}
        }
    }

    /**
     * Clearing the binding releases the views; binding then throws until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
