/*
 * Kotlin suspend call running a ToolAction, completing with NoResult.
 */
package net.elvalia.analyticslib.eventbox.internal.tools;

import base.NoResult;

import kotlin.coroutines.Continuation;

/** Event tool. */
public interface EventTool {
  Object execute(ToolAction toolAction, Continuation<? super NoResult> continuation);
}
