/*
 * Drives the ad controller under Robolectric the way the app's screens would, checking when
 * interstitial, rewarded, app-open, banner and native ads are shown or withheld. Each test starts
 * with a controller from AppServices.start, for a free, non-reviewer user and with a zeroed
 * interval clock. idle() drains the main looper so that loads, shows and dismisses finish before
 * the asserts run. Tests set the shared AppGlobals flags directly, and the next setup resets them.
 */
package com.elvalia.adlib

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.adlib.AppServices.idle
import com.elvalia.adlib.AppServices.idleUntil
import com.elvalia.adlib.formats.appopen.AdAppOpenShowState
import com.elvalia.adlib.formats.appopen.AdAppOpenState
import com.elvalia.adlib.formats.nativead.NativeAdPreLoader
import com.elvalia.adlib.formats.nativead.NotLoaded
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import common.AppGlobals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.SplashActivity
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class AdControllerImplTest {
    /**
     * Rebuilt in every setup; rewardedAdRunsOnceRemoteConfigTurnsItOn replaces it with one built
     * from its own remote defaults.
     */
    private lateinit var ads: AdControllerImpl
    private lateinit var screen: AppCompatActivity
    /**
     * JUnit makes a new test instance for each test, so this count starts at zero every time.
     */
    private var shows = 0
    private val countShows = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            shows++
        }
    }

    @Before
    fun startAsTheSplashDoes() {
        // Order matters: start resets the flags and the clock, initMobileAds follows, and idle
        // lets the first loads finish, which appOpenLoadsOnStartThenShowsAndIsDismissed relies on.
        ads = AppServices.start(RuntimeEnvironment.getApplication())
        ads.initMobileAds()
        idle()
        // A plain activity, so no screen lifecycle code of the app asks for ads by itself.
        screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** What a screen's onResume does (MainActivity, StickerLibraryActivity, the editor). */
    private fun resume() {
        ads.showInterstitialAd(screen, countShows)
        idle()
    }

    @Test
    fun interstitialShowsOnResumeThenWaitsForItsInterval() {
        resume()
        assertEquals(1, shows)
        // Reloaded after the dismiss, but the next resume comes within the 5 s interval.
        resume()
        assertEquals(1, shows)
        // Moving interPeriod back by 5000 ms has the same effect as waiting out the 5 s, so the
        // third resume shows again and shows reaches 2.
        AdSessionState.interPeriod -= 5_000
        resume()
        assertEquals(2, shows)
    }

    @Test
    fun packListShowsAnInterstitialOnResumeButNotRightAfterTheSplash() {
        // Because the splashShowed extra is set, this first resume shows no interstitial, and
        // interPeriod keeps its reset value of 0.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("splashShowed", true)
        val packList = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        assertEquals(0L, AdSessionState.interPeriod)
        // Back from another screen: the show restarts the interval clock.
        packList.pause().stop().start().resume()
        idle()
        assertTrue(AdSessionState.interPeriod > 0)
    }

    @Test
    fun reviewerGetsNoInterstitial() {
        // Setting the flag after setup is enough, because the controller checks it when the show
        // is asked for.
        AppGlobals.isUserReviewer.value = true
        resume()
        assertEquals(0, shows)
    }

    @Test
    fun proUserGetsNoInterstitial() {
        AppGlobals.isAppPro.value = true
        resume()
        assertEquals(0, shows)
    }

    @Test
    fun forceUpdateScreenGetsNoInterstitial() {
        // AppServices.start passes DialogslibForceUpdateActivity in the controller's activity
        // list, so a request on this screen shows nothing.
        val forceUpdate = Robolectric.buildActivity(DialogslibForceUpdateActivity::class.java).setup().get()
        ads.showInterstitialAd(forceUpdate, countShows)
        idle()
        assertEquals(0, shows)
    }

    /**
     * AppServices.start builds the controller with the rewarded interstitial OFF, so only the
     * remote-config map passed as defaults can turn it on.
     */
    @Test
    fun rewardedAdRunsOnceRemoteConfigTurnsItOn() {
        // Off at start; the remote ad config switches it on.
        ads = AppServices.start(
            RuntimeEnvironment.getApplication(),
            mapOf("ad_config_v6" to "{\"adAppOpenModeId\":1,\"adInterstitialModeId\":1,\"adRewardedInterstitialModeId\":1,\"adBannerModeId\":1}")
        )
        ads.initMobileAds()
        // Asking for it starts its load once the synced config has switched it on.
        assertTrue(idleUntil { ads.isRewardedInterstitialReady })

        // One show must give exactly one reward through OnUserEarnedRewardListener.
        var rewards = 0
        ads.showRewardedInterstitial(screen, countShows, OnUserEarnedRewardListener { rewards++ })
        idle()
        assertEquals(1, shows)
        assertEquals(1, rewards)
    }

    @Test
    fun splashShowsTheAppOpenAdThenOpensThePackList() {
        // A real SplashActivity; idle lets it show the app-open ad, have it dismissed, and start
        // MainActivity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        assertEquals(AdAppOpenShowState.DismissedState, ads.getAppOpenLoadState().value)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun appOpenLoadsOnStartThenShowsAndIsDismissed() {
        // No idle is needed here: the setup's idle has already finished the app-open load.
        assertTrue(ads.getAppOpenAdState().value is AdAppOpenState.Loaded)
        ads.showAppOpenAd(screen)
        // showAppOpenAd sets ShowingState at once; the dismiss arrives only after idle.
        assertEquals(AdAppOpenShowState.ShowingState, ads.getAppOpenLoadState().value)
        idle()
        assertEquals(AdAppOpenShowState.DismissedState, ads.getAppOpenLoadState().value)
        // The shown ad is dropped; the next one loads 30 s later.
        assertEquals(AdAppOpenState.IdleState, ads.getAppOpenAdState().value)
    }

    @Test
    fun proUserGetsNoAppOpenAd() {
        AppGlobals.isAppPro.value = true
        ads.showAppOpenAd(screen)
        // SessionBlockedState is set at once, without idling, so the pro check comes before any
        // attempt to show.
        assertEquals(AdAppOpenShowState.SessionBlockedState, ads.getAppOpenLoadState().value)
    }

    @Test
    fun packListBannerShowsOnceLoadedAndIsReleasedWhenTheUserTurnsPro() {
        // The banner is the activity's adBanner; idle lets its load finish before the test checks
        // that an AdView was added as its first child.
        val packList = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val banner = packList.binding.adBanner
        idle()
        assertEquals(View.VISIBLE, banner.visibility)
        assertTrue(banner.getChildAt(0) is AdView)

        AppGlobals.isAppPro.value = true
        // The pro change reaches the banner asynchronously, so the test uses idleUntil rather than
        // a single idle; the AdView is then removed and no children remain.
        assertTrue(idleUntil { banner.visibility == View.GONE })
        assertEquals(0, banner.childCount)
    }

    @Test
    fun failedNativeLoadIsPublishedAsNotLoaded() {
        // The ad stand-in answers every native request with no fill.
        val config = AdConfig().apply { setAdNativeModeId(AdNativeMode.ON.id) }
        // Built directly with native mode ON, because AppServices.start gives the controller
        // AdNativeMode.OFF.
        val preLoader = NativeAdPreLoader(RuntimeEnvironment.getApplication(), config)
        preLoader.preloadAd()
        idle()
        assertEquals(NotLoaded, preLoader.nativeAdFlow.value)
    }
}
