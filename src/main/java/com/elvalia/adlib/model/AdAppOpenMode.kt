/*
 * The companion valueOf overloads the enum's String one; any id other than 0 or 1, say 7, falls
 * back to OFF.
 */
package com.elvalia.adlib.model

/**
 * Whether app-open ads run; id is the value AdConfig stores.
 */
enum class AdAppOpenMode(val id: Int) {
    OFF(0),
    ON(1);

    companion object {
        fun valueOf(id: Int): AdAppOpenMode = entries.firstOrNull { it.id == id } ?: OFF
    }
}
