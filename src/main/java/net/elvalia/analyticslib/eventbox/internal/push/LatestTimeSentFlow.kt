/*
 * Turns a stream of preference snapshots into a stream of the last recorded send time, emitting
 * one Long per snapshot in the order the source produces them.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LatestTimeSentFlow(
    private val source: Flow<Preferences>,
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(
            Collector(collector)
        )
    }

    private class Collector<T>(
        private val collector: FlowCollector<Long>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // An absent entry becomes 0, so collectors never receive null.
            collector.emit(
                (value as Preferences)[PushTokenKeys.latestTimeSent] ?: 0L
            )
        }
    }
}
