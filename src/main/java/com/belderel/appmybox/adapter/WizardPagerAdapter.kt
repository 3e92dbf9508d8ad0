/*
 * Supplies a ViewPager2 with four pages, each a new WizardFragment built from its page index 0 to
 * 3, which FragmentStateAdapter creates and restores as needed.
 */
package com.belderel.appmybox.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belderel.appmybox.view.ui.wizard.WizardFragment

/**
 * Adapter for slider pages.
 *
 */
class WizardPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    private val NUM_PAGES = 4
    override fun getItemCount(): Int = NUM_PAGES
    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance in createFragment(int)
        return WizardFragment.newInstance(position)
    }
}
