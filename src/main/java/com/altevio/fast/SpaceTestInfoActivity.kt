/*
 * Shows the current connection's server details and, when the screen is opened as connected, its
 * live download and upload rates, while loading a native ad into nuiAd. onCreate inflates the
 * binding, wires the two buttons, fills address, city and country from ConnectionManager's
 * session, and observes MainActivity.statsData. Going back runs through onBackPressed, which shows
 * the slotF interstitial and finishes only from its callback. The exit button instead sets
 * MainActivity.speedMode to NormalForce and finishes at once. slotE is loaded on each entry to
 * RESUMED and populated 200 ms after it reports done.
 */
package com.altevio.fast

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.LoadListener
import connection.ConnectionManager
import app.databinding.ActivitySpaceTestInfoBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpaceTestInfoActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or callback reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySpaceTestInfoBinding

    /**
     * The unused View parameter lets this serve as a View.OnClickListener method reference;
     * routing through onBackPressed makes the back button show the slotF ad too.
     */
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onExitClicked(view: View) {
        // Unlike the back path, this closes without showing slotF.
        MainActivity.speedMode.value =
            SpeedMode.NormalForce
        finish()
    }
    override fun onBackPressed() {
        // Закрываем экран после показа рекламы
        SpaceApplication.slotF.show(
            this,
            object : LoadListener {
                // finish runs only here, so the screen stays open until slotF calls onDone.
                override fun onDone() {
                    finish()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpaceTestInfoBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        binding.buttonSetting.setOnClickListener(this::onBackClicked)
        binding.buttonMain.setOnClickListener(this::onExitClicked)
        // The server fields, connected image, hidden main button and rate observer are set up only
        // in this branch; otherwise the layout defaults stay.
        if (intent.getBooleanExtra("", false)) {
            // A null session or a null server leaves the three text fields unchanged.
            ConnectionManager.currentSession()?.let { s ->
                s.server()?.let {
                    binding.textIp.text = it.address
                    binding.textCity.text = it.city
                    binding.textCountry.text = it.country
                }
            }
            binding.image.setImageResource(
                R.drawable.tool_test_connected
            )
            binding.buttonMain.visibility = View.GONE

            // Теперь нужно подписаться на информацию о соединении
            MainActivity.statsData.observe(this) {
                // The download rate goes to textDown and the upload rate to textUp, each as a
                // byte size followed by "/s".
                binding.textDown.text = "${
                    Formatter.formatFileSize(
                        this,
                        it.downloadRate
                    )
                }/s"
                binding.textUp.text = "${
                    Formatter.formatFileSize(
                        this,
                        it.uploadRate
                    )
                }/s"
            }

        }
        // This runs on every creation, including recreation after a configuration change.
        SpaceApplication.pendingAction = null
        lifecycleScope.launch {
            // The block restarts each time the activity enters RESUMED, so a slotE load is
            // requested on every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(
                    100
                )
                // Launched on lifecycleScope rather than the repeat block, this is suspended
                // rather than cancelled when the activity leaves RESUMED.
                lifecycleScope.launchWhenResumed {
                    SpaceApplication.slotE.load(
                        object : LoadListener {
                            override fun onDone() {
                                // Two nested 100 ms delays, each run only while resumed, put 200
                                // ms between load completion and populate.
                                lifecycleScope.launchWhenResumed {
                                    delay(
                                        100
                                    )
                                    lifecycleScope.launchWhenResumed {
                                        delay(
                                            100
                                        )
                                        // Fills nuiAd using the space_vertical layout; this
                                        // listener's onDone empties the container by removing all
                                        // its child views.
                                        SpaceApplication.slotE.populate(
                                            binding.nuiAd, object : LoadListener {
                                                override fun onDone() {
                                                    binding.nuiAd.removeAllViews()
                                                }
                                            }, R.layout.space_vertical
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
