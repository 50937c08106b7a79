/*
 * Sets up app-wide services when the process starts: error reporting, analytics event sending,
 * remote config, ads, app check, the image loaders, the debugging bridge and the default sticker
 * configuration. Each service is built in onCreate and stored in a global holder (AppGlobals or
 * EventBox) only when that slot is still null, so a value set earlier is kept. The error listener
 * is assigned first because RemoteConfigErrorListener forwards failures to
 * AppGlobals.errorListener. super.onCreate() is called last, after all of this setup.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker

import adconfig.AdModes
import analytics.EventSenderSettings
import android.app.Activity
import android.app.Application
import android.util.Log
import applifecycle.AppLifecycleObserver
import apputil.AppUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.stetho.Stetho
import common.AppGlobals
import com.elvalia.adlib.AdControllerImpl
import com.elvalia.adlib.AdSessionState
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import com.elvalia.appchecklib.AppCheck
import com.elvalia.appchecklib.AppCheckConfig
import com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateActivity
import com.elvalia.filebox.core.DirectoryKey
import com.elvalia.filebox.core.DirectoryType
import com.elvalia.filebox.core.FileBoxImpl
import com.elvalia.imageloaderlib.PicassoFileBoxRequestHandler
import com.elvalia.remoteconfiglib.ErrorCallback
import com.elvalia.remoteconfiglib.RemoteConfigFetchType
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import com.elvalia.stickerlibdata.data.AppType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso
import errorreporting.ErrorListener
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventPipeline
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import remoteconfig.RemoteConfigDefaults
import app.drawables.StickerConfigurations
import java.util.concurrent.TimeUnit

class StickerApplication : Application() {

    override fun onCreate() {
        AppUtil.init(this)

        // Assigned before the remote config manager is built, so that config errors can reach
        // Crashlytics through RemoteConfigErrorListener.
        AppGlobals.errorListener = CrashlyticsErrorListener()
        AppGlobals.appInfo = AppLifecycleObserver()

        val eventPipelines = arrayListOf<EventPipeline>()
        val eventSenderSettings = EventSenderSettings()
        val environmentConfig = EnvironmentConfig()
        // A single pipeline that uses the default event source.
        eventPipelines.add(
            EventPipeline(
                eventSource = EventPipeline.EventSource.Default(),
            )
        )
        val eventSender = EventSenderImpl(
            applicationContext,
            eventPipelines,
            arrayListOf(),
            arrayListOf(),
            eventSenderSettings,
            environmentConfig
        )
        // Only the first sender is kept.
        if (EventBox.eventSender == null) {
            EventBox.eventSender = eventSender
            // The initialized flag is set only together with the sender, so it stays unchanged
            // when a sender already exists.
            EventBox.isInitialized.value = true
        }

        val remoteConfigDefaults = RemoteConfigDefaults()
        // Local default values for two keys; inter_period is read from AdSessionState at startup
        // rather than fixed in code.
        remoteConfigDefaults.defaultValues.putAll(
            arrayOf<Pair<String, Any>>(
                "inter_period" to AdSessionState.getInterAdPeriod(applicationContext),
                "primary_category_id" to "1"
            )
        )

        val remoteConfigManager = RemoteConfigManagerImpl(
            context = this,
            defaultConfigMap = remoteConfigDefaults,
            fetchType = RemoteConfigFetchType.DEFAULT,
            remoteConfigErrorListener = RemoteConfigErrorListener()
        )
        if (AppGlobals.remoteConfig == null) {
            AppGlobals.remoteConfig = remoteConfigManager
        }

        // Rewarded interstitial and native ads are turned off here, while the other formats take
        // their modes from AdModes.
        val adController = AdControllerImpl(
            application = this,
            appOpenMode = AdModes.appOpen,
            interstitialMode = AdModes.interstitial,
            rewardedInterstitialMode = AdRewardedInterstitialMode.OFF,
            bannerMode = AdModes.banner,
            nativeMode = AdNativeMode.OFF,
            adBlockActivities = ArrayList<Class<out Activity>>().apply {
                // The force-update screen is the only activity in adBlockActivities.
                addAll(listOf(DialogslibForceUpdateActivity::class.java))
            }
        )
        if (AppGlobals.adManager == null) {
            AppGlobals.adManager = adController
        }

        AppCheck.initialize(
            appContext = this,
            config = AppCheckConfig()
        )
        Fresco.initialize(this)

        // This listener has an empty body, so image load failures are not reported anywhere.
        val picassoListener = Picasso.Listener { _, _, _ -> }

        // Picasso.setSingletonInstance throws if a singleton already exists, and the empty catch
        // lets startup continue in that case or if the file box fails to build.
        try {
            val fileBox = FileBoxImpl(
                this,
                DirectoryKey(TimeUnit.DAYS.toMillis(7), DirectoryType.EXTERNAL)
            )
            val picassoBuilder =
                Picasso.Builder(applicationContext).listener(picassoListener)
            picassoBuilder.addRequestHandler(
                PicassoFileBoxRequestHandler(
                    fileBox = fileBox
                )
            )
            Picasso.setSingletonInstance(picassoBuilder.build())
        } catch (e: Exception) {
        }

        Stetho.initializeWithDefaults(this)

        StickerConfigurations.defaultConfiguration =
            StickerConfigurations.Configuration(arrayListOf(AppType.PHOTO))

        super.onCreate()
    }

    /**
     * Records the throwable with the Crashlytics component obtained from AppUtil. When that
     * component is absent, the NullPointerException is caught by the same try, so reporting fails
     * silently.
     */
    class CrashlyticsErrorListener : ErrorListener {
        override fun report(throwable: Throwable) {
            try {
                AppUtil.getInstance().getComponent(FirebaseCrashlytics::class.java)?.apply {
                    this.recordException(throwable)
                } ?: run {
                    throw NullPointerException("FirebaseCrashlytics component is not present.")
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Forwards remote config errors to the global error listener. When no listener is set, it only
     * logs a hint and the error itself is dropped.
     */
    class RemoteConfigErrorListener : ErrorCallback {
        override fun onError(e: Throwable) {
            if (AppGlobals.errorListener == null) {
                Log.e(
                    "LyrebirdErrorReporter",
                    "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                )
            }
            AppGlobals.errorListener?.report(e)
        }
    }
}
