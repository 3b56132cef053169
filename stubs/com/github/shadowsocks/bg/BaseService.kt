// Stand-in for the VPN engine's service states (no served package; the tunnel itself is not
// rebuilt). canStop holds while a connection is being made or stands.
package com.github.shadowsocks.bg

object BaseService {
    enum class State(val canStop: Boolean = false) {
        Idle, Connecting(true), Connected(true), Stopping, Stopped
    }
}
