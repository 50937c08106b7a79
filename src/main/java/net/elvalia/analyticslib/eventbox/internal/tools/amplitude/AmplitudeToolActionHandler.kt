/*
 * Applies user actions to Amplitude, but only when the acceptance policy allows it. onAction
 * checks the policy on every call. It routes a user-id action to setUserId and a property action
 * to a single Identify request that unsets null-valued keys and sets the rest. Actions the policy
 * rejects are dropped without error.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.amplitude

import com.amplitude.android.events.Identify
import net.elvalia.analyticslib.eventbox.internal.tools.EventTool
import net.elvalia.analyticslib.eventbox.internal.tools.Tools
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction

class AmplitudeToolActionHandler(
    private val toolsHolder: Tools,
    private val acceptancePolicy: AmplitudeToolAcceptancePolicy
) : EventTool {

    override suspend fun onAction(action: ToolAction) {
        if (acceptancePolicy.accept()) {
            when (action) {
                is ToolAction.UserIdAction -> applyUserId(action)
                is ToolAction.UserPropertyAction -> applyUserProperties(action)
            }
        }
    }

    fun applyUserId(action: ToolAction.UserIdAction) {
        toolsHolder.amplitude.amplitude.setUserId(action.userId)
    }

    fun applyUserProperties(action: ToolAction.UserPropertyAction) {
        // All unsets and sets are collected in this one Identify, which is sent once at the end.
        val identify = Identify()
        // Properties with a null value are removed from the user
        action.userPropertyData.properties
            ?.filter { it.value == null }
            ?.keys
            ?.forEach { property ->
                identify.unset(property)
            }

        // Example: the map {plan=pro, age=null} unsets age in the loop above and sets plan to pro
        // here.
        action.userPropertyData.properties
            ?.filter {
                it.value != null
            }?.forEach { userPropertyItemEntry ->
                val value = userPropertyItemEntry.value
                if (value != null) {
                    identify.set(userPropertyItemEntry.key, value)
                }
            }

        // A null properties map skips both loops, but an empty Identify is still sent.
        toolsHolder.amplitude.amplitude.identify(identify)
    }
}
