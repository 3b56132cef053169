package app.core

import android.content.Context

/**
 * Holds the application context, set by SpaceApplication.onCreate.
 */
object ContextProvider {
    lateinit var context: Context
}
