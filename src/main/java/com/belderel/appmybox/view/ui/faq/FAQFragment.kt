/*
 * Builds the FAQ screen as sixteen collapsible question rows. Each row's views are found by names
 * built from the row's index, and tapping a row shows or hides its answer and flips its arrow
 * icon. The binding exists only from onCreateView until onDestroyView clears it, and the binding
 * getter throws IllegalStateException if it is read outside that span.
 */
package com.belderel.appmybox.view.ui.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.FragmentFaqBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FAQFragment : Hilt_FAQFragment() {

    private var _binding: FragmentFaqBinding? = null
    private val binding: FragmentFaqBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFaqBinding.inflate(inflater, container, false)
        val view = binding.root

        // For index 3 the lookups resolve the ids named faq3, answer3 and arrow3. The layout must
        // contain all three views for every index from 1 to 16, or the non-null assertions below
        // throw.
        for(i in 1..16) {
            val faq = resources.getIdentifier("faq$i", "id", binding.root.context.packageName)
            val faqAnswer = resources.getIdentifier("answer$i", "id", binding.root.context.packageName)
            val faqArrow =
                resources.getIdentifier("arrow$i", "id", binding.root.context.packageName)

            // Declared inside the loop, so each row has its own counter. The first tap sees 0,
            // shows the answer and points the arrow up; the second tap sees 1 and collapses it
            // again.
            var click = 0

            binding.root.findViewById<View>(faq)!!.setOnClickListener {
                binding.root.findViewById<View>(faqAnswer)!!.visibility = if(click % 2 == 0) View.VISIBLE else View.GONE
                if (click % 2 == 0) {
                    binding.root.findViewById<ImageView>(faqArrow)!!.setImageResource(R.drawable.ic_arrow_up)
                } else {
                    binding.root.findViewById<ImageView>(faqArrow)!!.setImageResource(R.drawable.ic_arrow_down)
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
