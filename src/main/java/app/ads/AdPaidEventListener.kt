/*
 * Reports each paid event to AdRevenueTracker with the "rewarded" format, the ad unit id and the
 * mediation adapter class name, taking the ad from the manager's current state.
 */
package app.ads

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.elvalia.adlib.AdRevenueTracker

internal class AdPaidEventListener(
    private val adManager: RewardedAdManager
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        val state = adManager.state
        // Events that arrive while the manager is Idle, Loading or Failed are dropped.
        if (state is RewardedAdState.LoadedOrShowingState) {
            state.rewardedAd?.let { rewardedAd ->
                AdRevenueTracker.reportPaidAdImpression(
                    adManager.appContext,
                    "rewarded",
                    rewardedAd.adUnitId,
                    rewardedAd.responseInfo?.mediationAdapterClassName,
                    adValue
                )
            }
        }
    }
}
