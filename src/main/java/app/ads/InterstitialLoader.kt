/*
 * Wires an AdSlot to interstitial ads. The slot's onReady requests an interstitial for the current
 * placement, and InterstitialCallback feeds the outcome back into the slot's onError or onSuccess,
 * so a failure moves on to the next placement. show hands out the loaded ad once, adds clicks and
 * shows to the slot's daily counters, and calls the listener when the ad closes or cannot show.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.altevio.fast.SpaceApplication

class InterstitialLoader(private val app: SpaceApplication) {

    val adSlot = AdSlot<InterstitialAd>().apply {
        onReady = {
            InterstitialAd.load(app, currentPlacement, AdRequest.Builder().build(), InterstitialCallback(this))
        }
    }

    class InterstitialCallback(private val adSlot: AdSlot<InterstitialAd>) : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            adSlot.onError(error.message)
        }
        override fun onAdLoaded(ad: InterstitialAd) {
            super.onAdLoaded(ad)
            adSlot.onSuccess(ad)
        }
    }

    fun load(infoListener: LoadListener?) = adSlot.load(infoListener)

    fun show(activity: Activity, infoListener: LoadListener) {
        // With nothing loaded, the listener is told at once so the caller is not left waiting.
        val ad = adSlot.loadedItem ?: run { infoListener.onDone(); return }
        // Clearing the slot first means this ad is shown only once, and a later load fetches a new
        // one.
        adSlot.loadedItem = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() { adSlot.recordSpaImpression(); super.onAdClicked() }
            override fun onAdDismissedFullScreenContent() { super.onAdDismissedFullScreenContent(); infoListener.onDone() }
            override fun onAdFailedToShowFullScreenContent(error: AdError) { super.onAdFailedToShowFullScreenContent(error); infoListener.onDone() }
            override fun onAdShowedFullScreenContent() {}
        }
        ad.show(activity)
        adSlot.recordImpression()
    }
}
