// Stand-in for the VPN engine's connection record (no served package): the running connection,
// kept by control.ProxyController.
package connection

import database.Profile

object ConnectionManager {
    class Session(private val server: Profile) {
        fun server(): Profile? = server
    }

    internal var session: Session? = null

    fun currentSession() = session
}
