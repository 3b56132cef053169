/*
 * Plays the boost animations and preloads two ad slots. When the main animation ends, it shows
 * slotD and then opens AlteVioInfoActivity with the connection flag this screen was started with.
 * The settings button backs out before that happens. Finishing right after starting the result
 * screen keeps this animation screen out of the back stack.
 */
package com.altevio.fast

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ActivityAlteVioBinding

class AlteVioActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = ActivityAlteVioBinding.inflate(layoutInflater)
        setContentView(root.root)
        root.buttonSetting.setOnClickListener {
            onBackPressed()
        }
        SpaceApplication.pendingAction = null
        // Both loads start with no listener, so slotD can be ready by the time the animation ends;
        // BoostTest waits five seconds for that end.
        SpaceApplication.slotE.load(null)
        SpaceApplication.slotD.load(null)

        // When the boost run ends, slotD is shown and the result screen gets the same flag.
        root.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The lambda runs once slotD's flow is done. AdsTest shows that show calls it at
                // once when nothing is loaded, so the next screen still opens.
                SpaceApplication.slotD.show(this@AlteVioActivity) {
                    val intent = Intent(this@AlteVioActivity, AlteVioInfoActivity::class.java)
                    intent.putExtra("", getIntent().getBooleanExtra("", false))
                    startActivity(intent)
                    finish()
                }
            }
        })
        // The listener is attached before play starts, so the end of animationView cannot be
        // missed; animationViewAlt has no listener and does not decide when the screen moves on.
        root.animationViewAlt.playAnimation()
        root.animationView.playAnimation()
    }
}
