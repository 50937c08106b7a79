/*
 * Holds process-wide ad state in one object: activity names keyed by ad unit, visibility flags,
 * and the interstitial period read from shared preferences.
 */
package com.elvalia.adlib

import android.content.Context
import android.preference.PreferenceManager
import common.AppGlobals
import java.util.HashMap

/**
 * Shared state for ad session tracking
 */
object AdSessionState {
    val adActivityNames = HashMap<String, String>()
    var isInterShowing = false
    var isAppVisible = true
    var interPeriod = 0L

    fun getInterAdPeriod(context: Context): Long {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Returns 5 when the key has never been written.
        return prefs.getLong("inter_inter", 5)
    }

    fun isAppInForeground(context: Context): Boolean {
        return AppGlobals.isAppPro.value
    }
}
