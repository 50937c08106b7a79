/*
 * Receives the result of the load that InterstitialAdManager.loadAd starts and writes it into the
 * manager's state. On an error the state becomes FailedToLoad. On success the manager's
 * full-screen and paid listeners are first attached to the ad, and the state then becomes Loaded
 * holding that ad.
 */
package interstitialads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class AdLoadCallback(
    private val owner: InterstitialAdManager
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        println("AdManager - AdInterstitial : onAdFailedToLoad")
        owner.state = AdState.FailedToLoad
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        println("AdManager - AdInterstitial : onAdLoaded")
        interstitialAd.fullScreenContentCallback = owner.fullScreenListener
        interstitialAd.setOnPaidEventListener(owner.paidEventListener)
        owner.state = AdState.Loaded(interstitialAd)
    }
}
