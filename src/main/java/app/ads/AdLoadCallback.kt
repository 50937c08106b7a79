/*
 * Receives the result of the RewardedAd.load call posted by RewardedAdManager.loadAd and moves the
 * manager out of LoadingState: to FailedState on error, which lets loadAd retry, or to Loaded
 * holding the ad.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class AdLoadCallback(
    private val adManager: RewardedAdManager
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        println("AdManager - AdRewarded : onAdFailedToLoad")
        adManager.state = RewardedAdState.FailedState
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        println("AdManager - AdRewarded : onAdLoaded")

        // The manager's shared listeners are attached before Loaded is published, so events from
        // this ad reach them.
        rewardedAd.fullScreenContentCallback = adManager.contentCallback
        rewardedAd.onPaidEventListener = adManager.paidEventListener

        adManager.state = RewardedAdState.Loaded(rewardedAd)
    }
}
