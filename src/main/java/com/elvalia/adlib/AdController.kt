/*
 * Declares the app's ad entry points: app-open, interstitial, rewarded interstitial, banner mode
 * and native ads. App-open state comes as two StateFlows, which always hold a current value, so a
 * new collector gets the latest state at once. Native ads come as a plain Flow instead.
 */
package com.elvalia.adlib

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.elvalia.adlib.formats.appopen.AdAppOpenShowState
import com.elvalia.adlib.formats.appopen.AdAppOpenState
import com.elvalia.adlib.formats.nativead.NativeAdState
import com.elvalia.adlib.model.AdBannerMode
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The ads the app shows; the Application builds one (AdControllerImpl) and AppGlobals holds it.
 */
interface AdController {
    fun initMobileAds()

    fun getAppOpenAdState(): StateFlow<AdAppOpenState>

    fun getAppOpenLoadState(): StateFlow<AdAppOpenShowState>

    fun showAppOpenAd(activity: Activity)

    fun showInterstitialAd(activity: Activity, callback: FullScreenContentCallback?)

    /**
     * Unlike the other show calls, this one needs a FragmentActivity and takes a non-null
     * full-screen callback.
     */
    fun showRewardedInterstitial(
        activity: FragmentActivity,
        fullScreenCallback: FullScreenContentCallback,
        onUserEarnedReward: OnUserEarnedRewardListener
    )

    val isRewardedInterstitialReady: Boolean

    fun getBannerMode(): AdBannerMode

    fun getNativeAd(): Flow<NativeAdState>
}
