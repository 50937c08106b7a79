/*
 * A suspending yes/no check, so it may await other work before answering.
 */
package net.elvalia.analyticslib.eventbox

/** A condition an event pipeline checks before it reports an event. */
interface EventCondition {
    suspend fun isSatisfied(): Boolean
}
