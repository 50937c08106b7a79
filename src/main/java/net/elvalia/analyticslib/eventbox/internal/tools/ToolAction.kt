/*
 * Defines the closed set of user-level actions sent to every analytics tool.
 */
package net.elvalia.analyticslib.eventbox.internal.tools

import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyData

sealed class ToolAction {
    class UserPropertyAction(val userPropertyData: UserPropertyData) : ToolAction()
    class UserIdAction(val userId: String) : ToolAction()
}
