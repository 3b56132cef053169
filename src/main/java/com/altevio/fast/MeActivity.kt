/*
 * Shows rate, share, privacy and terms buttons that each send an intent, plus a settings button
 * that closes the screen. open sends ACTION_VIEW inside a catch, while share goes through a system
 * chooser. The rate and share links are built from the running package name, so MeTest expects
 * details?id=com.altevio.fast.
 */
package com.altevio.fast

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ActivityMeBinding

class MeActivity : AppCompatActivity() {

    /**
     * Like ProxyInfoActivity's store page: a link that no app handles does nothing.
     */
    private fun open(link: String) {
        try {
            // FLAG_ACTIVITY_NEW_TASK starts the viewer as its own task.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (ignored: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.buttonSetting.setOnClickListener { finish() }
        // The market: scheme opens the store app's page for this package.
        binding.buttonRate.setOnClickListener { open("market://details?id=$packageName") }
        binding.buttonShare.setOnClickListener {
            // The shared text is the web store link, so receivers can open it without the store
            // app.
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
            // A null title keeps the chooser's default heading; MeTest unwraps the SEND intent
            // from the chooser's EXTRA_INTENT.
            startActivity(Intent.createChooser(send, null))
        }
        binding.buttonPrivacy.setOnClickListener { open(getString(R.string.privacy_url)) }
        binding.buttonTerms.setOnClickListener { open(getString(R.string.terms_url)) }
    }
}
