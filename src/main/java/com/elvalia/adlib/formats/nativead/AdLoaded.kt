package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

/**
 * When ad is properly created, loaded and user can access it to show on GUI.
 */
data class AdLoaded(
    override val nativeAd: NativeAd,
) : NativeAdResult(
    loadedTime = System.currentTimeMillis(),
    nativeAd = nativeAd,
)
