/*
 * Applies user actions to Firebase Analytics when the acceptance policy allows it. A user-id
 * action sets the id directly. A property action writes each entry as a string user property. Both
 * paths need Tools.firebase to be set and throw IllegalStateException if it is not.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import net.elvalia.analyticslib.eventbox.internal.tools.EventTool
import net.elvalia.analyticslib.eventbox.internal.tools.Tools
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction

class FirebaseToolActionHandler(
    private val toolsHolder: Tools,
    private val acceptancePolicy: FirebaseToolAcceptancePolicy
) : EventTool {

    override suspend fun onAction(action: ToolAction) {
        if (acceptancePolicy.accept()) {
            when (action) {
                is ToolAction.UserIdAction -> {
                    val firebase = toolsHolder.firebase
                        ?: throw IllegalStateException("FirebaseAnalytics is null. Did you forget to initialize Tools?")
                    firebase.analytics.setUserId(action.userId)
                }
                is ToolAction.UserPropertyAction -> {
                    // The null check runs for each entry, so an empty or null map never throws.
                    action.userPropertyData.properties?.forEach { property ->
                        val firebase = toolsHolder.firebase
                            ?: throw IllegalStateException("FirebaseAnalytics is null. Did you forget to initialize Tools?")
                        // Values go through toString. A null value is passed as null, which
                        // Firebase treats as clearing that property.
                        firebase.analytics.setUserProperty(
                            property.key,
                            property.value?.toString()
                        )
                    }
                }
            }
        }
    }
}
