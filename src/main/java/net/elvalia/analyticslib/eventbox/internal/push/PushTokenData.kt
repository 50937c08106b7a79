/*
 * Serializable push-token record; its defaults form the serializer's empty initial value.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import kotlinx.serialization.Serializable

@Serializable
internal data class PushTokenData(
    val userId: String = "",
    val pushToken: String = "",
    val isSentToBackend: Boolean = false
)
