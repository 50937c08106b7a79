/*
 * Returns a one-entry map under the key "mUserId", holding the first value the data source's user
 * ID flow emits, suspending until that value arrives.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import kotlinx.coroutines.flow.first

/**
 * Default implementation of [UserPropertiesProvider].
 */
internal class DefaultUserPropertiesProvider(
    private val userDataSource: UserDataSource
) : UserPropertiesProvider {
    override suspend fun provideProperties(): Map<String, Any?> {
        val userId = userDataSource.getUserID().first()
        return mapOf("mUserId" to userId)
    }
}
