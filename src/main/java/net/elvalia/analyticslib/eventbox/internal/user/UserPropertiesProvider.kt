/*
 * Suspends, then returns property names mapped to values that may be null.
 */
package net.elvalia.analyticslib.eventbox.internal.user

/** User properties provider. */
interface UserPropertiesProvider {
    suspend fun provideProperties(): Map<String, Any?>
}
