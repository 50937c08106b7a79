/*
 * Holds the rewarded ad's lifecycle state and the single listener instances it shares with the ad
 * callbacks. loadAd moves the state to LoadingState, and AdLoadCallback then sets it to Loaded or
 * FailedState. On dismissal, AdFullScreenCallback resets the state to IdleState and calls loadAd
 * again, so a new ad is requested after each one is closed.
 */
package app.ads

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.elvalia.adlib.AdSessionState
import com.elvalia.adlib.R
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdRewardedInterstitialMode

internal class RewardedAdManager(
    appContext: Application,
    internal val adConfig: AdConfig
) {

    val appContext: Context = appContext

    var state: RewardedAdState = RewardedAdState.IdleState
    val handler: Handler = Handler(Looper.getMainLooper())

    val paidEventListener = AdPaidEventListener(this)

    val contentCallback = AdFullScreenCallback(this)

    val loadCallback = AdLoadCallback(this)

    /**
     * This is the caller-supplied callback that AdFullScreenCallback forwards events to; it is
     * cleared after a dismissal or a show failure.
     */
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun loadAd(context: Context) {
        if (adConfig.adRewardedInterstitialModeId == AdRewardedInterstitialMode.OFF.id) {
            println("AdManager - AdRewarded : AdRewardedInterstitialMode is off, so rewarded interstitial ads will not be loaded")
            return
        }

        if (AdSessionState.isAppInForeground(appContext)) {
            return
        }

        // Only IdleState or FailedState may start a load, so a pending load, or an ad that is
        // loaded or showing, is never replaced.
        if (state !is RewardedAdState.IdleState && state !is RewardedAdState.FailedState) {
            return
        }

        val adKey = appContext.getString(R.string.bidding_rewarded)
        // With a blank key the method returns without sending a request, and the state is left
        // unchanged.
        if (adKey.isBlank()) {
            return
        }

        // LoadingState is set synchronously, before the post runs, so a second call in between
        // stops at the state check.
        state = RewardedAdState.LoadingState
        val adRequest = AdRequest.Builder()
            .build()

        // Posting to the main looper means RewardedAd.load runs on the main thread whatever thread
        // loadAd was called from.
        handler.post {
            RewardedAd.load(context, adKey, adRequest, loadCallback)
        }
    }
}
