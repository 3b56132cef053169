/*
 * Runs the boost screen from the main screen, with and without the VPN, and checks the result
 * screen. boost presses the button, lets the five-second animation and slotD finish, checks the
 * connection flag on the result screen and returns that screen. Each test starts with one profile,
 * so connecting has a server.
 */
package com.altevio.fast

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.shadowsocks.bg.BaseService
import control.ProxyController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BoostTest : AppTest() {

    private fun boost(main: MainActivity, connected: Boolean): AlteVioInfoActivity {
        main.findViewById<View>(R.id.button_boost).performClick()
        val boost = next<AlteVioActivity>()
        idle(5)
        assertTrue(boost.isFinishing)
        val info = next<AlteVioInfoActivity>()
        // The default is the opposite of the expected value, so a missing extra fails the check.
        assertEquals(connected, info.intent.getBooleanExtra("", !connected))
        return info
    }

    /**
     * Reads which drawable resource the ImageView was created from.
     */
    private fun AlteVioInfoActivity.image(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    @Before
    fun server() {
        addProfile("United States", "Dallas", "192.0.2.50")
    }

    @Test
    fun boostWhileConnectedCompletesAndLeadsToTheSpeedTest() {
        val main = startApp()
        pressConnect(main)
        next<ProxyInfoActivity>()

        val info = boost(main, true)
        assertEquals("Boost complete", info.findViewById<TextView>(R.id.text_boost).text)
        assertEquals(R.drawable.tool_boost_over, info.image(R.id.image_boost))
        assertEquals(R.drawable.tool_test_connected, info.image(R.id.image))
        // The connect offer is hidden when the VPN is already connected.
        assertEquals(View.GONE, info.findViewById<View>(R.id.button).visibility)

        info.findViewById<View>(R.id.button_test).performClick()
        // The speed test opens with the connected flag set, and the result screen closes.
        assertTrue(next<SpaceTestActivity>().intent.getBooleanExtra("", false))
        assertTrue(info.isFinishing)
    }

    @Test
    fun boostWithoutTheVpnOffersToConnect() {
        val main = startApp()
        val info = boost(main, false)
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.button).visibility)

        info.findViewById<View>(R.id.button_rate).performClick()
        assertEquals(Uri.parse("market://details?id=com.altevio.fast"), shadowOf(app).nextStartedActivity.data)
        // The connect button closes the result screen, and its VPN permission request lands on
        // main, where it is answered.
        info.findViewById<View>(R.id.button).performClick()
        assertTrue(info.isFinishing)
        answerVpnPermission(main, true)
        idle(10)
        assertEquals(BaseService.State.Connected, ProxyController.state)
    }
}
