/*
 * A random id of 12 hex characters, fixed once the object loads.
 */
package net.elvalia.analyticslib.eventbox.internal.session

import java.util.UUID

internal object SessionId {
  val sessionId : String = UUID.randomUUID().toString().replace("-", "").take(12)
}
