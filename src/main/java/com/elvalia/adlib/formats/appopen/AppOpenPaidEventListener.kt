/*
 * Reports each paid app-open impression to AdRevenueTracker. It ignores which ad raised the event
 * and reads the ad from the manager's current loadState instead. An event that arrives while that
 * state is not Loaded is dropped, and the unit id and mediation adapter class come from whichever
 * ad is held there.
 */
package com.elvalia.adlib.formats.appopen

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.elvalia.adlib.AdRevenueTracker

class AppOpenPaidEventListener(private val manager: AdAppOpen) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val state = manager.loadState.value
        if (state is AdAppOpenState.Loaded) {
            state.appOpenAd?.let { ad ->
                AdRevenueTracker.reportPaidAdImpression(
                    context = manager.appContext,
                    format = "app_open",
                    adUnitId = ad.adUnitId,
                    networkClassName = ad.responseInfo?.mediationAdapterClassName,
                    adValue = adValue
                )
            }
        }
    }
}
