/*
 * Handles the banner's first global layout: it unregisters itself so it runs once, sets the view
 * height to the adaptive ad height in pixels, then hides the view until an ad loads.
 */
package com.elvalia.adlib.formats.banner

import android.view.View
import android.view.ViewTreeObserver

internal class AdBannerLayoutListener(private val adBannerView: AdBannerView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        adBannerView.layoutListener?.let {
            adBannerView.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        adBannerView.layoutListener = null

        val adHeight: Int = adBannerView.adSize.getHeightInPixels(adBannerView.appContext)
        val layoutParams = adBannerView.layoutParams
        layoutParams.height = adHeight
        adBannerView.layoutParams = layoutParams
        adBannerView.visibility = View.GONE
    }

}
