/*
 * Builds the application's shared ad loaders and sets up Firebase when the observed lifecycle is
 * created, then opens SpaceActivity on each start while a process-wide flag allows it. spaceCreate
 * makes four interstitial loaders (A, C, D, F) and two native ones (B, E), gives each a placement
 * name, and gives every loader except D and F one ad unit ID. It then stores them in
 * SpaceApplication's static slots, which screens such as SpaceTestInfoActivity read. ON_CREATE
 * comes before ON_START, so the slots are set before the first launch.
 */
package com.altevio.fast

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ads.InterstitialLoader
import app.ads.NativeAdLoader
import com.google.firebase.Firebase
import com.google.firebase.initialize
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

class StartSpace(
    private val spaceApplication: SpaceApplication
) : LifecycleObserver {

    /**
     * These annotations make the lifecycle call the methods for matching events once this object
     * is registered as an observer.
     */
    @OnLifecycleEvent(
        Lifecycle.Event.ON_START
    )
    fun spaceStart() {
        // startEnabled defaults to true, so each ON_START opens SpaceActivity until
        // setStartEnabled(false) is called.
        if (startEnabled)
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // Application context, which has no task of its own.
            spaceApplication.startActivity(
                Intent(
                    spaceApplication, SpaceActivity::class.java
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
    }

    @OnLifecycleEvent(
        Lifecycle.Event.ON_CREATE
    )
    fun spaceCreate() {
        val loaderA = InterstitialLoader(
            spaceApplication
        )
        loaderA.adSlot.placement = "Sproxy_lo"
        loaderA.adSlot.placements.add(
            "ca-app-pub-0000000000000000/0000000001"
        )
        SpaceApplication.slotA = loaderA
        val loaderB = NativeAdLoader(
            spaceApplication
        )
        loaderB.adSlot.placement = "Sproxy_hm"
        loaderB.adSlot.placements.add(
            "ca-app-pub-0000000000000000/0000000002"
        )
        SpaceApplication.slotB = loaderB
        val loaderC = InterstitialLoader(
            spaceApplication
        )
        loaderC.adSlot.placement = "Sproxy_Vc"
        loaderC.adSlot.placements.add(
            "ca-app-pub-0000000000000000/0000000003"
        )
        SpaceApplication.slotC = loaderC
        val loaderD = InterstitialLoader(
            spaceApplication
        )
        // D gets only a placement name and no ad unit ID; F is set up the same way.
        loaderD.adSlot.placement = "Sproxy_Ac"
        SpaceApplication.slotD = loaderD
        val loaderE = NativeAdLoader(
            spaceApplication
        )
        loaderE.adSlot.placement = "Sproxy_resN"
        loaderE.adSlot.placements.add(
            "ca-app-pub-0000000000000000/0000000004"
        )
        SpaceApplication.slotE = loaderE
        val loaderF = InterstitialLoader(
            spaceApplication
        )
        loaderF.adSlot.placement = "Sproxy_bk"
        SpaceApplication.slotF = loaderF
        Firebase.initialize(
            spaceApplication
        )
        Firebase.remoteConfig
            .setConfigSettingsAsync(remoteConfigSettings {
                // Remote Config fetches are at most once per 1,080 seconds, which is 18 minutes.
                minimumFetchIntervalInSeconds = 1_080L
            })
    }

    companion object {
        /**
         * Stored in the companion, the flag is shared by every StartSpace instance and lasts for
         * the life of the process.
         */
        private var startEnabled = true
        fun setStartEnabled(value: Boolean) {
            startEnabled = value
        }
    }

}
