/*
 * Checks what a cold start leaves behind: six ad loaders, Firebase set up with the app context and
 * a remote-config fetch interval, and the start ad shown and closed. It also checks the location
 * carousel. Two profiles are added first, one with a country that has no known flag.
 */
package com.altevio.fast

import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.ads.InterstitialLoader
import app.ads.NativeAdLoader
import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.remoteconfig.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun startBuildsTheSlotsShowsTheStartAdAndListsTheLocations() {
        addProfile("United States", "New York", "192.0.2.1")
        addProfile("Atlantis", "Poseidonia", "192.0.2.2")
        val main = startApp()

        val slots = with(SpaceApplication) { listOf(slotA, slotB, slotC, slotD, slotE, slotF) }
        assertEquals(listOf(InterstitialLoader::class, NativeAdLoader::class, InterstitialLoader::class,
            InterstitialLoader::class, NativeAdLoader::class, InterstitialLoader::class), slots.map { it::class })
        val adSlots = slots.map { (it as? InterstitialLoader)?.adSlot ?: (it as NativeAdLoader).adSlot }
        // Placements in slot order, slotA through slotF.
        assertEquals(listOf("Sproxy_lo", "Sproxy_hm", "Sproxy_Vc", "Sproxy_Ac", "Sproxy_resN", "Sproxy_bk"), adSlots.map { it.placement })
        // slotD and slotF have no units, and every other slot has one.
        assertEquals(listOf(1, 1, 1, 0, 1, 0), adSlots.map { it.placements.size })
        assertEquals(app, Firebase.app.applicationContext)
        assertEquals(1080L, Firebase.remoteConfig.configSettings?.minimumFetchIntervalInSeconds)

        // The start ad was shown once and its screen closed.
        assertTrue(startAd.isFinishing)

        // The carousel holds the smart item, which is null, followed by each profile in the order
        // it was added.
        assertEquals(3, main.findViewById<ViewPager2>(R.id.list).adapter!!.itemCount)
        val items = MainActivity.getItemsValue()
        assertEquals(listOf(null, "United States", "Atlantis"), items.map { it?.name })
        // Atlantis has no matching flag and gets main_icon_auto.
        assertEquals(listOf(R.drawable.space_item_us, R.drawable.main_icon_auto), items.drop(1).map { it.iconRes })
        assertEquals(main.getString(R.string.smart_location), main.findViewById<TextView>(R.id.text_title).text)
        // The home native ad (slotB) is bound.
        assertEquals(1, main.findViewById<ViewGroup>(R.id.nui_ad).childCount)
    }
}
