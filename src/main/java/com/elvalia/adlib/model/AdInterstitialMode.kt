/*
 * The companion valueOf overloads the enum's String one; any id other than 0 or 1, say 7, gives
 * OFF.
 */
package com.elvalia.adlib.model

/**
 * Whether interstitial ads run; id is the value AdConfig stores.
 */
enum class AdInterstitialMode(val id: Int) {
    OFF(0),
    ON(1);

    companion object {
        fun valueOf(id: Int): AdInterstitialMode = entries.firstOrNull { it.id == id } ?: OFF
    }
}
