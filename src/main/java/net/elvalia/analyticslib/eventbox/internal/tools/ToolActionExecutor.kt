/*
 * Hands one action to each tool in list order, one tool at a time.
 */
package net.elvalia.analyticslib.eventbox.internal.tools

internal class ToolActionExecutor(private val actions: List<EventTool>) {

    suspend fun execute(action: ToolAction) {
        actions.forEach { tool ->
            tool.onAction(action)
        }
    }
}
