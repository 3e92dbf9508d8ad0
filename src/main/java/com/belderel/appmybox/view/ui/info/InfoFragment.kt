/*
 * Builds the info screen. It fills the first answer with fixed text, makes links in the second
 * answer tappable, and turns three question rows into expand/collapse toggles whose views are
 * found by names built from the row index. The binding is valid only from onCreateView until
 * onDestroyView clears it, and reading it outside that span throws IllegalStateException.
 */
package com.belderel.appmybox.view.ui.info

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.FragmentInfoBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InfoFragment : Hilt_InfoFragment() {

    private var _binding: FragmentInfoBinding? = null
    private val binding: FragmentInfoBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentInfoBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.contentInfo.answer1.text = " 4.3.1 (3973)"
        // LinkMovementMethod passes taps on link spans in answer2 to those links; without it the
        // links would show but not respond.
        binding.contentInfo.answer2.movementMethod = LinkMovementMethod.getInstance()

        // Ids are resolved by name, so index 2 looks up info2, answer2 and arrow2. If any of these
        // views is missing, the !! below throws.
        for(i in 1..3) {
            val info = resources.getIdentifier("info$i", "id", binding.root.context.packageName)
            val infoAnswer = resources.getIdentifier("answer$i", "id", binding.root.context.packageName)
            val infoArrow =
                resources.getIdentifier("arrow$i", "id", binding.root.context.packageName)

            // One counter per row, captured by that row's listener. An even count expands the
            // answer with an up arrow, and an odd count collapses it with a down arrow.
            var click = 0

            binding.root.findViewById<View>(info)!!.setOnClickListener {
                binding.root.findViewById<View>(infoAnswer)!!.visibility = if(click % 2 == 0) View.VISIBLE else View.GONE
                if (click % 2 == 0) {
                    binding.root.findViewById<ImageView>(infoArrow)!!.setImageResource(R.drawable.ic_arrow_up)
                } else {
                    binding.root.findViewById<ImageView>(infoArrow)!!.setImageResource(R.drawable.ic_arrow_down)
                }
                click++
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
