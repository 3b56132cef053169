// Stand-in for the VPN engine's service binding (no served package; an in-process engine, see
// control/ProxyController.kt): the callbacks connected here hear the engine's reports.
package aidl

import com.github.shadowsocks.bg.BaseService
import control.ProxyController

interface IShadowsocksService {
    /** The ordinal of the engine's BaseService.State. */
    val state: Int
}

/** Bytes per second since the previous report. */
class TrafficStats(val downloadRate: Long, val uploadRate: Long)

object ProxyConnection {
    interface ServiceCallback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun onServiceConnected(service: IShadowsocksService)
        fun trafficUpdated(profileId: Long, stats: TrafficStats)
    }

    internal val callbacks = LinkedHashSet<ServiceCallback>()

    fun connect(callback: ServiceCallback) {
        callbacks.add(callback)
        ProxyController.report {
            if (callback in callbacks) callback.onServiceConnected(object : IShadowsocksService {
                override val state = ProxyController.state.ordinal
            })
        }
    }

    fun disconnect(callback: ServiceCallback) {
        callbacks.remove(callback)
    }
}
