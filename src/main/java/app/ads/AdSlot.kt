/*
 * Loads one ad of type T by trying a list of placement IDs in order, and caps how often ads are
 * shown per day using counters kept in shared preferences. A caller supplies onReady, which must
 * start a network load for currentPlacement and report back through onError or onSuccess. onError
 * advances to the next placement, and onSuccess stores the result and notifies the listener passed
 * to load. Daily counts live in one JSON string per date key; recordImpression increments them and
 * isOverLimit reads them before any load starts.
 */
package app.ads

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.core.ContextProvider
import com.altevio.fast.SpaceApplication
import java.text.SimpleDateFormat
import java.util.Date

class AdSlot<T> {
    var placement: String? = null
    val placements = ArrayList<String>()

    /**
     * Position in placements of the attempt in flight. A value of -1 means no load chain is
     * running, which is what lets load start a new one.
     */
    private var index = -1
    private var listener: LoadListener? = null
    var loadedItem: T? = null

    var onReady: (() -> Unit)? = null

    /**
     * Advances to the next placement. With two placements, a failure at index 1 makes the index 2,
     * which ends the chain with onSuccess(null). The message itself is not used.
     */
    val onError = { message: String ->
        index++
        if (index >= placements.size) onSuccess(null)
        else onReady?.invoke()
    }

    /**
     * Also ends an exhausted chain with null, so the listener hears onDone either way. Resetting
     * index to -1 lets the next load start over.
     */
    val onSuccess = { item: T? ->
        loadedItem = item
        listener?.onDone()
        index = -1
    }

    val currentPlacement get() = placements.getOrElse(index) { "" }

    private val dateFormat by lazy { SimpleDateFormat("MM_dd_yy") }
    private var maxPerDay = 10
    private var maxSpaPerDay = 2

    private fun isOverLimit(): Boolean {
        val key = placement ?: return false
        val raw = prefs.getString(dateFormat.format(Date()), "{}") ?: return false
        return try {
            val json = org.json.JSONObject(raw)
            // The comparison is strict: with maxPerDay at 10, a stored count of 10 still passes
            // and 11 blocks.
            if (json.optInt(key) > maxPerDay) return true
            if (json.optInt("${key}spa") > maxSpaPerDay) return true
            // global limits
            val totalAd = listOf(
                SpaceApplication.slotA.adSlot,
                SpaceApplication.slotB.adSlot,
                SpaceApplication.slotC.adSlot,
                SpaceApplication.slotD.adSlot,
                SpaceApplication.slotE.adSlot,
                SpaceApplication.slotF.adSlot
            ).sumOf { json.optInt(it.placement) }
            val totalSpa = listOf(
                SpaceApplication.slotA.adSlot,
                SpaceApplication.slotB.adSlot,
                SpaceApplication.slotC.adSlot,
                SpaceApplication.slotD.adSlot,
                SpaceApplication.slotE.adSlot,
                SpaceApplication.slotF.adSlot
            ).sumOf { json.optInt("${it.placement}spa") }
            // Totals cover today's counts for the placements of all six slots. A JSON parse error
            // lands in the catch and returns false, which allows the load.
            totalAd > 50 || totalSpa > 8
        } catch (e: Exception) { false }
    }

    fun load(listener: LoadListener?) {
        this.listener = listener
        if (loadedItem != null) { listener?.onDone(); return }
        if (isOverLimit()) { listener?.onDone(); return }
        // If a chain is already running, only the listener is replaced, and the running chain will
        // notify the new one when it finishes.
        if (index == -1) onError("")
    }

    fun recordImpression(key: String? = placement) {
        key ?: return
        val raw = prefs.getString(dateFormat.format(Date()), "{}") ?: return
        try {
            val json = org.json.JSONObject(raw)
            json.put(key, json.optInt(key) + 1)
            prefs.edit { putString(dateFormat.format(Date()), json.toString()) }
        } catch (e: Exception) { }
    }

    // Clicks are counted under the placement key with an "spa" suffix.
    fun recordSpaImpression() {
        val key = placement ?: return
        recordImpression("${key}spa")
    }

    companion object {
        /**
         * One file serves every slot, which is what lets the global totals see all counts.
         */
        val prefs: SharedPreferences by lazy { ContextProvider.context.getSharedPreferences("space", Context.MODE_PRIVATE) }
    }
}
