// Stand-in for the VPN engine's controller (no served package; a device-level tunnel would outgrow
// its callers): moves the engine's state in process and tells the connected callbacks on the main
// looper. While connected it reports the device's traffic each second, from android.net.TrafficStats.
package control

import aidl.ProxyConnection
import aidl.TrafficStats
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.bg.BaseService
import connection.ConnectionManager
import database.ProfileManager

object ProxyController {
    var state = BaseService.State.Idle
        private set
    private var profileId = -1L
    private val handler = Handler(Looper.getMainLooper())
    private var lastRx = 0L
    private var lastTx = 0L

    internal fun report(action: () -> Unit) {
        handler.post(action)
    }

    private fun move(next: BaseService.State) {
        state = next
        val name = ConnectionManager.currentSession()?.server()?.country
        report { ProxyConnection.callbacks.toList().forEach { it.stateChanged(next, name, null) } }
    }

    fun switchProfile(id: Long) {
        profileId = id
    }

    /** Connects to the chosen profile; with none that the store holds, the engine stops. */
    fun startService() {
        val server = ProfileManager.getAllProfiles()?.firstOrNull { it.id == profileId }
            ?: return move(BaseService.State.Stopped)
        ConnectionManager.session = ConnectionManager.Session(server)
        move(BaseService.State.Connecting)
        move(BaseService.State.Connected)
        lastRx = android.net.TrafficStats.getTotalRxBytes()
        lastTx = android.net.TrafficStats.getTotalTxBytes()
        handler.removeCallbacks(traffic)
        handler.postDelayed(traffic, 1000)
    }

    fun reloadService() {
        move(BaseService.State.Stopping)
        startService()
    }

    fun stopService() {
        handler.removeCallbacks(traffic)
        move(BaseService.State.Stopping)
        ConnectionManager.session = null
        move(BaseService.State.Stopped)
    }

    private val traffic: Runnable = object : Runnable {
        override fun run() {
            val rx = android.net.TrafficStats.getTotalRxBytes()
            val tx = android.net.TrafficStats.getTotalTxBytes()
            val stats = TrafficStats(maxOf(rx - lastRx, 0), maxOf(tx - lastTx, 0))
            lastRx = rx
            lastTx = tx
            val id = ConnectionManager.currentSession()?.server()?.id ?: return
            ProxyConnection.callbacks.toList().forEach { it.trafficUpdated(id, stats) }
            handler.postDelayed(this, 1000)
        }
    }
}
