// Stand-in for Firebase Remote Config (not served here; see ../Firebase.kt): the one config of the
// default app, keeping the settings it is given.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds = 0L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class FirebaseRemoteConfig internal constructor() {
    var configSettings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {
        configSettings = settings
    }
}

private val config = FirebaseRemoteConfig()

val Firebase.remoteConfig get() = config

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit) =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
