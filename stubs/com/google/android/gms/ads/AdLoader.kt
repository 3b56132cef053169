// Stand-in for Google Mobile Ads' native ad loader (see AdRequest.kt).
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(
    private val adUnitId: String,
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?
) {
    /**
     * Ignores the request and fetches nothing; the real loader requests an ad over the network.
     */
    fun loadAd(request: AdRequest) {
        mainHandler.post {
            if (adUnitId.isEmpty()) listener?.onAdFailedToLoad(noFill(adUnitId))
            else onLoaded?.onNativeAdLoaded(NativeAd(adUnitId, listener))
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null

        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = apply { this.onLoaded = onLoaded }
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(adUnitId, onLoaded, listener)
    }
}
