/*
 * Coordinates app-open, interstitial, rewarded and native ads behind one controller that shares a
 * single AdConfig, whose mode ids start from the constructor arguments and are overwritten when
 * remote config delivers new values. Each format manager is built lazily on first use.
 * initMobileAds starts loading the formats. The show methods then read each manager's state and
 * display only an ad that is already loaded. Shared AdSessionState fields coordinate the formats:
 * interPeriod throttles full-screen ads, isInterShowing absorbs one resume after an ad, and
 * foreground checks gate each show.
 */
package com.elvalia.adlib

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.elvalia.adlib.formats.appopen.AdAppOpen
import com.elvalia.adlib.formats.appopen.AdAppOpenShowState
import com.elvalia.adlib.formats.appopen.AdAppOpenState
import com.elvalia.adlib.formats.nativead.Cleared
import com.elvalia.adlib.formats.nativead.Disabled
import com.elvalia.adlib.formats.nativead.Initial
import com.elvalia.adlib.formats.nativead.NativeAdResult
import com.elvalia.adlib.formats.nativead.NotLoaded
import com.elvalia.adlib.formats.nativead.NativeAdPreLoader
import com.elvalia.adlib.formats.nativead.NativeAdState
import com.elvalia.adlib.model.AdAppOpenMode
import com.elvalia.adlib.model.AdBannerMode
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdInterstitialMode
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import app.ads.RewardedAdManager
import common.AppGlobals
import app.ads.RewardedAdState
import interstitialads.AdState
import interstitialads.InterstitialAdManager
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The mode arguments only seed the config. The adBlockActivities list goes to the interstitial and
 * app-open managers, which refuse to show ads on those activity classes.
 */
