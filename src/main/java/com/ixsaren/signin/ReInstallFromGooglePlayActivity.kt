/*
 * Shows a single button that opens this app's store listing, identified by its own package name.
 */
package com.ixsaren.signin

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityReinstallFromGooglePlayBinding

/**
 * Shown when the sign-in layout cannot be inflated (broken install): sends the user to the app's
 * store page to reinstall.
 */
class ReInstallFromGooglePlayActivity : BoostActivity() {
    companion object {
        @JvmStatic
        fun build(context: Context): Intent = Intent(context, ReInstallFromGooglePlayActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityReinstallFromGooglePlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnGoToGooglePlay.setOnClickListener {
            // Tries the store app's market URI first. If no installed activity handles it,
            // ActivityNotFoundException is caught and the same listing opens as a web page
            // instead.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
        }
    }
}
