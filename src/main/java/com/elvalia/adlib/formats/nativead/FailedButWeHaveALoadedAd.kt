package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

/**
 * We have a loaded ad internally,
 * thats why in this class we have [nativeAd] returns non-nullable.
 */
data class FailedButWeHaveALoadedAd(
    override val loadedTime: Long,
    override val nativeAd: NativeAd,
) : NativeAdResult(
    loadedTime = loadedTime,
    nativeAd = nativeAd,
)
