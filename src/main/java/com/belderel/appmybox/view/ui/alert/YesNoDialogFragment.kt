/*
 * Shows a yes/no confirmation dialog whose texts and visible buttons depend on the DialogType in
 * the arguments, and returns the answer under RESULT through the fragment result API. onCreateView
 * reads the type and an optional params string, lets setup adjust the layout, then wires three
 * buttons. Each button posts dialogType, a boolean result and the unchanged params. The yes button
 * does not always mean true: for the single-button informational types it reports false. For
 * NEW_SEARCH_SECOND it also starts a scan on the fragment currently shown in the main nav host.
 */
package com.belderel.appmybox.view.ui.alert

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.FragmentYesNoDialogBinding
import com.belderel.appmybox.enums.DialogType
import com.belderel.appmybox.view.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YesNoDialogFragment : Hilt_YesNoDialogFragment() {

    companion object {
        /**
         * Request key that callers listen on; it differs from the other dialogs' keys, so their
         * results do not mix.
         */
        val RESULT = "YesNoDialog_Fragment_RESULT"
    }

    private var _binding: FragmentYesNoDialogBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentYesNoDialogBinding.inflate(inflater, container, false)

        val view = binding.root

        // The cast throws when "dialogType" is absent, so callers must always pass it.
        val dialogType = arguments?.getSerializable("dialogType") as DialogType
        // params is not interpreted here; it is echoed back unchanged so the caller can tell which
        // item the answer concerns, and it may be null.
        val params = arguments?.getString("params")

        setup(dialogType)

        // Shared by all three buttons; each click overwrites "result" and "params" in this same
        // bundle.
        val stateBundle = bundleOf(
            "dialogType" to dialogType
        )

        binding.yes.setOnClickListener {
            // INVALID_BOX shows only an OK button (see setup), so pressing it reports result
            // false, the same as dismissing.
            if (dialogType == DialogType.INVALID_BOX) {
                setFragmentResult(RESULT, stateBundle.apply {
                    putBoolean("result", false)
                    putString("params", params)
                })
                findNavController().navigateUp()
            } else if (dialogType == DialogType.CONFIRM_DELETE_COLLECTION || dialogType == DialogType.CONFIRM_USER_SHARE_DELETE) {
                setFragmentResult(RESULT, stateBundle.apply {
                    putBoolean("result", true)
                    putString("params", params)
                })
                findNavController().navigateUp()
            } else if (dialogType == DialogType.BOX_NOT_EXISTS) {
                setFragmentResult(RESULT, stateBundle.apply {
                    putBoolean("result", false)
                    putString("params", params)
                })
                findNavController().navigateUp()
            }  else if (dialogType == DialogType.CONFIRM_SELF_SHARE_DELETE) {
                Log.d("YesNoDialogFragment--->", "Confirmed self share delete")
                setFragmentResult(RESULT, stateBundle.apply {
                    putBoolean("result", true)
                    putString("params", params)
                })
                findNavController().navigateUp()
            } else if (dialogType == DialogType.NEW_SEARCH_FIRST) {
                setFragmentResult(RESULT, stateBundle.apply {
                    putBoolean("result", true)
                    putString("params", params)
                })
                findNavController().navigateUp()
            } else if (dialogType == DialogType.NEW_SEARCH_SECOND) {
                setFragmentResult(RESULT, stateBundle.apply {
                    putBoolean("result", true)
                    putString("params", params)
                })
                findNavController().navigateUp()
                // Runs after the result is posted and navigateUp is called; it reaches the nav
                // host's current fragment directly instead of going through the result bundle.
                openScan()
            } else {
                // Remaining types, such as NEW_BOX, CONFIRM_ACCOUNT_DELETE and CONFIRM_LOGOUT,
                // report true.
                setFragmentResult(RESULT, stateBundle.apply{
                    putBoolean("result", true)
                    putString("params", params)
                })
            }
        }

        // The no button and the cancel button post identical results, so a caller cannot tell them
        // apart.
        binding.no.setOnClickListener {
            setFragmentResult(RESULT, stateBundle.apply {
                putBoolean("result", false)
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
     * Sets texts and visibility before any click can happen, and types not listed keep the layout
     * defaults. INVALID_BOX and BOX_NOT_EXISTS hide the no-button row and relabel yes as OK. The
     * search types hide the no-button row and show the support title line.
     */
    private fun setup(dialogType: DialogType) {
        when (dialogType) {
            DialogType.NEW_BOX -> {
                binding.title.setText(R.string.new_box_title)
                binding.description.setText(R.string.new_box_description)
            }
            DialogType.CONFIRM_ACCOUNT_DELETE -> {
                binding.title.setText(R.string.confirm_account_delete_title)
                binding.description.setText(R.string.confirm_account_delete_description)
            }
            DialogType.CONFIRM_LOGOUT -> {
                binding.title.setText(R.string.confirm_logout_title)
                binding.description.setText(R.string.confirm_logout_description)
            }
            DialogType.CONFIRM_USER_SHARE_DELETE -> {
                binding.title.setText(R.string.confirm_shared_user_delete_title)
                binding.description.setText(R.string.confirm_shared_user_delete_description)
            }
            DialogType.CONFIRM_SELF_SHARE_DELETE -> {
                binding.title.setText(R.string.confirm_shared_self_delete_title)
                binding.description.setText(R.string.confirm_shared_self_delete_description)
            }
            DialogType.INVALID_BOX -> {
                binding.title.setText(R.string.invalid_qr)
                // Only the title remains for an invalid code; the description is hidden.
                binding.description.isVisible = false
                binding.dialogNoLayout.isVisible = false
                binding.yes.setText(R.string.action_ok)
            }
            DialogType.BOX_NOT_EXISTS -> {
                binding.title.text = getString(R.string.box_not_found_title)
                binding.description.text = getString(R.string.box_not_found_description)
                binding.dialogNoLayout.isVisible = false
                binding.yes.setText(R.string.action_ok)
            }
            DialogType.CONFIRM_DELETE_COLLECTION -> {
                binding.title.text = getString(R.string.confirm_collection_delete_title)
                binding.description.setText(R.string.confirm_collection_delete_description)
            }
            DialogType.NEW_SEARCH_FIRST -> {
                binding.title.text =
                    getString(R.string.search_first_title)
                binding.titleSupport.text =
                    getString(R.string.search_first_title_support)
                binding.description.text =
                    getString(R.string.search_first_description)
                binding.yes.text =
                    getString(R.string.search_first_confirm)
                binding.dialogNoLayout.isVisible = false
                // The support line is hidden by default and shown only for the two search steps.
                binding.titleSupport.isVisible = true
            }
            DialogType.NEW_SEARCH_SECOND -> {
                binding.title.text =
                    getString(R.string.search_second_title)
                binding.titleSupport.text =
                    getString(R.string.search_second_title_support)
                binding.description.text =
                    getString(R.string.search_second_description)
                binding.yes.text =
                    getString(R.string.search_second_confirm)
                binding.dialogNoLayout.isVisible = false
                binding.titleSupport.isVisible = true
            }
            else -> {}
        }
    }

    /**
     * Finds the first child fragment of the activity's nav host and calls onScanClick only if that
     * fragment implements MainActivity.OnScanClickListener; otherwise nothing happens. A missing
     * nav host or an empty fragment list also ends in no call, because of the safe calls.
     */
    private fun openScan() {
        val navHost = requireActivity()
            .supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_main)

        val currentFragment = navHost?.childFragmentManager?.fragments?.firstOrNull()

        if (currentFragment is MainActivity.OnScanClickListener) {
            currentFragment.onScanClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
