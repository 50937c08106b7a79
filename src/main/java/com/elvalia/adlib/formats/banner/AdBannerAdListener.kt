/*
 * Logs banner load results and reveals the host banner view once an ad has loaded, undoing the
 * GONE state set after its first layout.
 */
package com.elvalia.adlib.formats.banner

import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

internal class AdBannerAdListener(private val adBannerView: AdBannerView) : AdListener() {

    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("AdManager - AdBannerView", "onAdFailedToLoad $adError")
    }

    override fun onAdLoaded() {
        Log.e("AdManager - AdBannerView", "onAdLoaded")
        adBannerView.visibility = View.VISIBLE
    }
}
