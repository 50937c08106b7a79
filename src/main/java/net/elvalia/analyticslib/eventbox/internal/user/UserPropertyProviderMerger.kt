/*
 * Combines the maps from all providers into one, calling each provider in list order; where keys
 * repeat, the later provider's value replaces the earlier one.
 */
package net.elvalia.analyticslib.eventbox.internal.user

/**
 * Merges user properties from multiple [UserPropertiesProvider]s.
 */
internal class UserPropertyProviderMerger(
    providers: ArrayList<UserPropertiesProvider>
) {
    private val providers: List<UserPropertiesProvider> = providers

    suspend fun merge(): Map<String, Any?> {
        // Example: providers returning {a=1} then {a=2, b=3} merge to {a=2, b=3}.
        return providers.fold(mutableMapOf<String, Any?>()) { acc, provider ->
            acc.putAll(provider.provideProperties())
            acc
        }
    }
}
