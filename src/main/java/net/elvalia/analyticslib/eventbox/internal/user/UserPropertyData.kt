package net.elvalia.analyticslib.eventbox.internal.user

/**
 * Holds user property data.
 */
internal data class UserPropertyData(
    val properties: Map<String, Any?>?
)
