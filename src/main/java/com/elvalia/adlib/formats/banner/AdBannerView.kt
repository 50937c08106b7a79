/*
 * Hosts an adaptive anchored Google Mobile Ads banner that loads itself on construction unless
 * banner mode is OFF or the app is pro. Construction inflates the layout, starts a coroutine that
 * releases the banner when the app becomes pro, sizes the ad to the screen width and loads it. The
 * layout listener then fixes the height and hides the view, and the ad listener shows it once an
 * ad loads.
 */
package com.elvalia.adlib.formats.banner

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.elvalia.adlib.R
import com.elvalia.adlib.model.AdBannerMode
import common.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    val appContext: Context

    var job: Job? = null

    private val handler: Handler = Handler()

    /**
     * Current ad; null before loading, after destroyAdView() or when no unit id is configured.
     */
    var adView: AdView? = null
    var layoutListener: AdBannerLayoutListener? = null
    /**
     * Assigned only in the loading branch of init, before anything reads it.
     */
    lateinit var adSize: AdSize

    private val emptyAdListener by lazy {
        EmptyAdListener()
    }

    /**
     * Lazily created listeners are shared by any AdView this instance builds.
     */
    private val adListener by lazy {
        AdBannerAdListener(this)
    }

    private val emptyPaidEventListener by lazy {
        EmptyPaidEventListener()
    }

    private val paidEventListener by lazy {
        AdBannerPaidEventListener(this)
    }

    init {
        appContext = context.applicationContext

        // Construction fails with this exception while no ad controller is set, so the view cannot be
        // created before AdManager.initialize() has run.
        val adManager = AppGlobals.adManager
            ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
        val adBannerMode = adManager.getBannerMode()

        inflate(context, R.layout.adlib_layout_ad_banner, this)

        // With mode OFF or a pro app, only the layout is inflated: no ad, no collector and no
        // layout listener.
        if (adBannerMode != AdBannerMode.OFF && !AppGlobals.isAppPro.value) {
            layoutListener = AdBannerLayoutListener(this)

            job?.cancel()
            job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {

                // Drops the banner once the app turns pro.
                (AppGlobals.isAppPro as Flow<Boolean?>).collectLatest { isAppPro ->
                    if (isAppPro == true) {
                        withContext(Dispatchers.Main) {
                            release()
                        }
                    }
                }
            }

            val displayMetrics = Resources.getSystem().displayMetrics
            // Width in dp: 1080 px at density 2.625 gives 411 after truncation.
            val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appContext, adWidth)

            viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
            loadAd()
        }
    }

    private fun destroyAdView() {
        adView?.removeAllViews()
        // Swapping in the empty listeners before destroy detaches the listeners that show this
        // view and report revenue, so late callbacks of a discarded ad reach neither.
        adView?.adListener = emptyAdListener
        adView?.setOnPaidEventListener(emptyPaidEventListener)
        adView?.destroy()
        adView = null
    }

    private fun loadAd() {
        destroyAdView()

        // An empty unit id leaves only the inflated layout, so the view stays hidden after its
        // first layout.
        val bannerId = appContext.getString(R.string.bidding_banner)

        if (bannerId.isEmpty()) {
            return
        }

        val loadedAdView = AdView(appContext).apply {
            descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            setAdSize(this@AdBannerView.adSize)
            adListener = this@AdBannerView.adListener
            setOnPaidEventListener(this@AdBannerView.paidEventListener)
            adUnitId = bannerId
        }

        adView = loadedAdView

        // Replaces the inflated layout so the ad view is the only child.
        this.removeAllViews()
        this.addView(loadedAdView)
        loadedAdView.loadAd(AdRequest.Builder().build())
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)

        job?.cancel()

        destroyAdView()

        removeAllViews()
        visibility = View.GONE

        // Unregisters the layout listener in case release runs before the first layout.
        layoutListener?.let {
            viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
    }
}
