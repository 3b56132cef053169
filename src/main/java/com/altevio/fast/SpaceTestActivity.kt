/*
 * Shows a spinning image and runs a 100-step wait while ad slot C loads, then shows slot C and
 * moves on to SpaceTestInfoActivity. The step delay in time is shared between the loop and the
 * slot C load callback, which shortens it, so a loaded ad ends the wait sooner.
 */
package com.altevio.fast

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads.LoadListener
import app.databinding.ActivitySpaceTestBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpaceTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = ActivitySpaceTestBinding.inflate(layoutInflater)
        setContentView(root.root)
        root.buttonSetting.setOnClickListener {
            onBackPressed()
        }
        val anim = ObjectAnimator.ofFloat(root.infoImage, "rotation", 0f, 360f)
        anim.duration = 800
        anim.repeatCount = ObjectAnimator.INFINITE
        anim.repeatMode = ObjectAnimator.RESTART
        anim.start()


        // count goes from 0 to 100 and the loop stops at 100, so there are 100 delays: 100 × 100
        // ms = 10 s with no ad load, about 100 × 16 ms = 1.6 s with an immediate one.
        var count = 0
        var time: Long = 100
        SpaceApplication.pendingAction = null

        // Starts loading slot E with no callback.
        SpaceApplication.slotE.load(null)
        // Integer division turns 100 ms into 16 ms, and a second onDone would turn it into 2 ms.
        SpaceApplication.slotC.load(object : LoadListener {
            override fun onDone() {
                // Once the ad is ready, the progress runs faster
                time /= 6
            }
        })

        lifecycleScope.launchWhenCreated {
            do {
                count++
                delay(time)
            } while (count <= 99)
            // The 300 ms pause and the show run only while resumed, so leaving the screen holds
            // them until it returns.
            lifecycleScope.launchWhenResumed {
                delay(300)
                // The move to SpaceTestInfoActivity happens only in onDone, and it forwards the
                // same flag.
                SpaceApplication.slotC.show(this@SpaceTestActivity, object : LoadListener {
                    override fun onDone() {
                        val intent = Intent(
                            this@SpaceTestActivity,
                            SpaceTestInfoActivity::class.java
                        )
                        intent.putExtra("", getIntent().getBooleanExtra("", false))
                        startActivity(intent)
                        finish()
                    }
                })
            }
        }
    }
}
