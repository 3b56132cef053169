// Stand-in for Firebase Remote Config under the names StartSpace uses (see f8/a_2.kt): the one
// config of the one instance, keeping the settings it is given.
package i8

import h8.j_2

object a_2 {
    private val config = Config()

    fun a(instance: f8.a_2) = config

    fun b(init: (j_2.b_2) -> Unit) = j_2(j_2.b_2().apply(init).minimumFetchIntervalInSeconds)

    class Config {
        var settings: j_2? = null
            private set

        fun r(settings: j_2) {
            this.settings = settings
        }
    }
}
