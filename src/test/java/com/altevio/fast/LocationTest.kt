/*
 * Tests choosing a location through the list screen, the smart row and the main screen's carousel,
 * and the flag lookup by country name. Each test adds London and Paris, so the list holds the
 * smart row and these two servers. pick opens the list from the main screen, clicks a row and
 * checks that the list closes. A pick asks for the VPN permission on main.
 */
package com.altevio.fast

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.altevio.fast.ProxyListActivity.Item
import connection.ConnectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LocationTest : AppTest() {

    /**
     * The main title shows the chosen country or the smart-location text.
     */
    private fun MainActivity.title() = findViewById<TextView>(R.id.text_title).text.toString()

    private fun pick(main: MainActivity, row: Int): ProxyListActivity {
        main.findViewById<View>(R.id.layout_list).performClick()
        val list = next<ProxyListActivity>()
        // !! fails the test if the row has no view holder.
        list.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertTrue(list.isFinishing)
        return list
    }

    // The location list is read once a process, so every test here has the same servers.
    @Before
    fun servers() {
        addProfile("United Kingdom", "London", "192.0.2.10")
        addProfile("France", "Paris", "192.0.2.20")
    }

    @Test
    fun pickedServerIsShownAndConnectedThenAnotherReconnects() {
        val main = startApp()

        main.findViewById<View>(R.id.layout_list).performClick()
        val list = next<ProxyListActivity>()
        val rows = list.findViewById<RecyclerView>(R.id.list)
        // Three rows: the smart row at 0, then the two profiles in the order they were added.
        assertEquals(3, rows.adapter!!.itemCount)
        val smart = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(main.getString(R.string.smart_location), smart.findViewById<TextView>(R.id.name_text).text)
        // AppTest clears the selection before each test, so the smart row starts out marked.
        assertEquals(View.VISIBLE, smart.findViewById<View>(R.id.selected_icon).visibility)
        val uk = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("London", uk.findViewById<TextView>(R.id.local_text).text)
        assertEquals(R.drawable.space_item_uk, shadowOf(uk.findViewById<ImageView>(R.id.flag_image).drawable).createdFromResId)
        uk.performClick()
        assertTrue(list.isFinishing)

        // Picking a row starts a connect, so main's permission request is answered here.
        answerVpnPermission(main, true)
        idle(10)
        next<ProxyInfoActivity>()
        assertEquals("United Kingdom", main.title())
        assertEquals(R.drawable.space_item_uk, shadowOf(main.findViewById<ImageView>(R.id.image_icon).drawable).createdFromResId)
        // The carousel moves to the list row's index, 1 for London.
        assertEquals(1, main.findViewById<ViewPager2>(R.id.list).currentItem)
        assertEquals("192.0.2.10", ConnectionManager.currentSession()?.server()?.address)

        // Picking Paris while connected reconnects, and the session then points at 192.0.2.20.
        pick(main, 2)
        idle(10)
        next<ProxyInfoActivity>()
        assertEquals("France", main.title())
        assertEquals("192.0.2.20", ConnectionManager.currentSession()?.server()?.address)
        assertEquals(SpeedMode.Normal, MainActivity.speedMode.value)
    }

    @Test
    fun smartRowAndCarouselSelectLocations() {
        val main = startApp()
        main.findViewById<View>(R.id.layout_list).performClick()
        val closed = next<ProxyListActivity>()
        // The list's setting button closes it without a pick.
        closed.findViewById<View>(R.id.setting).performClick()
        assertTrue(closed.isFinishing)

        // Paging the carousel to 2 selects France and writes it to selectedItemLiveData.
        main.findViewById<ViewPager2>(R.id.list).currentItem = 2
        assertEquals("France", main.title())
        assertEquals("France", ProxyListActivity.selectedItemLiveData.value?.name)

        pick(main, 0)
        // Row 0 clears the selection to null, and the title and carousel go back to the smart
        // location.
        assertEquals(null, ProxyListActivity.selectedItemLiveData.value)
        assertEquals(main.getString(R.string.smart_location), main.title())
        assertEquals(0, main.findViewById<ViewPager2>(R.id.list).currentItem)
        // The smart location connects to one of the servers.
        answerVpnPermission(main, true)
        idle(10)
        assertTrue(ConnectionManager.currentSession()?.server()?.address in listOf("192.0.2.10", "192.0.2.20"))
    }

    @Test
    fun flagsFollowTheExactCountryName() {
        // Matching is exact: lowercase "france" and null both fall back to main_icon_auto, as an
        // unknown country does.
        val names = listOf("United States", "United Kingdom", "Australia", "Japan", "Canada", "France", "france", null)
        val icons = listOf(R.drawable.space_item_us, R.drawable.space_item_uk, R.drawable.space_item_australia,
            R.drawable.space_item_japan, R.drawable.space_item_canada, R.drawable.space_item_france,
            R.drawable.main_icon_auto, R.drawable.main_icon_auto)
        assertEquals(icons, names.map { ProxyListActivity.resolveFlagIcon(Item(it)).iconRes })
    }
}
