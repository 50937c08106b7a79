/*
 * Preloads one native ad at a time and publishes each load result through nativeAdFlow, which
 * callers read as NativeAdState via nativeAd. A collector started in init watches
 * AppGlobals.isAppPro, and when it emits true it destroys the current ad, sets the flow to Cleared
 * and cancels the shared scope. preloadAd suspends until an AdLoader callback resumes it with a
 * new ad, NotLoaded or the previous ad kept as a failure, then writes that result. When the
 * listener callback fires, a retry is scheduled in the same scope.
 */
package com.elvalia.adlib.formats.nativead

import android.app.Application
import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.elvalia.adlib.AdRevenueTracker
import com.elvalia.adlib.R
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdNativeMode
import common.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class NativeAdPreLoader(
    appContext: Application,
    private val adConfig: AdConfig
) {
    private val context: Context = appContext
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and Main keeps flow writes
     * and ad destroy calls on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds the latest result, starting at Initial; the previous ad is read back from here on
     * failure.
     */
    val nativeAdFlow = MutableStateFlow<NativeAdLoadResult>(Initial)

    init {
        scope.launch {
            withContext(Dispatchers.IO) {
                val isAppProFlow = AppGlobals.isAppPro
                // collectLatest drops any unfinished handling of an older value; only a true value
                // starts the teardown.
                isAppProFlow.collectLatest {
                    // stop preloading once the user is pro
                    if (it == true) {
                        withContext(Dispatchers.Main) {
                            (nativeAdFlow.value.getCurrentNativeAdState() as? NativeAdState.Exists)?.nativeAd?.destroy()
                            nativeAdFlow.value = Cleared
                        }
                        // Cancelling the scope also ends this collector and any pending retry
                        // delay.
                        scope.cancel()
                    }
                }
            }
        }
    }

    val nativeAd: Flow<NativeAdState>
        get() = nativeAdFlow.map { it.getCurrentNativeAdState() }

    fun preloadAd() {
        // With the mode OFF, Disabled is published and no request is made.
        if (adConfig.getAdNativeModeId() == AdNativeMode.OFF.id) {
            nativeAdFlow.value = Disabled
            return
        }

        scope.launch {
            if (!isActive) {
                return@launch
            }

            val nativeAdId = context.getString(R.string.bidding_native)

            // The isActive guards below stop a late callback, or a cancelled coroutine, from
            // resuming this continuation a second time.
            val nativeAdState = suspendCancellableCoroutine<NativeAdLoadResult> { continuation ->

                // no native ad id to show for bidding
                if (nativeAdId.isBlank()) {
                    if(continuation.isActive) {
                        // if no loaded native ad available then early exit
                        val oldAd = nativeAdFlow.value as? NativeAdResult
                        // If the current value is a NativeAdResult, its loadedTime and ad are
                        // carried into FailedButWeHaveALoadedAd; from Initial the result is
                        // NotLoaded.
                        continuation.resume(
                            oldAd?.let {
                                FailedButWeHaveALoadedAd(it.loadedTime, it.nativeAd)
                            } ?: NotLoaded
                        ) {
                        }
                    }

                    return@suspendCancellableCoroutine
                }

                val adLoader = AdLoader.Builder(context, nativeAdId)
                    .forNativeAd { nativeAd ->
                        nativeAd.setOnPaidEventListener { adValue ->
                            AdRevenueTracker.reportPaidAdImpression(
                                context,
                                "native_ad",
                                nativeAdId,
                                nativeAd.responseInfo?.mediationAdapterClassName,
                                adValue
                            )
                        }
                        if(continuation.isActive) {
                            continuation.resume(AdLoaded(nativeAd)) {
                                // do nothing if job is cancelled
                            }
                        }
                    }
                    .withAdListener(
                        RetryingAdListener {
                            // This callback resumes with the same fallback as the blank-id case
                            // above, so an older ad stays available.
                            if(continuation.isActive) {
                                val oldAd = nativeAdFlow.value as? NativeAdResult
                                continuation.resume(
                                    oldAd?.let {
                                        FailedButWeHaveALoadedAd(it.loadedTime, it.nativeAd)
                                    } ?: NotLoaded
                                ) {
                                }
                            }
                            scope.launch {
                                if (isActive) {
                                    // 60L * 1000 gives a 60000 ms wait before the next attempt; a
                                    // cancelled scope ends the wait.
                                    delay(60L * 1000)
                                    preloadAd()
                                }
                            }
                        }
                    )
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                            .build()
                    )
                    .build()

                adLoader.loadAd(AdRequest.Builder().build())
            }

            // Destroy the previous ad only when a new one replaces it; on failure the old ad is
            // kept inside FailedButWeHaveALoadedAd, so destroying it here would leave a dead ad on
            // screen.
            if (nativeAdState is AdLoaded) {
                (nativeAdFlow.value.getCurrentNativeAdState() as? NativeAdState.Exists)?.nativeAd?.destroy()
            }
            // Publishes whichever result resumed the continuation, replacing Initial, Disabled or
            // an older result.
            nativeAdFlow.value = nativeAdState
        }
    }
}
