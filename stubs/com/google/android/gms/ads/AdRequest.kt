// Stand-in for Google Mobile Ads (not served here; an ad service is not rebuilt): the parts that
// app.ads calls. A load with an ad unit id answers loaded on the main looper, one with none answers
// failed; a shown ad reports shown, then dismissed.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

internal val mainHandler = Handler(Looper.getMainLooper())

internal fun noFill(adUnitId: String) = LoadAdError(3, "No fill for '$adUnitId'", "com.google.android.gms.ads")
