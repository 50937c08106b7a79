/*
 * A plain enum carrying no data; its ordinals run 0 to 2 in the listed order.
 */
package com.elvalia.android_core.data

/**
 * State of a loaded resource.
 */
enum class Status {
    LOADING,
    SUCCESS,
    ERROR,
}
