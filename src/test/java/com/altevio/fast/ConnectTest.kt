/*
 * Drives connecting and disconnecting from the main button, through the VPN permission, the engine
 * state and the result screen. Each test adds the profiles it needs and starts the app. It then
 * reads the button image, the session's server address and the ProxyInfoActivity title. The cases
 * are a full connect then disconnect, a refused permission and an empty profile list.
 */
package com.altevio.fast

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.github.shadowsocks.bg.BaseService
import connection.ConnectionManager
import control.ProxyController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ConnectTest : AppTest() {

    /**
     * The button's drawable resource stands for the state: main_connect, main_disconnect or
     * main_connected.
     */
    private fun MainActivity.proxyImage() =
        shadowOf(findViewById<ImageView>(R.id.button_proxy).drawable).createdFromResId

    private fun ProxyInfoActivity.title() = findViewById<TextView>(R.id.text_title).text.toString()

    @Test
    fun connectsThenDisconnectsReachingTheInfoScreenEachTime() {
        addProfile("Japan", "Tokyo", "192.0.2.7")
        val main = startApp()

        pressConnect(main)
        val connected = next<ProxyInfoActivity>()
        assertTrue(connected.intent.getBooleanExtra("", false))
        assertEquals("Connected", connected.title())
        assertEquals(BaseService.State.Connected, ProxyController.state)
        assertEquals("192.0.2.7", ConnectionManager.currentSession()?.server()?.address)
        assertEquals(R.drawable.main_connected, main.proxyImage())

        // The result screen's native ad is bound once a second has passed.
        idle(1)
        assertEquals(1, connected.findViewById<ViewGroup>(R.id.nui_ad).childCount)
        connected.findViewById<ImageView>(R.id.button_rate).performClick()
        assertEquals(Uri.parse("market://details?id=com.altevio.fast"), shadowOf(app).nextStartedActivity.data)
        // isFinishing is checked only after the looper has run.
        connected.onBackPressed()
        idle()
        assertTrue(connected.isFinishing)

        main.findViewById<ImageView>(R.id.button_proxy).performClick()
        // Right after the press, before the ten seconds pass, the button already shows
        // main_disconnect.
        assertEquals(R.drawable.main_disconnect, main.proxyImage())
        idle(10)
        val disconnected = next<ProxyInfoActivity>()
        // The default is true, so a missing extra fails the check.
        assertEquals(false, disconnected.intent.getBooleanExtra("", true))
        assertEquals("Disconnected", disconnected.title())
        assertEquals(BaseService.State.Stopped, ProxyController.state)
        assertEquals(R.drawable.main_connect, main.proxyImage())
    }

    @Test
    fun refusedPermissionBringsTheButtonBack() {
        addProfile("Japan", "Tokyo", "192.0.2.7")
        val main = startApp()
        pressConnect(main, granted = false)

        assertEquals(R.drawable.main_connect, main.proxyImage())
        // No result screen is started after a refusal.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(ProxyController.state.canStop)
    }

    @Test
    fun withNoProfilesTheEngineStops() {
        val main = startApp()
        pressConnect(main)

        // With no server to use, the engine ends in Stopped, and the result screen still opens as
        // Disconnected.
        assertEquals(BaseService.State.Stopped, ProxyController.state)
        assertEquals(R.drawable.main_connect, main.proxyImage())
        assertEquals("Disconnected", next<ProxyInfoActivity>().title())
    }
}
