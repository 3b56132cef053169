/*
 * Checks the ad loaders against the daily counts stored in AdSlot.prefs. Each test starts from a
 * cleared store and a started app, so the start ad and the home ad have already run. Helpers read
 * and write the day's JSON counts and build interstitial loaders with placement "test". The tests
 * cover counting, the fall-through over placement units, single showing, native binding with click
 * counting, and the daily limits.
 */
package com.altevio.fast

import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ads.AdSlot
import app.ads.InterstitialLoader
import app.ads.NativeAdLoader
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date

class AdsTest : AppTest() {
    private lateinit var main: MainActivity

    /**
     * Counts are stored under a key for the current date, so each new day begins with an empty
     * record.
     */
    private val today get() = SimpleDateFormat("MM_dd_yy").format(Date())

    private fun counts() = JSONObject(AdSlot.prefs.getString(today, "{}")!!)

    private fun setCounts(json: String) {
        // commit writes synchronously, so the next load already reads the new counts.
        AdSlot.prefs.edit().putString(today, json).commit()
    }

    private fun interstitial(vararg placements: String) = InterstitialLoader(app).apply {
        adSlot.placement = "test"
        adSlot.placements.addAll(placements)
    }

    /** Whether slotC loads an ad under the given counts; its listener is told either way. */
    private fun slotCLoads(json: String): Boolean {
        setCounts(json)
        val slot = SpaceApplication.slotC
        // Cleared first, so an ad left over from startup cannot make the result true.
        slot.adSlot.loadedItem = null
        var told = 0
        slot.load { told++ }
        idle()
        // A load and a refused load each tell the listener exactly once.
        assertEquals(1, told)
        return slot.adSlot.loadedItem != null
    }

    @Before
    fun start() {
        main = startApp()
    }

    @Test
    fun theStartAdAndTheHomeAdAreCountedOnce() {
        assertEquals(1, counts().getInt("Sproxy_lo"))
        assertEquals(1, counts().getInt("Sproxy_hm"))
        assertEquals(1, main.findViewById<LinearLayoutCompat>(R.id.nui_ad).childCount)
    }

    @Test
    fun waterfallMovesOnAndTellsTheListenerOnce() {
        var told = 0
        // Two units: the loaded ad's unit id shows that the loader fell through to the second.
        val second = interstitial("", "unit-2")
        second.load { told++ }
        idle()
        assertEquals(1, told)
        assertEquals("unit-2", second.adSlot.loadedItem?.adUnitId)

        val none = interstitial("", "")
        none.load { told++ }
        idle()
        assertEquals(2, told)
        assertNull(none.adSlot.loadedItem)

        // With no units, the listener is told before any idle, during the call itself.
        interstitial().load { told++ }
        assertEquals(3, told)

        // A call during an attempt only replaces the listener.
        var first = 0
        // The first listener is never told, because the second call replaced it while the attempt
        // was running.
        val busy = interstitial("unit-3")
        busy.load { first++ }
        busy.load { told++ }
        idle()
        assertEquals(0, first)
        assertEquals(4, told)
    }

    @Test
    fun interstitialIsShownOnceAndCounted() {
        val loader = interstitial("unit")
        loader.load(null)
        idle()
        var done = 0
        // The close arrives later on the looper, so done stays 0 until idle.
        loader.show(main) { done++ }
        assertEquals(0, done)
        idle()
        assertEquals(1, done)
        assertEquals(1, counts().getInt("test"))
        // Nothing is loaded any more, so show tells done at once and the count for "test" stays 1.
        loader.show(main) { done++ }
        assertEquals(2, done)
        assertEquals(1, counts().getInt("test"))
    }

    @Test
    fun nativeAdIsBoundCountedAndItsClickCounted() {
        val loader = NativeAdLoader(app).apply {
            adSlot.placement = "native"
            adSlot.placements.add("unit-n")
        }
        val container = LinearLayoutCompat(main)
        var clicked = 0
        // Before a load, populate adds nothing to the container.
        loader.populate(container, { clicked++ }, R.layout.space_vertical)
        assertEquals(0, container.childCount)

        loader.load(null)
        idle()
        loader.populate(container, { clicked++ }, R.layout.space_vertical)
        assertEquals(1, container.childCount)
        assertEquals("unit-n", container.findViewById<TextView>(R.id.uni_content).text)
        assertEquals(1, counts().getInt("native"))
        container.findViewById<TextView>(R.id.uni_action).performClick()
        assertEquals(1, clicked)
        // A click is counted under the placement name with "spa" appended.
        assertEquals(1, counts().getInt("nativespa"))
    }

    @Test
    fun dailyLimitsPerSlotAndAcrossAllSix() {
        // Limits checked below: 10 shows and 2 clicks of slotC still allow a load, while an 11th
        // show or a 3rd click stops it. Across the six slots, 50 shows pass and a 51st blocks; 8
        // clicks pass and a 9th blocks.
        assertTrue(slotCLoads("""{"Sproxy_Vc":10,"Sproxy_Vcspa":2}"""))
        assertFalse(slotCLoads("""{"Sproxy_Vc":11}"""))
        assertFalse(slotCLoads("""{"Sproxy_Vcspa":3}"""))
        assertTrue(slotCLoads("""{"Sproxy_lo":10,"Sproxy_hm":10,"Sproxy_Vc":10,"Sproxy_Ac":10,"Sproxy_resN":10}"""))
        assertFalse(slotCLoads("""{"Sproxy_lo":10,"Sproxy_hm":10,"Sproxy_Vc":10,"Sproxy_Ac":10,"Sproxy_resN":10,"Sproxy_bk":1}"""))
        assertTrue(slotCLoads("""{"Sproxy_lospa":2,"Sproxy_hmspa":2,"Sproxy_Acspa":2,"Sproxy_bkspa":2}"""))
        assertFalse(slotCLoads("""{"Sproxy_lospa":2,"Sproxy_hmspa":2,"Sproxy_Acspa":2,"Sproxy_bkspa":2,"Sproxy_resNspa":1}"""))
        // Stored counts that cannot be parsed do not block loading.
        assertTrue(slotCLoads("not json"))
    }
}
