/*
 * Shows a dialog that collects a label and a value and reports them, trimmed, through the fragment
 * result API under RESULT before navigating up off the back stack. The DialogType read from the
 * arguments picks the title and description. It is also put into the result bundle, so the
 * listener can tell which request the answer belongs to. The yes button reports result true, while
 * no and cancel both report false but still carry the typed text. One bundle is shared by all
 * three buttons and is filled in again on each click.
 */
package com.belderel.appmybox.view.ui.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.FragmentAddCustomFieldDialogBinding
import com.belderel.appmybox.enums.DialogType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddCustomFieldDialogFragment : Hilt_AddCustomFieldDialogFragment() {
    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    private var _binding: FragmentAddCustomFieldDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentAddCustomFieldDialogBinding.inflate(inflater, container, false)
        val view = binding.root
        // The cast to a non-null type throws if the arguments or the "dialogType" entry are
        // missing, so the navigation call must always supply it.
        val dialogType = arguments?.getSerializable("dialogType") as DialogType
        setup(dialogType)
        val bundle = Bundle()
        bundle.apply {
            putSerializable("dialogType", dialogType)
        }
        binding.yes.setOnClickListener {
            val label = binding.label.text.toString().trim()
            val value = binding.value.text.toString().trim()
            bundle.apply {
                putBoolean("result", true)
                putString("label", label)
                putString("value", value)
            }
            // The result is posted before leaving the destination, and the listener receives it
            // once its lifecycle is started.
            setFragmentResult(RESULT, bundle)
            findNavController().navigateUp()
        }
        binding.no.setOnClickListener {
            val label = binding.label.text.toString().trim()
            val value = binding.value.text.toString().trim()
            bundle.apply {
                putBoolean("result", false)
                putString("label", label)
                putString("value", value)
            }
            setFragmentResult(RESULT, bundle)
            findNavController().navigateUp()
        }
        binding.cancel.setOnClickListener {
            val label = binding.label.text.toString().trim()
            val value = binding.value.text.toString().trim()
            bundle.apply {
                putBoolean("result", false)
                putString("label", label)
                putString("value", value)
            }
            setFragmentResult(RESULT, bundle)
            findNavController().navigateUp()
        }
        return view
    }

    /**
     * Only NEW_CUSTOM_FIELD sets texts; any other type keeps whatever the layout defines.
     */
    private fun setup(dialogType: DialogType) = when(dialogType) {
        DialogType.NEW_CUSTOM_FIELD -> {
            binding.title.setText(R.string.new_custom_field_title)
            binding.description.setText(R.string.new_custom_field_description)
        }
        else -> {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; any use of binding after this point
        // throws.
        _binding = null
    }

    companion object {
        /**
         * The listener must register with this same key to receive the bundle.
         */
        val RESULT = "AddCustomFieldDialog_Fragment_RESULT"
    }
}
