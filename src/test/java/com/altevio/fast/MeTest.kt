/*
 * Opens the Me screen from the main screen, checks the intent each button starts, then checks that
 * the setting button closes the screen. press clicks a button and returns the latest intent the
 * app started, so each check reads the result of that one click.
 */
package com.altevio.fast

import android.content.Intent
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MeTest : AppTest() {

    @Test
    fun eachButtonSendsItsIntentAndSettingCloses() {
        val main = startApp()
        main.findViewById<View>(R.id.button_me).performClick()
        val me = next<MeActivity>()
        fun press(id: Int): Intent {
            me.findViewById<View>(id).performClick()
            return shadowOf(app).nextStartedActivity
        }

        assertEquals(Uri.parse(me.getString(R.string.privacy_url)), press(R.id.button_privacy).data)
        assertEquals(Uri.parse(me.getString(R.string.terms_url)), press(R.id.button_terms).data)
        val rate = press(R.id.button_rate)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse("market://details?id=com.altevio.fast"), rate.data)
        val chooser = press(R.id.button_share)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated on newer APIs, and its warning
        // is silenced here.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Only the end of the shared text is checked: the store link for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.altevio.fast"))

        me.findViewById<View>(R.id.setting).performClick()
        assertTrue(me.isFinishing)
    }
}