class AdControllerImpl(
    private val application: Application,
    appOpenMode: AdAppOpenMode,
    interstitialMode: AdInterstitialMode,
    rewardedInterstitialMode: AdRewardedInterstitialMode,
    nativeMode: AdNativeMode,
    bannerMode: AdBannerMode,
    adBlockActivities: ArrayList<Class<out Activity>>
) : AdController {
    /**
     * SupervisorJob keeps a failure in one ad-loading child coroutine from cancelling its
     * siblings. Main is used because the ad SDK show and load calls are made from here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The same object is passed to every manager, so the remote-config setters below change the
     * values the managers read.
     */
    private val config = AdConfig().apply {
        setAdInterstitialModeId(interstitialMode.id)
        setAdRewardedInterstitialModeId(rewardedInterstitialMode.id)
        setAdAppOpenModeId(appOpenMode.id)
        setAdNativeModeId(nativeMode.id)
        setAdBannerModeId(bannerMode.id)
    }

    /**
     * Lazy creation means a manager is constructed by whichever call reaches it first, such as
     * initMobileAds, a show call or the lifecycle callback.
     */
    private val adInterstitial by lazy {
        InterstitialAdManager(application, config, adBlockActivities)
    }

    private val adAppOpen by lazy {
        AdAppOpen(application, config, scope, adBlockActivities)
    }

    private val adRewarded by lazy {
        RewardedAdManager(application, config)
    }

    private val nativeAdPreLoader by lazy {
        NativeAdPreLoader(application, config)
    }

    /**
     * This is evaluated on every read, so it follows later remote-config changes.
     */
    private val isAdRewardedInterAvailable get() = config.getAdRewardedInterstitialModeId() != AdRewardedInterstitialMode.OFF.id

    init {

        // error() throws IllegalStateException, so a blank resource makes the controller
        // constructor fail.
        fun checkStringResourceIsNotBlank(resourceId: Int, resourceName: String) {
            val biddingApi = application.getString(resourceId)
            if (biddingApi.isBlank()) {
                error("$resourceName string resource can not be empty")
            }
        }

        fun checkBiddingApiIds() {
            // These checks use the modes present at construction, before any remote config has
            // arrived.
            if (config.getAdAppOpenModeId() != AdAppOpenMode.OFF.id) {
                checkStringResourceIsNotBlank(R.string.bidding_app_open, "bidding_app_open")
            }
            if (isAdRewardedInterAvailable) {
                checkStringResourceIsNotBlank(R.string.bidding_rewarded, "bidding_rewarded")
            }
        }

        checkBiddingApiIds()

        //app open ads
        AdlibProcessAndActivityLifecycle(application) { activity ->
            if (AdSessionState.isInterShowing) {
                // The first resume after a full-screen ad only clears the flag, so returning from
                // that ad does not trigger an app-open ad.
                AdSessionState.isInterShowing = false
                println("AdManager - AdController systemDialogAppeared")
            } else if (!AdSessionState.isAppInForeground(application)) {
                // App-open ads share the interstitial throttle, so a recent interstitial or
                // rewarded show also suppresses an app-open ad.
                if (isAdIntervalElapsed()) {
                    adAppOpen.showAd(activity)
                } else {
                    println("AdManager - AdController too frequent ad")
                }
            }
        }
    }

    override fun getAppOpenAdState(): StateFlow<AdAppOpenState> {
        return adAppOpen.loadStateFlow
    }

    override fun getAppOpenLoadState(): StateFlow<AdAppOpenShowState> {
        return adAppOpen.showStateFlow
    }

    override fun showInterstitialAd(activity: Activity, callback: FullScreenContentCallback?) {

        // Reviewer accounts never see interstitials.
        if (AppGlobals.isUserReviewer.value) return

        // When the flag is false, the call only sets it, so the next call can proceed past this
        // check.
        if (!AdSessionState.isAppVisible) {
            AdSessionState.isAppVisible = true
            println("AdManager - AdController not show inter ad since app recently foregrounded")
            return
        }

        if (AdSessionState.isInterShowing) {
            AdSessionState.isInterShowing = false
            println("AdManager - AdController systemDialogAppeared")
            return
        }

        if (AdSessionState.isAppInForeground(application)) {
            return
        }

        if (!isAdIntervalElapsed()) {
            println("AdManager - AdController too frequent ad")
            return
        }

        // A load is requested on every call, before the state is inspected. Whether a loaded ad is
        // reloaded is up to the manager.
        adInterstitial.loadAd(application)

        val interstitialAdManager = adInterstitial
        if (interstitialAdManager.adConfig.getAdInterstitialModeId() == AdInterstitialMode.OFF.id) {
            println("AdManager - AdInterstitial : AdInterstitialMode is off, so interstitial ads will not be showed")
        } else if (interstitialAdManager.adBlockActivities.contains(activity.javaClass)) {
            println("AdManager - AdInterstitial : (show) this activity can not show inter-ad")
        } else {
            // Loaded and FailedToShowed are handled identically, so a failed show is retried with
            // the same ad. Any other state shows nothing.
            when (val adState = interstitialAdManager.state) {
                is AdState.Loaded -> {
                    // The time is stamped before show(), so the interval counts from the show
                    // attempt even if the SDK later fails to display the ad.
                    AdSessionState.interPeriod = System.currentTimeMillis()
                    interstitialAdManager.fullScreenCallback = callback
                    val interstitialAd = adState.interstitialAd
                    // Remember which screen showed this ad unit
                    AdSessionState.adActivityNames[interstitialAd.adUnitId] = activity.javaClass.simpleName
                    // State is set to Showing before show() is called, so a repeated call while
                    // the ad is up takes the "already showing" branch.
                    interstitialAdManager.state = AdState.Showing(interstitialAd)
                    interstitialAd.show(activity)
                }
                is AdState.FailedToShowed -> {
                    AdSessionState.interPeriod = System.currentTimeMillis()
                    interstitialAdManager.fullScreenCallback = callback
                    val interstitialAd = adState.interstitialAd
                    AdSessionState.adActivityNames[interstitialAd.adUnitId] = activity.javaClass.simpleName
                    interstitialAdManager.state = AdState.Showing(interstitialAd)
                    interstitialAd.show(activity)
                }
                is AdState.Showing -> {
                    println("AdManager - AdInterstitial : already showing")
                }
                else -> Unit
            }
        }
    }

    override fun getBannerMode(): AdBannerMode {
        val bannerMode = config.getAdBannerModeId()
        // The enum is derived from the current config on each call, so it reflects remote-config
        // updates.
        return AdBannerMode.valueOf(bannerMode)
    }

    override fun getNativeAd(): Flow<NativeAdState> {
        val preLoader = nativeAdPreLoader
        val adStateFlow = preLoader.nativeAdFlow
        // Cleared and Disabled are published without triggering a preload.
        return if (AdSessionState.isAppInForeground(application)) {
            // Each branch writes the flow's value before mapping, so collectors immediately see
            // the state this call chose.
            adStateFlow.value = Cleared
            adStateFlow.map { loadState -> loadState.getCurrentNativeAdState() }
        } else if (config.getAdNativeModeId() == AdNativeMode.OFF.id) {
            adStateFlow.value = Disabled
            adStateFlow.map { loadState -> loadState.getCurrentNativeAdState() }
        } else {
            // For example, with loadedTime = 1,000 and now = 14,401,000, the age is 14,400,000 ms,
            // which equals four hours, so the ad is reset to NotLoaded and reloaded.
            val loadState = adStateFlow.value
            // A loaded native ad older than four hours is treated as expired and reloaded
            if (loadState is NativeAdResult &&
                System.currentTimeMillis() - loadState.loadedTime >= TimeUnit.HOURS.toMillis(4L)
            ) {
                adStateFlow.value = NotLoaded
                preLoader.preloadAd()
            } else if (loadState is NotLoaded || loadState is Initial) {
                preLoader.preloadAd()
            }
            adStateFlow.map { state -> state.getCurrentNativeAdState() }
        }
    }

    override fun initMobileAds() {

        fun loadAds() {

            val appContext = application.applicationContext

            // Pro users skip SDK initialization, but the loads below are still launched, and each
            // manager decides what to do with them.
            if (!AppGlobals.isAppPro.value) {
                MobileAds.initialize(application)
            }

            // The three child launches start only after adAppOpen.loadAd returns, so app-open
            // loading comes first.
            scope.launch {
                adAppOpen.loadAd(application)

                launch {
                    nativeAdPreLoader.preloadAd()
                }

                launch {
                    adInterstitial.loadAd(application)
                }

                launch {
                    // Rewarded loading waits a further 7.5 seconds after that.
                    delay(7500)
                    adRewarded.loadAd(application)
                }
            }
        }

        fun initiateRemoteConfig() {
            // The lambda parameter shadows the field, hence the explicit this.config on each
            // setter.
            RemoteConfigHelper(application) { config ->

                this.config.setAdAppOpenModeId(config.getAdAppOpenModeId())
                this.config.setAdRewardedInterstitialModeId(config.getAdRewardedInterstitialModeId())
                this.config.setAdInterstitialModeId(config.getAdInterstitialModeId())
                this.config.setAdNativeModeId(config.getAdNativeModeId())
                this.config.setAdBannerModeId(config.getAdBannerModeId())
            }
        }

        loadAds()
        initiateRemoteConfig()
    }

    override fun showRewardedInterstitial(
        activity: FragmentActivity,
        fullScreenCallback: FullScreenContentCallback,
        onUserEarnedReward: OnUserEarnedRewardListener
    ) {

        // Unlike interstitials, rewarded ads have no interval, reviewer or isInterShowing check
        // here.
        fun showRewardedInterstitial() {
            if (AdSessionState.isAppInForeground(application)) {
                return
            }

            val rewardedAdManager = adRewarded
            if (rewardedAdManager.adConfig.getAdRewardedInterstitialModeId() == AdRewardedInterstitialMode.OFF.id) {
                println("AdManager - AdRewarded : AdRewardedInterstitialMode is off, so rewarded interstitial ads will not be showed")
                return
            }

            val adState = rewardedAdManager.state
            // Any state other than Loaded is ignored silently, and no load is requested here.
            if (adState is RewardedAdState.Loaded) {
                // Stamping interPeriod means a rewarded show also delays the next interstitial and
                // app-open ad.
                AdSessionState.interPeriod = System.currentTimeMillis()
                rewardedAdManager.fullScreenContentCallback = fullScreenCallback
                val rewardedAd = adState.rewardedAd
                AdSessionState.adActivityNames[rewardedAd.adUnitId] = activity.javaClass.simpleName
                // Marking the state as Showing before show() prevents the same ad from being shown
                // twice.
                rewardedAdManager.state = RewardedAdState.Showing(rewardedAd)
                rewardedAd.show(activity) { rewardItem ->
                    onUserEarnedReward.onUserEarnedReward(rewardItem)
                }
            }
        }

        showRewardedInterstitial()
    }

    /**
     * Reading this property has a side effect: when no ad is loaded, it queues a load on the
     * manager's handler.
     */
    override val isRewardedInterstitialReady: Boolean
        get() {
            if (isAdRewardedInterAvailable) {
                val rewardedAdManager = adRewarded
                // Request a load when no rewarded ad is ready yet
                if (rewardedAdManager.state !is RewardedAdState.Loaded) {
                    // The load runs later on the handler, so the check below in the same call
                    // still sees the old state. For example, the first read returns false and
                    // queues a load, and a later read returns true once loading succeeds.
                    rewardedAdManager.handler.post {
                        rewardedAdManager.loadAd(rewardedAdManager.appContext)
                    }
                }
                if (rewardedAdManager.state is RewardedAdState.Loaded) {
                    return true
                }
            }
            return false
        }

    override fun showAppOpenAd(activity: Activity) {
        // This shows directly, skipping the interval and resume checks that the lifecycle callback
        // applies.
        adAppOpen.showAd(activity)
    }

    private fun isAdIntervalElapsed(): Boolean {
        // getInterAdPeriod is in seconds and clamped to at least 1. For example, a period of 30
        // requires 30,000 ms since interPeriod, and a period of 0 or less is treated as 1,000 ms.
        return System.currentTimeMillis() - AdSessionState.interPeriod >= max(1L, AdSessionState.getInterAdPeriod(application)) * 1000
    }
}
