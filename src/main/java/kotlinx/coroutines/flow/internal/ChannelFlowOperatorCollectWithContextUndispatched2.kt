/*
 * Forwards a collector to the wrapped operator's flowCollect, called with the operator as
 * receiver.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal class ChannelFlowOperatorCollectWithContextUndispatched2(
    private val outer: ChannelFlowOperator<Any?, Any?>
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        with(outer) {
            flowCollect(collector)
        }
    }
}
