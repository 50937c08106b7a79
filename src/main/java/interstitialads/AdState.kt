/*
 * Lifecycle states of the interstitial ad. AdHolder groups the three states that carry a loaded
 * ad, so PaidEventListener can read the ad from any of them with one type check.
 */
package interstitialads

import com.google.android.gms.ads.interstitial.InterstitialAd

sealed class AdState {
    object Idle : AdState()
    object Loading : AdState()
    object FailedToLoad : AdState()
    sealed class AdHolder(open val interstitialAd: InterstitialAd?) : AdState()
    data class Loaded(override val interstitialAd: InterstitialAd) :
        AdHolder(interstitialAd)
    data class Showing(override val interstitialAd: InterstitialAd) :
        AdHolder(interstitialAd)
    data class FailedToShowed(override val interstitialAd: InterstitialAd) :
        AdHolder(interstitialAd)
}
