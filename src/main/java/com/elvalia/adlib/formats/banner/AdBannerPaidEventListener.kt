/*
 * Forwards banner paid events to AdRevenueTracker with the format label "banner", the ad unit id
 * and the mediation adapter class name.
 */
package com.elvalia.adlib.formats.banner

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.elvalia.adlib.AdRevenueTracker

internal class AdBannerPaidEventListener(private val adBannerView: AdBannerView) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // Events arriving after the ad view was destroyed and set to null are dropped.
        adBannerView.adView?.let { loadedAdView ->
            AdRevenueTracker.reportPaidAdImpression(
                    adBannerView.appContext,
                    "banner",
                    loadedAdView.adUnitId,
                    loadedAdView.responseInfo?.mediationAdapterClassName,
                    adValue
            )
        }
    }
}
