/*
 * Sealed family of paywall analytics events for a view, a purchase success and a continue action,
 * each carrying paywall context and optional extra event data.
 */
package net.elvalia.analyticslib.eventbox

sealed class EventBoxEvent(open val eventData: Map<String, Any>?) {

    data class ProView(
        val source: String,
        val paywallId: String = "reminder",
        val filter: String? = null,
        val testId: String? = null,
        val testGroup: String? = null,
        override val eventData: Map<String, Any>? = null,
    ) : EventBoxEvent(eventData)


    data class ProSuccess(
        val source: String? = null,
        val paywallId: String? = null,
        val productId: String? = null,
        val token: String? = null,
        val filter: String? = null,
        val testId: String? = null,
        val testGroup: String? = null,
        override val eventData: Map<String, Any>? = null
    ) : EventBoxEvent(eventData)

    /**
     * Although null is handed to the parent, reads of eventData return this class's own value,
     * because the override replaces the parent's getter.
     */
    data class ProContinue(
        val source: String? = null,
        val paywallId: String? = null,
        val filter: String? = null,
        val testId: String? = null,
        val testGroup: String? = null,
        override val eventData: Map<String, Any>? = null,
        val productId: String? = null
    ) : EventBoxEvent(null)

}
