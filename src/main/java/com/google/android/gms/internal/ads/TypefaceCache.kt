package com.google.android.gms.internal.ads

import android.graphics.Typeface

/**
 * Typefaces already loaded, by font id; FontMarketRepository reads and fills it under its lock.
 */
class TypefaceCache {
    @JvmField
    val typefaces = HashMap<String, Typeface>()
}
