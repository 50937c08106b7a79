/*
 * The companion valueOf overloads the enum's String one; an unknown id such as 7 falls back to
 * OFF.
 */
package com.elvalia.adlib.model

/**
 * Whether banner ads run; id is the value AdConfig stores.
 */
enum class AdBannerMode(val id: Int) {
    OFF(0),
    ON(1);

    companion object {
        fun valueOf(id: Int): AdBannerMode = entries.firstOrNull { it.id == id } ?: OFF
    }
}
