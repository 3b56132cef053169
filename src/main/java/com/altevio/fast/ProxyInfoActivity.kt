/*
 * Shows a proxy status screen with a back button and a store-rating button, and switches to the
 * disconnected title, text and image unless the launching intent's boolean extra is true. Every
 * way out of the screen goes through onBackPressed, which finishes only when
 * SpaceApplication.slotF's listener calls onDone. While resumed, the screen asks
 * SpaceApplication.slotE to load, then fills binding.nuiAd with the space_vertical layout after
 * short delays.
 */
package com.altevio.fast

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.LoadListener
import app.databinding.ActivityProxyInfoBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProxyInfoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProxyInfoBinding

    /**
     * Calls onBackPressed rather than finish, so the settings button and system back both wait for
     * slotF before closing.
     */
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun openStorePage(view: View) {
        // If no activity handles the market URI, startActivity throws, the exception is caught,
        // and the tap does nothing.
        try {
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("market://details?id=${packageName}"))
            // NEW_TASK opens the store app in its own task.
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(myAppLinkToMarket)
        } catch (anfe: Exception) {
        }
    }

    // Shows the full-screen ad first and closes the screen once it is done
    override fun onBackPressed() {
        SpaceApplication.slotF.show(this, object : LoadListener {
            override fun onDone() {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProxyInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.buttonSetting.setOnClickListener { onBackClicked(it) }
        binding.buttonRate.setOnClickListener { openStorePage(it) }
        // The default of false means a missing extra also gives the disconnected state.
        if (!intent.getBooleanExtra("", false)) {
            binding.textTitle.text = "Disconnected"
            binding.infoText.text =
                "The service is over, please support us, we will continue to update the quality VPN nodes and provide quality service！"
            binding.infoImage.setImageResource(R.drawable.info_disconnected)
        }
        // Clears SpaceApplication's pending action each time this screen is created.
        SpaceApplication.pendingAction = null
        lifecycleScope.launch {
            // repeatOnLifecycle reruns this block on every return to RESUMED, so slotE.load is
            // requested again each time the screen resumes.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(100)
                lifecycleScope.launchWhenResumed {
                    SpaceApplication.slotE.load(object : LoadListener {
                        override fun onDone() {
                            lifecycleScope.launchWhenResumed {
                                delay(100)
                                lifecycleScope.launchWhenResumed {
                                    delay(100)
                                    SpaceApplication.slotE.populate(
                                        binding.nuiAd,
                                        object : LoadListener {
                                            override fun onDone() {
                                                // When populate reports done, the ad container is
                                                // emptied.
                                                binding.nuiAd.removeAllViews()
                                            }
                                        },
                                        R.layout.space_vertical
                                    )
                                }
                            }
                        }
                    })
                }
            }
        }
    }
}
