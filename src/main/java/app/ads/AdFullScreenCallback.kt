/*
 * Forwards the rewarded ad's full-screen events to the manager's optional
 * fullScreenContentCallback and then updates shared state. On dismissal it clears that callback,
 * stamps AdSessionState.interPeriod, resets the manager to IdleState and starts the next load. On
 * a failure to show, it clears the callback and reports the error through
 * AppGlobals.errorListener.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.elvalia.adlib.AdSessionState
import common.AppGlobals

internal class AdFullScreenCallback(
    private val adManager: RewardedAdManager
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        adManager.fullScreenContentCallback?.onAdDismissedFullScreenContent()
        // The forwarded callback is one-shot: it is cleared here and after a show failure, so it
        // never receives events from a later ad.
        adManager.fullScreenContentCallback = null

        println("AdManager - AdRewarded : onAdDismissedFullScreenContent")

        AdSessionState.interPeriod = System.currentTimeMillis()

        // This reset must come before loadAd, because loadAd returns early unless the state is
        // IdleState or FailedState.
        adManager.state = RewardedAdState.IdleState

        adManager.loadAd(adManager.appContext)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)

        adManager.fullScreenContentCallback?.onAdFailedToShowFullScreenContent(adError)
        adManager.fullScreenContentCallback = null

        // The ad error message is wrapped in a Throwable because the reporter's report method
        // takes one.
        val throwable = Throwable("AdManager - AdRewarded : ${adError.message}")
        // The error reporter listener is registered by the application
        if (AppGlobals.errorListener == null) {
            Log.e(
                "LyrebirdErrorReporter",
                "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
            )
        }
        AppGlobals.errorListener?.report(throwable)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adManager.fullScreenContentCallback?.onAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        adManager.fullScreenContentCallback?.onAdShowedFullScreenContent()

        println("AdManager - AdRewarded : onAdShowedFullScreenContent")

        // The show time is stamped here and on dismissal, so interPeriod holds whichever of the
        // two happened last.
        AdSessionState.interPeriod = System.currentTimeMillis()
    }
}
