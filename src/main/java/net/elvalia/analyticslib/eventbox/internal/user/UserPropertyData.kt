package net.elvalia.analyticslib.eventbox.internal.user

/**
 * Holds user property data.
 */
data class UserPropertyData(
    val properties: Map<String, Any?>?
)
