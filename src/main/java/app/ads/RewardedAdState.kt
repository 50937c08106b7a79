/*
 * Sealed states of the rewarded ad. Loaded and Showing both carry the RewardedAd through
 * LoadedOrShowingState, so readers such as AdPaidEventListener can get the ad from either.
 */
package app.ads

import com.google.android.gms.ads.rewarded.RewardedAd

internal sealed class RewardedAdState {
    sealed class LoadedOrShowingState(open val rewardedAd: RewardedAd) : RewardedAdState()

    object IdleState : RewardedAdState()

    object LoadingState : RewardedAdState()

    data class Loaded(override val rewardedAd: RewardedAd) : LoadedOrShowingState(rewardedAd)

    data class Showing(override val rewardedAd: RewardedAd) : LoadedOrShowingState(rewardedAd)

    /**
     * Like IdleState, this state allows loadAd to start a new load.
     */
    object FailedState : RewardedAdState()
}
