/*
 * Runs a paged onboarding wizard. A ViewPager2 is filled by WizardPagerAdapter and linked to a
 * circle indicator. One action button changes its label and behaviour depending on whether the
 * current page is the last one. The page-change callback sets the label. The click listener moves
 * forward one page, or on the last page opens MainActivity in a fresh task.
 */
package com.belderel.appmybox.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.WizardPagerAdapter
import com.belderel.appmybox.databinding.ActivityWizardBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WizardActivity : Hilt_WizardActivity() {

    lateinit var binding: ActivityWizardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWizardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val viewPager = binding.contentWizard.viewPager
        viewPager.adapter = WizardPagerAdapter(this)

        val viewPagerIndicator = binding.contentWizard.viewPagerIndicator

        // Set the ViewPager for the CircleIndicator
        viewPagerIndicator.setViewPager(viewPager)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The last index is itemCount - 1. With three pages, position 2 shows the start
                // label and positions 0 and 1 show the next label.
                when (viewPager.currentItem) {
                    (viewPager.adapter as WizardPagerAdapter).itemCount - 1 -> {
                        binding.contentWizard.action.text = resources.getText(R.string.wizard_start)
                    }
                    else -> {
                        binding.contentWizard.action.text = resources.getText(R.string.wizard_next)
                    }
                }
            }
        })

        binding.contentWizard.action.setOnClickListener {
            when (viewPager.currentItem) {
                (viewPager.adapter as WizardPagerAdapter).itemCount - 1 -> {
                    val intent = Intent(baseContext, MainActivity::class.java)
                    // Clearing the task removes this wizard from the back stack, so pressing Back
                    // in MainActivity does not return here.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
                else -> {
                    // This scrolls with animation, and the page-change callback above then
                    // relabels the button.
                    binding.contentWizard.viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                }
            }
        }
    }

}
