/*
 * Shows a consent dialog with three checkboxes for essentials, marketing and statistics. The yes
 * button reports result true with the three checked states under RESULT and dismisses. Cancel
 * reports result false only, and allow-all just ticks every box without closing. The description
 * is built from an HTML string, and each occurrence of the privacy policy phrase becomes a link.
 * That link, like the three policy buttons, opens a TextViewDialogFragment of the matching
 * DialogType on the activity's fragment manager, stacked over this dialog.
 */
package com.belderel.appmybox.view.ui.alert

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.FragmentTrackActivitiesDialogBinding
import com.belderel.appmybox.enums.DialogType
import dagger.hilt.android.AndroidEntryPoint
import kotlin.text.Regex

@AndroidEntryPoint
class TrackActivitiesDialogFragment : Hilt_TrackActivitiesDialogFragment() {
    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    private var _binding: FragmentTrackActivitiesDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentTrackActivitiesDialogBinding.inflate(inflater, container, false)
        val view = binding.root
        val bundle = Bundle()

        binding.yes.setOnClickListener {
            val essentials = binding.essentials.isChecked
            val marketing = binding.marketing.isChecked
            val statistics = binding.statistics.isChecked
            bundle.apply {
                putBoolean("result", true)
                putBoolean("essentials", essentials)
                putBoolean("marketing", marketing)
                putBoolean("statistics", statistics)
            }
            setFragmentResult(RESULT, bundle)
            dismiss()
        }
        // Allow-all only changes the checkboxes, so the user must still press yes for anything to
        // be reported.
        binding.allowAll.setOnClickListener {
            binding.essentials.isChecked = true
            binding.marketing.isChecked = true
            binding.statistics.isChecked = true
        }
        binding.cancel.setOnClickListener {
            // A cancel result carries no category keys, so a listener reading them gets the Bundle
            // default of false.
            bundle.putBoolean("result", false)
            setFragmentResult(RESULT, bundle)
            dismiss()
        }

        // Convert HTML text to Spannable and set it to the TextView
        val htmlText = this.getString(R.string.track_activities_description)
        // Html.fromHtml returns an immutable Spanned; valueOf wraps it in a SpannableString so
        // click spans can be added. FROM_HTML_MODE_LEGACY needs API 24 or later.
        val spannable = SpannableString.valueOf(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY))
        // Apply ClickableSpan to privacy policy mentions
        val privacyPolicyRegex = Regex("Privacy Policy|Datenschutzrichtlinie")
        // Matching runs on the plain text of the same spannable, so the match indices line up with
        // the span positions.
        for (matchResult in privacyPolicyRegex.findAll(spannable.toString())) {
            // The match range end is inclusive while setSpan wants an exclusive end; a match
            // covering 10..23 becomes a span from 10 to 24.
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Navigate to the Fragment when the "Privacy Policy" link is clicked
                    TextViewDialogFragment.newInstance(DialogType.PRIVACY_POLICY)
                        .show(
                            requireActivity().supportFragmentManager,
                            "text_view_dialog_fragment")
                }
            }, matchResult.range.first, matchResult.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The text must be set and the movement method installed for the ClickableSpan onClick to
        // fire on a tap.
        binding.description.text = spannable
        // Set movement method to handle link clicks
        binding.description.movementMethod = LinkMovementMethod.getInstance()
        // Each policy button opens the text dialog for its category on the activity's manager,
        // with the same tag as the privacy link.
        binding.marketingPolicy.setOnClickListener {
            TextViewDialogFragment.newInstance(DialogType.MARKETING)
                .show(
                    requireActivity().supportFragmentManager,
                    "text_view_dialog_fragment",)
        }
        binding.statisticsPolicy.setOnClickListener {
            TextViewDialogFragment.newInstance(DialogType.STATISTICS)
                .show(
                    requireActivity().supportFragmentManager,
                    "text_view_dialog_fragment",)
        }
        binding.essentialsPolicy.setOnClickListener {
            TextViewDialogFragment.newInstance(DialogType.ESSENTIALS)
                .show(
                requireActivity().supportFragmentManager,
                "text_view_dialog_fragment",)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding access throws.
        _binding = null
    }

    companion object {
        /**
         * The listener must register with this key.
         */
        val RESULT = "TrackActivitiesDialog_Fragment_RESULT"
    }
}
