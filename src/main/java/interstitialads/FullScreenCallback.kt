/*
 * Forwards full-screen events of the interstitial ad to the manager's optional fullScreenCallback
 * and then updates shared state. On show and on dismiss it stores the current time in
 * AdSessionState.interPeriod. A dismiss returns the manager to Idle and starts the next load. A
 * failed show keeps the ad in FailedToShowed and reports the error through
 * AppGlobals.errorListener.
 */
package interstitialads

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.elvalia.adlib.AdSessionState
import common.AppGlobals

internal class FullScreenCallback(
    private val owner: InterstitialAdManager
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        owner.fullScreenCallback?.onAdDismissedFullScreenContent()
        println("AdManager - AdInterstitial : onAdDismissedFullScreenContent")
        AdSessionState.interPeriod = System.currentTimeMillis()
        // State must be Idle before loadAd runs, because loadAd only starts a load from Idle or
        // FailedToLoad; in the reverse order, the load would be skipped.
        owner.state = AdState.Idle
        owner.loadAd(owner.context)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        owner.fullScreenCallback?.onAdFailedToShowFullScreenContent(adError)

        // Only a Showing state is replaced, and the same ad object is kept; any other state is
        // left unchanged.
        owner.state.let { currentState ->
            if (currentState is AdState.Showing) {
                owner.state = AdState.FailedToShowed(currentState.interstitialAd)
            }
        }

        val error = Throwable("AdManager - AdInterstitial : ${adError.message}")
        // When no error listener is set, the error is only logged and reaches no onError.
        if (AppGlobals.errorListener == null) {
            Log.e(
                "LyrebirdErrorReporter",
                "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
            )
        }
        AppGlobals.errorListener?.report(error)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        owner.fullScreenCallback?.onAdShowedFullScreenContent()
        println("AdManager - AdInterstitial : onAdShowedFullScreenContent")
        AdSessionState.interPeriod = System.currentTimeMillis()
    }
}
