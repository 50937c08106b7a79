/*
 * Every ad format starts enabled (ON); these are fixed values with no setter.
 */
package adconfig

import com.elvalia.adlib.model.AdAppOpenMode
import com.elvalia.adlib.model.AdBannerMode
import com.elvalia.adlib.model.AdInterstitialMode

/**
 * The app's ad modes at start, until remote config's ad config replaces them.
 */
object AdModes {
    val appOpen = AdAppOpenMode.ON
    val interstitial = AdInterstitialMode.ON
    val banner = AdBannerMode.ON
}
