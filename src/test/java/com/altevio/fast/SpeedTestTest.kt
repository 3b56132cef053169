/*
 * Runs the speed test from the main screen, with and without the VPN, and checks the result
 * screen. runTest presses the test button with touch events, waits out the five-second test screen
 * and checks its connection flag. It then returns the next screen. The connected case also checks
 * the server fields, the native ad and the live rates fed through ShadowTrafficStats.
 */
package com.altevio.fast

import android.text.format.Formatter
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.github.shadowsocks.bg.BaseService
import control.ProxyController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTrafficStats

class SpeedTestTest : AppTest() {

    private fun SpaceTestInfoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun runTest(main: MainActivity, connected: Boolean): SpaceTestInfoActivity {
        val button = main.findViewById<View>(R.id.button_test)
        // The button is pressed with a down and then an up touch event at (1, 1), rather than with
        // performClick.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        idle()
        val test = next<SpaceTestActivity>()
        assertEquals(connected, test.intent.getBooleanExtra("", !connected))
        idle(5)
        assertTrue(test.isFinishing)
        // The type is inferred from the return type, so next asserts that the screen is a
        // SpaceTestInfoActivity.
        return next()
    }

    @Before
    fun server() {
        addProfile("Australia", "Sydney", "192.0.2.40")
    }

    @Test
    fun connectedTestShowsTheServerAndTheRates() {
        val main = startApp()
        pressConnect(main)
        next<ProxyInfoActivity>()

        val info = runTest(main, true)
        assertEquals("192.0.2.40", info.text(R.id.text_ip))
        assertEquals("Sydney", info.text(R.id.text_city))
        assertEquals("Australia", info.text(R.id.text_country))
        assertEquals(R.drawable.tool_test_connected, shadowOf(info.findViewById<ImageView>(R.id.image).drawable).createdFromResId)
        assertEquals(View.GONE, info.findViewById<View>(R.id.button).visibility)
        idle(1)
        assertEquals(1, info.findViewById<ViewGroup>(R.id.nui_ad).childCount)

        // The totals rise by 300,000 bytes received and 40,000 sent, then one second passes. The
        // screen shows those amounts per second, so the rates come from the change over that
        // second.
        ShadowTrafficStats.setTotalRxBytes(android.net.TrafficStats.getTotalRxBytes().toInt() + 300_000)
        ShadowTrafficStats.setTotalTxBytes(android.net.TrafficStats.getTotalTxBytes().toInt() + 40_000)
        idle(1)
        assertEquals(Formatter.formatFileSize(info, 300_000) + "/s", info.text(R.id.text_down))
        assertEquals(Formatter.formatFileSize(info, 40_000) + "/s", info.text(R.id.text_up))

        info.onBackPressed()
        idle()
        assertTrue(info.isFinishing)
    }

    @Test
    fun withoutTheVpnTheMainButtonConnects() {
        val main = startApp()
        val info = runTest(main, false)
        // Without a connection, the IP field shows "-" and the connect button is visible.
        assertEquals("-", info.text(R.id.text_ip))
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.button).visibility)

        info.findViewById<View>(R.id.button).performClick()
        assertTrue(info.isFinishing)
        // The button's connect request arrives on main and is answered there.
        answerVpnPermission(main, true)
        idle(10)
        assertEquals(BaseService.State.Connected, ProxyController.state)
    }
}
