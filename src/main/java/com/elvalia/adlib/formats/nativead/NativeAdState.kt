/*
 * Models whether a native ad is held: none, or one wrapped ad.
 */
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

sealed class NativeAdState {

    object Empty : NativeAdState()

    data class Exists(val nativeAd: NativeAd) : NativeAdState()
}
