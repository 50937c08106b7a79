/*
 * Lifecycle states of the cached app-open ad. Loading and Loaded carry System.currentTimeMillis
 * timestamps, and Loaded also holds the ad that showAd displays.
 */
package com.elvalia.adlib.formats.appopen

import com.google.android.gms.ads.appopen.AppOpenAd

sealed class AdAppOpenState {
    object IdleState : AdAppOpenState()
    object OffState : AdAppOpenState()
    object SuppressedState : AdAppOpenState()
    data class Loading(val timeInMillis: Long) : AdAppOpenState()
    object FailedState : AdAppOpenState()
    data class Loaded(
        val loadedTime: Long,
        val appOpenAd: AppOpenAd
    ) : AdAppOpenState()
}
