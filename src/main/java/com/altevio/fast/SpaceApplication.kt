/*
 * Publishes the application through ContextProvider and attaches StartSpace to the process
 * lifecycle. The companion holds the six shared ad loaders and a single pending listener that
 * activities reach directly.
 */
package com.altevio.fast

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.InterstitialLoader
import app.ads.LoadListener
import app.ads.NativeAdLoader
import app.core.ContextProvider

class SpaceApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before the observer is added, because code run from the lifecycle may read
        // ContextProvider.context.
        ContextProvider.context = this
        // StartSpace builds the ad slots on ON_CREATE and opens the start ad on each ON_START.
        ProcessLifecycleOwner.get().lifecycle.addObserver(StartSpace(this))
    }

    companion object {
        /**
         * lateinit, so reading a slot before StartSpace builds it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var slotA: InterstitialLoader
        lateinit var slotB: NativeAdLoader
        lateinit var slotC: InterstitialLoader
        lateinit var slotD: InterstitialLoader
        lateinit var slotE: NativeAdLoader
        lateinit var slotF: InterstitialLoader

        var pendingAction: LoadListener? = null
    }
}
