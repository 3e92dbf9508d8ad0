/*
 * Inflates the home layout through view binding and wires its two buttons: one starts
 * LoginActivity and the other starts RegisterActivity, with this screen left underneath.
 */
package com.belderel.appmybox.view

import android.content.Intent
import android.os.Bundle
import com.belderel.appmybox.databinding.ActivityHomeBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Signed-out start: the only way into login and registration.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    /**
     * Assigned in onCreate before either click listener can read it.
     */
    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation comes first because setContentView takes the binding's root.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.contentHome.login.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        binding.contentHome.register.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
    }
}
