/*
 * Turns a stream of preference snapshots into a stream of the last push token recorded as sent,
 * emitting one String per snapshot in source order.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LatestTokenSentFlow(
    private val source: Flow<Preferences>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            Collector(collector)
        )
    }

    private class Collector<T>(
        private val collector: FlowCollector<String>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // An absent entry becomes an empty string, so collectors never receive null.
            collector.emit(
                (value as Preferences)[PushTokenKeys.latestTokenSent] ?: ""
            )
        }
    }
}
