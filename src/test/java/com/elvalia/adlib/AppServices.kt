/*
 * Resets the AppGlobals flags and the interstitial clock, then creates remote config and the ad
 * controller in that order and stores both in AppGlobals, where the code under test finds them.
 * idle and idleUntil drain Robolectric's main looper so that posted work runs before the asserts.
 */
package com.elvalia.adlib

import adconfig.AdModes
import android.app.Activity
import android.app.Application
import android.os.Looper
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateActivity
import com.elvalia.remoteconfiglib.RemoteConfigFetchType
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import common.AppGlobals
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigDefaults

/**
 * StickerApplication sets up the event sender and Picasso once per test JVM and keeps the first
 * remote config and ad controller it made; each test gets its own here, built as the application
 * builds them, for a new (free, non-reviewer) user.
 */
object AppServices {
    fun start(app: Application, remoteDefaults: Map<String, Any> = emptyMap()): AdControllerImpl {
        AppGlobals.isAppPro.value = false
        AppGlobals.isUserReviewer.value = false
        AdSessionState.interPeriod = 0
        val defaults = RemoteConfigDefaults()
        // inter_period defaults to the value AdSessionState reports for this app; remoteDefaults
        // is added after it, so a caller entry with the same key replaces it.
        defaults.defaultValues["inter_period"] = AdSessionState.getInterAdPeriod(app)
        defaults.defaultValues.putAll(remoteDefaults)
        AppGlobals.remoteConfig = RemoteConfigManagerImpl(app, defaults, RemoteConfigFetchType.DEFAULT, null)
        // Rewarded and native modes are fixed to OFF here; the activity list gives the
        // force-update screen to the controller, which forceUpdateScreenGetsNoInterstitial relies
        // on.
        val ads = AdControllerImpl(
            app, AdModes.appOpen, AdModes.interstitial, AdRewardedInterstitialMode.OFF,
            AdNativeMode.OFF, AdModes.banner,
            arrayListOf<Class<out Activity>>(DialogslibForceUpdateActivity::class.java)
        )
        AppGlobals.adManager = ads
        return ads
    }

    /**
     * Runs the main-looper tasks that are due now; delayed tasks, such as a load scheduled 30 s
     * ahead, stay queued because the clock does not move.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (work from background threads lands there). */
    fun idleUntil(done: () -> Boolean): Boolean {
        // Polls every 20 ms for up to 5 s of wall time and idles between checks; it returns done()
        // a final time, so callers can assertTrue the result, which is false on timeout.
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        return done()
    }
}
