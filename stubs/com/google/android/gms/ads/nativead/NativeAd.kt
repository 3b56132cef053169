// Stand-in for Google Mobile Ads' native ad and its views (see ../AdRequest.kt). The ad's texts
// name its ad unit; a click on the bound ad view reports to the loader's AdListener.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener

class NativeAd internal constructor(adUnitId: String, internal var listener: AdListener?) {
    val headline: String = "Ad"
    val body: String = adUnitId
    val callToAction: String = "Open"
    val icon: Image? = null
    val mediaContent: MediaContent? = MediaContent()

    /** A destroyed ad no longer reports clicks. */
    fun destroy() {
        listener = null
    }

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class MediaContent internal constructor()

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var content: MediaContent? = null

    fun setMediaContent(content: MediaContent) {
        this.content = content
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null

    fun setNativeAd(ad: NativeAd) {
        callToActionView?.setOnClickListener { ad.listener?.onAdClicked() }
    }
}
