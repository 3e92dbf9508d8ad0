/*
 * Shows a dialog that asks for an email address and reports it, trimmed, through the fragment
 * result API under RESULT, together with the DialogType from the arguments. The yes button reports
 * result true, and no and cancel report false but still include the typed text. The email is read
 * from the field bound as name. Yes leaves the destination before posting its result, while no and
 * cancel post first and then navigate up. All buttons write into one shared bundle.
 */
package com.belderel.appmybox.view.ui.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.FragmentSharedUserInputDialogBinding
import com.belderel.appmybox.enums.DialogType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SharedUserInputDialogFragment : Hilt_SharedUserInputDialogFragment() {
    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    private var _binding: FragmentSharedUserInputDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentSharedUserInputDialogBinding.inflate(inflater, container, false)
        val view = binding.root
        // The cast throws if the "dialogType" argument is absent.
        val dialogType = arguments?.getSerializable("dialogType") as DialogType
        setup(dialogType)
        val bundle = Bundle()
        bundle.apply {
            putSerializable("dialogType", dialogType)
        }
        binding.yes.setOnClickListener {
            val email = binding.name.text.toString().trim()
            bundle.apply {
                putBoolean("result", true)
                putString("email", email)
            }
            // Leaves before reporting: the result may open another dialog at once, which
            // navigateUp would otherwise close instead of this one.
            findNavController().navigateUp()
            setFragmentResult(RESULT, bundle)
        }
        binding.no.setOnClickListener {
            val email = binding.name.text.toString().trim()
            bundle.apply {
                putBoolean("result", false)
                putString("email", email)
            }
            // Posting before navigateUp is safe here only because a false result is not expected
            // to open a further dialog from the listener.
            setFragmentResult(RESULT, bundle)
            findNavController().navigateUp()
        }
        binding.cancel.setOnClickListener {
            val email = binding.name.text.toString().trim()
            bundle.apply {
                putBoolean("result", false)
                putString("email", email)
            }
            setFragmentResult(RESULT, bundle)
            findNavController().navigateUp()
        }
        return view
    }

    /**
     * Only NEW_SHARED_USER sets the title and description; other types keep the layout defaults.
     */
    private fun setup(dialogType: DialogType) = when(dialogType) {
        DialogType.NEW_SHARED_USER -> {
            binding.title.setText(R.string.new_shared_user_title)
            binding.description.setText(R.string.new_shared_user_description)
        }
        else -> {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * The listener must register with this key.
         */
        val RESULT = "ShareUserInputDialog_Fragment_RESULT"
    }
}
