/*
 * Accepts a Firebase action only when every condition snapshot is true; an empty list accepts.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import net.elvalia.analyticslib.eventbox.EventSource

class FirebaseToolAcceptancePolicy(private val conditions: List<EventSource>) {

    suspend fun accept(): Boolean = conditions.all { it.getSnapshot() }
}
