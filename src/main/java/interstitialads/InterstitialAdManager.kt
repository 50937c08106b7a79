/*
 * Owns the interstitial ad state and the three listeners that load callbacks, full-screen events
 * and paid events use to update it. loadAd moves the state to Loading and starts an SDK load with
 * the ad unit id from R.string.bidding_inter. AdLoadCallback then sets Loaded or FailedToLoad, and
 * FullScreenCallback resets the state to Idle and calls loadAd again after a dismiss.
 */
package interstitialads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.elvalia.adlib.AdSessionState
import com.elvalia.adlib.R
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdInterstitialMode

internal class InterstitialAdManager(
    internal val context: Application,
    internal val adConfig: AdConfig,
    internal val adBlockActivities: ArrayList<Class<out Activity>>
) {
    private val mainThreadHandler = Handler(Looper.getMainLooper())
    var state: AdState = AdState.Idle

    val paidEventListener = PaidEventListener(this)
    val fullScreenListener = FullScreenCallback(this)
    val loadListener = AdLoadCallback(this)
    internal var fullScreenCallback: FullScreenContentCallback? = null

    /**
     * True when the configured mode id equals the id of AdInterstitialMode.OFF; in that case
     * loadAd returns without loading.
     */
    private val isInterstitialModeActive: Boolean
        get() = adConfig.adInterstitialModeId == AdInterstitialMode.OFF.id


    fun loadAd(activityContext: Context) {
        if (isInterstitialModeActive) {
            println("AdManager - AdInterstitial : AdInterstitialMode is off, so interstitial ads will not be loaded")
            return
        }

        // A load starts only from Idle or FailedToLoad, and only when isAppInForeground returns
        // false. Setting Loading first stops a second call from starting a parallel load before
        // the callback arrives.
        if ((state is AdState.Idle || state is AdState.FailedToLoad)
            && !AdSessionState.isAppInForeground(context)
        ) {
            state = AdState.Loading
            val request = AdRequest.Builder().build()
            InterstitialAd.load(
                activityContext,
                context.getString(R.string.bidding_inter),
                request,
                loadListener
            )
        }
    }
}
