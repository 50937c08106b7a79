package common

import android.content.Context
import android.os.Bundle
import applifecycle.AppLifecycleObserver
import com.elvalia.adlib.AdController
import com.elvalia.remoteconfiglib.RemoteConfigReader
import errorreporting.ErrorListener
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's one global holder: StickerApplication fills it, the screens and libraries read it.
 */
object AppGlobals {
    /** The ad controller set by the Application. */
    @JvmField
    var adManager: AdController? = null

    /** The remote config manager set by the Application. */
    @JvmField
    var remoteConfig: RemoteConfigReader? = null

    /** True once the user has pro; billing sets it, and ads and paid content read it. */
    @JvmField
    val isAppPro = MutableStateFlow(false)

    /** True while the user has pro (a running trial counts), so the free-trial reminder still applies. */
    @JvmStatic
    fun isEligible(context: Context): Boolean = isAppPro.value

    /** True once a rewarded ad's reward unlocked the market's locked packs (until the market opens anew). */
    @JvmField
    var isRewardUnlocked = false

    /** True when app check marks the user a reviewer; a reviewer gets no interstitials. */
    @JvmField
    val isUserReviewer = MutableStateFlow(false)

    /** Where caught errors are reported; null until the Application sets it. */
    @JvmField
    var errorListener: ErrorListener? = null

    /** Version code and debug flag of the running app. */
    @JvmStatic
    lateinit var appInfo: AppLifecycleObserver

    /** Runs [block] only on a first create, not when the screen is restored. */
    @JvmStatic
    fun runIfFirstCreate(savedInstanceState: Bundle?, block: () -> Unit) {
        if (savedInstanceState == null) block()
    }
}
