/*
 * Every state except a NativeAdResult is a singleton with no data. A loaded ad is a subclass of
 * the abstract NativeAdResult, which carries the ad and the time it was loaded.
 */
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

/**
 * What the native preloader holds; screens see it as a [NativeAdState].
 */
sealed class NativeAdLoadResult {
    /**
     * Only a NativeAdResult becomes Exists with its ad; Initial, Cleared, Disabled and NotLoaded
     * all read as Empty to a screen.
     */
    fun getCurrentNativeAdState(): NativeAdState =
        if (this is NativeAdResult) NativeAdState.Exists(nativeAd) else NativeAdState.Empty
}

object Initial : NativeAdLoadResult()

/**
 * The user turned pro: the ad was destroyed and nothing is loaded any more.
 */
object Cleared : NativeAdLoadResult()

object Disabled : NativeAdLoadResult()

object NotLoaded : NativeAdLoadResult()

/**
 * A result that carries a usable ad.
 */
abstract class NativeAdResult(
    open val loadedTime: Long,
    open val nativeAd: NativeAd,
) : NativeAdLoadResult()
