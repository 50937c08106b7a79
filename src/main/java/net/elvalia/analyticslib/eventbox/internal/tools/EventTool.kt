/*
 * Every ToolAction arrives through this single suspending method.
 */
package net.elvalia.analyticslib.eventbox.internal.tools

/** Event tool: applies a user id or user property action to one analytics tool. */
interface EventTool {
    suspend fun onAction(action: ToolAction)
}
