/*
 * Shows a splash screen with a Lottie animation while an app-open ad loads, then either shows the
 * ad or forwards to MainActivity. Three coroutines in onCreate work together. The first turns the
 * ad manager's load states into a shared AdState flow. The second waits on that flow and decides
 * whether to show the ad. The third watches the ad's show outcome and navigates. startTime marks
 * when the wait began, so failure paths can keep the splash up for at least five seconds.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.elvalia.adlib.formats.appopen.AdAppOpenShowState
import com.elvalia.adlib.formats.appopen.AdAppOpenState
import common.AppGlobals
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.MainActivity

class SplashActivity : AppCompatActivity() {
    private var animationView: LottieAnimationView? = null

    /**
     * Reset when the deciding coroutine starts; navigateToMainWithDelayIfNeed measures the
     * five-second minimum from it.
     */
    private var startTime = System.currentTimeMillis()

    /**
     * IDLE means no verdict yet; the deciding coroutine treats any other value as loading having
     * ended.
     */
    enum class AdState {
        IDLE,
        LOADED,
        FAILED_TO_LOAD,
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A relaunch with CLEAR_TOP skips the animation and ads and forwards at once with
        // splashShowed=false, the only path that passes false.
        val isClearTop = (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP) == Intent.FLAG_ACTIVITY_CLEAR_TOP

        if (isClearTop) {
            navigateToMain(false)
            return
        }

        setContentView(R.layout.activity_splash)

        animationView = findViewById(R.id.animationView)
        animationView!!.setAnimation(R.raw.splash_screen_animation)

        AppGlobals
            .runIfFirstCreate(savedInstanceState) {
                val adManager = AppGlobals.adManager
                    ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
                adManager.initMobileAds()
            }

        // A StateFlow keeps only the latest value, so repeated FAILED_TO_LOAD emissions are
        // harmless and .value always gives the current verdict.
        val adState = MutableStateFlow(AdState.IDLE)

        lifecycleScope.launch {
            val adManager = AppGlobals.adManager
                ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
            adManager.getAppOpenAdState().collectLatest {
                // Load states not listed fall to else and leave adState unchanged, so it stays
                // IDLE while the ad is still loading.
                when (it) {
                    is AdAppOpenState.Loaded -> {
                        adState.emit(AdState.LOADED)
                    }

                    AdAppOpenState.FailedState,
                    AdAppOpenState.OffState,
                    AdAppOpenState.SuppressedState, -> {
                        adState.emit(AdState.FAILED_TO_LOAD)
                    }

                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            startTime = System.currentTimeMillis()

            // For example, a load at 2 s yields LOADED and the ad is shown. A failure reported by
            // 5 s sends the user to main. A flow still IDLE at 5 s gets a second five-second wait,
            // so the decision takes at most about 10 s.
            val state =
                withTimeoutOrNull(TimeUnit.SECONDS.toMillis(5)) {
                    adState.filter { it == AdState.LOADED }.first()
                }
            if (state == AdState.LOADED) {
                // whenStarted holds the ad back until the activity is at least started; the
                // coroutine then cancels itself so nothing further runs in it.
                lifecycle.whenStarted {
                    checkVersionAndShowAd(this@SplashActivity)
                    if (this@launch.isActive) this@launch.cancel()
                }
            } else if (adState.value != AdState.IDLE) {
                // Loading already ended without an ad
                navigateToMain(true)
            } else {
                // Still loading: wait once more for any result
                val result =
                    withTimeoutOrNull(TimeUnit.SECONDS.toMillis(5)) {
                        adState.filter { it != AdState.IDLE }.first()
                    }
                if (result == AdState.LOADED) {
                    lifecycle.whenStarted {
                        checkVersionAndShowAd(this@SplashActivity)
                        if (this@launch.isActive) this@launch.cancel()
                    }
                } else {
                    navigateToMain(true)
                }
            }
        }

        // Watches the ad's outcome only while started; every outcome except Idle and Showing leads
        // to main.
        lifecycleScope.launch {
            lifecycle.whenStarted {
                val adManager = AppGlobals.adManager
                    ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
                adManager.getAppOpenLoadState().collectLatest {
                    when (it) {
                        AdAppOpenShowState.IdleState -> {}
                        AdAppOpenShowState.OffState,
                        AdAppOpenShowState.SessionBlockedState,
                        AdAppOpenShowState.FailedState,
                        AdAppOpenShowState.NotAvailableState,
                        -> {
                            // Failure outcomes go through the delayed path, so the splash still
                            // lasts five seconds from startTime.
                            navigateToMainWithDelayIfNeed()
                            if (this@launch.isActive) this@launch.cancel()
                        }

                        // Dismissed goes to main at once, without the minimum-duration delay.
                        AdAppOpenShowState.DismissedState -> {
                            navigateToMain(true)
                            if (this@launch.isActive) this@launch.cancel()
                        }

                        AdAppOpenShowState.ShowingState -> {}
                    }
                }
            }
        }
    }

    /**
     * For example, 1200 ms elapsed gives a 3800 ms delay before navigating, while 7000 ms elapsed
     * navigates at once.
     */
    private fun navigateToMainWithDelayIfNeed() {
        val elapsedTime = System.currentTimeMillis() - startTime

        if (elapsedTime >= TimeUnit.SECONDS.toMillis(5)) {
            navigateToMain(true)
        } else {
            lifecycleScope.launch {
                delay(TimeUnit.SECONDS.toMillis(5) - elapsedTime)
                navigateToMain(true)
            }
        }
    }

    override fun onDestroy() {
        // runCatching swallows any error from clearing the cache, so super.onDestroy still runs.
        runCatching {
            LottieCompositionFactory.clearCache(this)
        }
        super.onDestroy()
    }

    /**
     * Left empty so the back button cannot leave the splash before navigation.
     */
    override fun onBackPressed() {}

    override fun onPause() {
        // animationView stays null on the CLEAR_TOP path because the layout is never set, hence
        // the null-safe calls here and in onResume.
        animationView?.let {
            it.pauseAnimation()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        animationView?.playAnimation()
    }

    /**
     * Navigation waits until the activity is started, then replaces the splash with MainActivity
     * and finishes it.
     */
    private fun navigateToMain(splashShowed: Boolean) {
        lifecycleScope.launch {
            lifecycle.whenStarted {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)

                // For edit and share launches, the extras, action and data are copied so
                // MainActivity receives the same payload.
                if (this@SplashActivity.intent.action == Intent.ACTION_EDIT ||
                    this@SplashActivity.intent.action == Intent.ACTION_SEND
                ) {
                    this@SplashActivity.intent.extras?.let {
                        intent.putExtras(it)
                    }

                    intent.action = this@SplashActivity.intent.action
                    intent.data = this@SplashActivity.intent.data
                }

                intent.putExtra("splashShowed", splashShowed)
                // Assignment replaces any flags rather than adding to them, leaving CLEAR_TOP as
                // the only flag; a relaunch into SplashActivity sees this flag and forwards at
                // once.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
                if (this@launch.isActive) this@launch.cancel()
            }
        }
    }

    companion object {
        /**
         * If the installed version is below the remote config value force_update_min_version, the
         * ad is skipped and the user goes to main after the minimum delay. Otherwise the ad is
         * shown, and its outcome reaches the show-state collector in onCreate.
         */
        fun checkVersionAndShowAd(context: SplashActivity) {
            val remoteConfig = AppGlobals.remoteConfig
                ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
            val minVersionCode = remoteConfig.getLong("force_update_min_version")

            if (AppGlobals.appInfo.versionCode < minVersionCode) {
                context.navigateToMainWithDelayIfNeed()
            } else {
                val adManager = AppGlobals.adManager
                    ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
                adManager.showAppOpenAd(
                    context,
                )
            }
        }
    }
}
