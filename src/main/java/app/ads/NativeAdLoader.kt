/*
 * Wires an AdSlot to native ads and renders a loaded ad into a container. onReady builds a loader
 * for the current placement whose native-ad callback stores the ad through onSuccess, while
 * NativeAdCallback routes failures to onError for the next placement and reports clicks. populate
 * takes the loaded ad once, binds its assets into an inflated NativeAdView and records the daily
 * show. Its listener is kept so that a later click can notify the caller.
 */
package app.ads

import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.altevio.fast.R
import com.altevio.fast.SpaceApplication

class NativeAdLoader(private val app: SpaceApplication) {

    val adSlot = AdSlot<NativeAd>().apply {
        onReady = {
            AdLoader.Builder(app, currentPlacement)
                .forNativeAd { onSuccess(it) }
                .withAdListener(NativeAdCallback(this, this@NativeAdLoader))
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Set by populate and read by NativeAdCallback, so a click notifies the listener from the
     * latest populate call on this loader.
     */
    private var listener: LoadListener? = null

    class NativeAdCallback(
        private val adSlot: AdSlot<NativeAd>,
        private val loader: NativeAdLoader
    ) : AdListener() {
        override fun onAdClicked() {
            adSlot.recordSpaImpression()
            super.onAdClicked()
            loader.listener?.onDone()
        }
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            adSlot.onError(error.message)
        }
    }

    fun load(infoListener: LoadListener?) = adSlot.load(infoListener)

    fun populate(layout: LinearLayoutCompat, infoListener: LoadListener, layoutId: Int) {
        // Unlike the interstitial show, the listener is not called here when no ad is loaded.
        val nativeAd = adSlot.loadedItem ?: return
        adSlot.loadedItem = null
        listener = infoListener
        // Leaves the ad view as the container's only child; the ad it replaces is destroyed.
        (layout.tag as? NativeAd)?.destroy()
        // The tag lets the next populate into this container find this ad and destroy it.
        layout.tag = nativeAd
        layout.removeAllViews()
        val adView = LayoutInflater.from(app).inflate(layoutId, layout, false) as NativeAdView
        adView.mediaView = adView.findViewById<MediaView>(R.id.uni_video)
        nativeAd.mediaContent?.let { adView.mediaView?.setMediaContent(it) }
        adView.headlineView = adView.findViewById<TextView>(R.id.uni_title).apply { text = nativeAd.headline }
        adView.bodyView = adView.findViewById<TextView>(R.id.uni_content).apply { text = nativeAd.body }
        adView.callToActionView = adView.findViewById<TextView>(R.id.uni_action).apply { text = nativeAd.callToAction }
        adView.iconView = adView.findViewById<ImageView>(R.id.uni_image).apply {
            setImageDrawable(nativeAd.icon?.drawable)
        }
        // Every asset view is assigned above before the ad is attached to the view.
        adView.setNativeAd(nativeAd)
        layout.addView(adView)
        adSlot.recordImpression()
    }
}
