/*
 * Any load failure runs retry and the error is not passed on, so retry alone decides how often and
 * when to load again.
 */
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Runs [retry] when a native load fails.
 */
class RetryingAdListener(private val retry: () -> Unit) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        retry()
    }
}
