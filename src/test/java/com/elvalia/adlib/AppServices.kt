package com.elvalia.adlib

import adconfig.AdModes
import analytics.EventSenderSettings
import android.app.Activity
import android.app.Application
import android.os.Looper
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateActivity
import com.elvalia.remoteconfiglib.RemoteConfigFetchType
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import com.squareup.picasso.Picasso
import common.AppGlobals
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventPipeline
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigDefaults

/**
 * The services StickerApplication sets up for ads and dialogs: event sender, remote config, the
 * ad controller with the app's modes, and Picasso, as a new (free, non-reviewer) user has them.
 */
object AppServices {
    fun start(app: Application, remoteDefaults: Map<String, Any> = emptyMap()): AdControllerImpl {
        AppGlobals.isAppPro.value = false
        AppGlobals.isUserReviewer.value = false
        AdSessionState.interPeriod = 0
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventPipeline(eventSource = EventPipeline.EventSource.Default())),
            arrayListOf(), arrayListOf(), EventSenderSettings(), EnvironmentConfig()
        )
        val defaults = RemoteConfigDefaults()
        defaults.defaultValues["inter_period"] = AdSessionState.getInterAdPeriod(app)
        defaults.defaultValues.putAll(remoteDefaults)
        AppGlobals.remoteConfig = RemoteConfigManagerImpl(app, defaults, RemoteConfigFetchType.DEFAULT, null)
        val ads = AdControllerImpl(
            app, AdModes.appOpen, AdModes.interstitial, AdRewardedInterstitialMode.OFF,
            AdNativeMode.OFF, AdModes.banner,
            arrayListOf<Class<out Activity>>(DialogslibForceUpdateActivity::class.java)
        )
        AppGlobals.adManager = ads
        // The Picasso singleton is set once per test JVM; later tests keep it.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
        return ads
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (work from background threads lands there). */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        return done()
    }
}
