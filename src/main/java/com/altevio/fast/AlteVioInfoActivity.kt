/*
 * Shows a result screen with four buttons and a native ad area, and closes through ad slot F on
 * Back. A boolean extra picks the normal or the "Boost complete" look and is passed on to
 * SpaceTestActivity from the test button. On each resume, ad slot E is loaded and, after short
 * delays, placed into binding.nuiAd with the space_vertical layout.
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
import app.databinding.ActivityAlteVioInfoBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlteVioInfoActivity : AppCompatActivity() {

    /**
     * Assigned only at the end of onCreate; the ad callbacks that read it run after the RESUMED
     * state, which comes after onCreate, so it is set by then.
     */
    private lateinit var binding: ActivityAlteVioInfoBinding

    /**
     * finish() runs only from the listener's onDone, so Back closes the screen only once the
     * back ad slot reports it; until then the activity stays open.
     */
    override fun onBackPressed() {
        SpaceApplication.slotF.show(this, object : LoadListener {
            override fun onDone() {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = ActivityAlteVioInfoBinding.inflate(layoutInflater)
        setContentView(root.root)

        // Goes through onBackPressed, so this button also waits for slot F before closing.
        root.buttonSetting.setOnClickListener {
            onBackPressed()
        }

        root.buttonMain.setOnClickListener {
            // Sets the shared speed mode and closes at once, without showing slot F as Back does.
            MainActivity.speedMode.value = SpeedMode.NormalForce
            finish()
        }

        root.buttonTest.setOnClickListener {
            val intent = Intent(
                this,
                SpaceTestActivity::class.java
            )
            // Passes on the boolean flag this activity received, or false when it is absent.
            intent.putExtra("", getIntent().getBooleanExtra("", false))
            startActivity(intent)
            finish()
        }

        root.buttonRate.setOnClickListener {
            // Any failure to start the store view, such as no app handling market: links, is
            // swallowed and the tap does nothing.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
            } catch (ignored: Exception) {
            }
        }

        // When the flag is set, the screen shows its completed state and hides the main button.
        if (intent.getBooleanExtra("", false)) {
            root.imageBoost.setImageResource(R.drawable.tool_boost_over)
            root.textBoost.text = "Boost complete"
            root.image.setImageResource(R.drawable.tool_test_connected)
            root.buttonMain.visibility = View.GONE
        }
        SpaceApplication.pendingAction = null

        lifecycleScope.launch {
            // The block restarts on every resume, so slot E is loaded again each time the screen
            // comes back to the foreground.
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
                                                // Empties the ad container when the populate
                                                // listener reports done.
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
        binding = root
    }
}
