/*
 * Finishes each AppOpenAd.load request started by AdAppOpen and writes the outcome into its
 * loadState. FailedState lets the next loadAd retry. On success the manager's shared full-screen
 * callback and paid listener are attached before Loaded is published, so dismissal, show failures
 * and revenue all reach AdAppOpen.
 */
package com.elvalia.adlib.formats.appopen

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(private val manager: AdAppOpen) :
    AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        println("AdManager - AdAppOpen : onAdFailedToLoad")
        manager.loadState.value = AdAppOpenState.FailedState
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        println("AdManager - AdAppOpen : onAdLoaded")

        ad.fullScreenContentCallback = manager.fullScreenContentCallBack
        ad.onPaidEventListener = manager.paidEventListener

        manager.loadState.value = AdAppOpenState.Loaded(
            loadedTime = System.currentTimeMillis(),
            appOpenAd = ad
        )
    }
}
