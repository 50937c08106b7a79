/*
 * Adds session details to every event that passes through the interceptor chain. It suspends until
 * the session-count flow emits its first value, reads the current session id, and appends both
 * values to the same builder it returns.
 */
package net.elvalia.analyticslib.eventbox.internal.interceptor

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventData
import net.elvalia.analyticslib.eventbox.internal.session.SessionDataSource
import net.elvalia.analyticslib.eventbox.internal.session.SessionId

internal class DefaultEventBoxInterceptor(
    private val sessionDataSource: SessionDataSource,
) : EventInterceptor {
    override suspend fun intercept(builder: EventData.Builder): EventData.Builder {
        val sessionCnt = sessionDataSource.getSessionCount().first()
        val sessionId = SessionId.sessionId

        builder.addData(
            "mySessionCnt" to sessionCnt,
        )

        builder.addData(
            "mySessionId" to sessionId,
        )

        return builder
    }
}
