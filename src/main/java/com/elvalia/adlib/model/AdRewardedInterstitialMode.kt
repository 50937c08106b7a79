/*
 * The companion valueOf overloads the enum's String one; any id other than 0 or 1, such as 7,
 * falls back to OFF.
 */
package com.elvalia.adlib.model

/**
 * Whether rewarded interstitial ads run; id is the value AdConfig stores.
 */
enum class AdRewardedInterstitialMode(val id: Int) {
    OFF(0),
    ON(1);

    companion object {
        fun valueOf(id: Int): AdRewardedInterstitialMode = entries.firstOrNull { it.id == id } ?: OFF
    }
}
