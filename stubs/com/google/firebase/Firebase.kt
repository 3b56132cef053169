// Stand-in for Firebase's entry point (not served here): initialize keeps the default app, made
// from the application context it is given.
package com.google.firebase

import android.content.Context

object Firebase {
    internal var defaultApp: FirebaseApp? = null
}

class FirebaseApp(val applicationContext: Context)

val Firebase.app: FirebaseApp
    get() = checkNotNull(defaultApp) { "Firebase is not initialized" }

fun Firebase.initialize(context: Context) = FirebaseApp(context.applicationContext).also { defaultApp = it }
