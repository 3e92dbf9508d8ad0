/*
 * Pages should be created through newInstance, because onCreateView calls requireArguments and
 * fails on a fragment built without arguments. The stored index must be 0 to 3. Any other value
 * makes the LAYOUTS lookup throw ArrayIndexOutOfBoundsException.
 */
package com.belderel.appmybox.view.ui.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belderel.appmybox.R

/**
 * One wizard page; its position picks the layout fragment_wizard_0 to fragment_wizard_3.
 */
class WizardFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LAYOUTS[requireArguments().getInt(ARG_POSITION)], container, false)

    companion object {
        private const val ARG_POSITION = "position"
        private val LAYOUTS = intArrayOf(
            R.layout.fragment_wizard_0,
            R.layout.fragment_wizard_1,
            R.layout.fragment_wizard_2,
            R.layout.fragment_wizard_3
        )

        fun newInstance(position: Int): Fragment = WizardFragment().apply {
            arguments = Bundle().apply { putInt(ARG_POSITION, position) }
        }
    }
}
