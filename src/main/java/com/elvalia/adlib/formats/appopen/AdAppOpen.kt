/*
 * Loads and shows a single app-open ad and publishes progress in two state flows: loadState tracks
 * the cached ad and showState tracks its display. loadAd sets Loading and passes an
 * AppOpenLoadCallback to AppOpenAd.load, which later writes Loaded or FailedState. showAd displays
 * only an ad that has been in Loaded for under four hours. The load callback attaches the shared
 * fullScreenContentCallBack and paidEventListener to each ad it receives. On dismissal, loadState
 * goes back to Idle and a reload runs 30 seconds later. Both entry points stop early when the
 * configured mode is OFF or when AdSessionState reports the app in foreground.
 */
package com.elvalia.adlib.formats.appopen

import android.app.Activity
import android.app.Application
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elvalia.adlib.AdSessionState
import com.elvalia.adlib.R
import com.elvalia.adlib.model.AdAppOpenMode
import com.elvalia.adlib.model.AdConfig
import common.AppGlobals
import android.util.Log
import com.google.android.gms.ads.AdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * adBlockActivities lists the activity classes on which showAd refuses to display. The match is on
 * the exact runtime class, so subclasses are not blocked.
 */
class AdAppOpen(
    val appContext: Application,
    private val adConfig: AdConfig,
    adScope: CoroutineScope,
    private val adBlockActivities: ArrayList<Class<out Activity>>
) {

    /**
     * loadState is public and mutable because AppOpenLoadCallback writes it and
     * AppOpenPaidEventListener reads the ad held in it. Observers should use loadStateFlow.
     */
    val loadState = MutableStateFlow<AdAppOpenState>(AdAppOpenState.IdleState)
    val loadStateFlow: StateFlow<AdAppOpenState> = loadState.asStateFlow()

    /**
     * showState leaves ShowingState only through the dismiss or show-failure callbacks below.
     */
    val showState = MutableStateFlow<AdAppOpenShowState>(AdAppOpenShowState.IdleState)
    val showStateFlow: StateFlow<AdAppOpenShowState> = showState.asStateFlow()

    val paidEventListener = AppOpenPaidEventListener(this)
    /**
     * One callback instance is shared by every ad that AppOpenLoadCallback receives.
     */
    val fullScreenContentCallBack = object : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            // loadState is left as Loaded here, so a later showAd may retry the same ad while it
            // is under four hours old.
            showState.value = AdAppOpenShowState.FailedState
            val throwable = Throwable("AdManager - AdAppOpen : " + adError.message)
            // Errors are reported only through AppGlobals.errorListener, and a missing listener is
            // only logged.
            if (AppGlobals.errorListener == null) {
                Log.e(
                    "LyrebirdErrorReporter",
                    "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                )
            }
            AppGlobals.errorListener?.report(throwable)
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            println("AdManager - AdAppOpen : onAdShowedFullScreenContent")
            AdSessionState.interPeriod = System.currentTimeMillis()
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            println("AdManager - AdAppOpen : onAdDismissedFullScreenContent")
            AdSessionState.interPeriod = System.currentTimeMillis()
            // Resetting to Idle is what lets the reload below pass shouldLoad. If the state stayed
            // Loaded, the already-shown ad would be kept for up to four hours.
            showState.value = AdAppOpenShowState.DismissedState
            loadState.value = AdAppOpenState.IdleState
            // Preload the next ad after a short pause
            adScope.launch {
                // 30000 ms is 30 seconds. The reload uses the application context because the
                // activity may be gone by then.
                delay(30000)
                loadAd(appContext)
            }
        }
    }

    private val loadCallback = AppOpenLoadCallback(this)

    fun loadAd(context: Context) {
        if (adConfig.adAppOpenModeId == AdAppOpenMode.OFF.id) {
            loadState.value = AdAppOpenState.OffState
            println("AdManager - AdAppOpen : AdAppOpenMode is off, so appOpen ads will not be loaded")
            return
        }

        // While isAppInForeground returns true, no request is made and the state becomes
        // SuppressedState.
        if (AdSessionState.isAppInForeground(appContext)) {
            loadState.value = AdAppOpenState.SuppressedState
            return
        }

        // A loaded ad is reused until it is four hours old
        val shouldLoad = when (val currentState = loadState.value) {
            is AdAppOpenState.IdleState -> true
            is AdAppOpenState.FailedState -> true
            is AdAppOpenState.Loaded -> {
                (System.currentTimeMillis() - currentState.loadedTime) >= TimeUnit.HOURS.toMillis(4)
            }
            else -> false
        }
        // Idle and FailedState always load. Loaded reloads only once its age reaches 14,400,000
        // ms: an age of 14,399,999 ms skips, and 14,400,000 ms loads. Loading, OffState and
        // SuppressedState return without a request, so a pending load is never doubled.
        if (!shouldLoad) return

        // Loading is set before the request so that a second loadAd during it falls into the else
        // branch.
        loadState.value = AdAppOpenState.Loading(System.currentTimeMillis())

        val request = AdRequest.Builder().build()
        // The ad unit id comes from a string resource. The result arrives asynchronously in
        // loadCallback.
        AppOpenAd.load(
            context,
            appContext.getString(R.string.bidding_app_open),
            request,
            loadCallback
        )
    }

    fun showAd(activity: Activity) {
        if (adConfig.adAppOpenModeId == AdAppOpenMode.OFF.id) {
            showState.value = AdAppOpenShowState.OffState
            println("AdManager - AdAppOpen : AdAppOpenMode is off, so appOpen ads will not be showed")
            return
        }

        if (AdSessionState.isAppInForeground(appContext)) {
            showState.value = AdAppOpenShowState.SessionBlockedState
            return
        }
        // This guard blocks a second show while one is already on screen.
        if (showState.value is AdAppOpenShowState.ShowingState) return

        if (adBlockActivities.contains(activity::class.java)) {
            println("AdManager - AdAppOpen : (show) this activity can not show app-open-ad")
            showState.value = AdAppOpenShowState.FailedState
            return
        }

        when (val currentState = loadState.value) {
            is AdAppOpenState.Loaded -> {
                val timeDifference = System.currentTimeMillis() - currentState.loadedTime
                // This is the same four-hour window that loadAd uses for reloading.
                if (timeDifference < TimeUnit.HOURS.toMillis(4)) {
                    AdSessionState.interPeriod = System.currentTimeMillis()
                    // ShowingState is set before show() so that re-entrant calls return at the
                    // guard above.
                    showState.value = AdAppOpenShowState.ShowingState
                    currentState.appOpenAd.apply {
                        // The name of the showing activity is recorded under the ad's unit id.
                        AdSessionState.adActivityNames[adUnitId] = activity::class.java.simpleName
                        show(activity)
                    }
                } else {
                    // Expired ad: drop it and start a fresh load
                    showState.value = AdAppOpenShowState.NotAvailableState
                    // Setting Idle drops the stale ad reference. This call shows nothing, so the
                    // caller must call showAd again once the new ad loads.
                    loadState.value = AdAppOpenState.IdleState
                    loadAd(appContext)
                }
            }
            else -> {
                // Idle, Loading, FailedState, OffState and SuppressedState all end here, and no
                // load is started.
                showState.value = AdAppOpenShowState.NotAvailableState
            }
        }
    }
}
