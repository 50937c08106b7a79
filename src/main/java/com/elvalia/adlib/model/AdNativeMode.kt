/*
 * The companion valueOf overloads the enum's String one; an unknown id such as 7 gives OFF.
 */
package com.elvalia.adlib.model

/**
 * Whether native ads run; id is the value AdConfig stores.
 */
enum class AdNativeMode(val id: Int) {
    OFF(0),
    ON(1);

    companion object {
        fun valueOf(id: Int): AdNativeMode = entries.firstOrNull { it.id == id } ?: OFF
    }
}
