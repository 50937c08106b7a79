/*
 * Builds a paid-impression analytics event from an ad's reported revenue and sends it through
 * EventBox. The ad's format, unit, network and value fields are put into a Bundle, along with the
 * interstitial period and activity name from AdSessionState, and then copied into a map for the
 * event payload.
 */
package com.elvalia.adlib

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdValue
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData

/**
 * Reports paid ad impressions to analytics
 */
internal object AdRevenueTracker {
    fun reportPaidAdImpression(
        context: Context,
        format: String?,
        adUnitId: String,
        networkClassName: String?,
        adValue: AdValue
    ) {
        val eventValue = Bundle().apply {
            putString(FORMAT, format)
            putString(ADUNITID, adUnitId)
            putString(NETWORK, networkClassName)
            putLong(VALUEMICROS, adValue.valueMicros)
            putString(CURRENCY, adValue.currencyCode)
            putInt(PRECISION, adValue.precisionType)
            // Converts micros to whole currency units, e.g. 1,500,000 micros becomes 1.5.
            putDouble(VALUE, (adValue.valueMicros / 1000000f).toDouble())
            putLong(INTER_PERIOD, AdSessionState.getInterAdPeriod(context))

            // remove takes the stored name out, so a later impression for the same ad unit reports
            // "unknown" unless a name is stored again; an empty name also becomes "unknown".
            val activityName =
                AdSessionState.adActivityNames.remove(adUnitId).orEmpty().ifEmpty { "unknown" }
            putString(ACTIVITY_NAME, activityName)
        }

        // Copy the bundle values into the event payload and send it
        val eventData = LinkedHashMap<String, Any?>()
        for (key in eventValue.keySet()) {
            eventData[key] = eventValue.get(key)
        }
        EventBox.sendEvent(EventData("paid_ad_impression", eventData))
    }


    private const val FORMAT = "format"
    private const val ADUNITID = "adunitid"
    private const val NETWORK = "network"
    private const val VALUEMICROS = "valuemicros"
    private const val CURRENCY = "currency"
    private const val PRECISION = "precision"
    private const val VALUE = "value"
    private const val INTER_PERIOD = "inter_period"
    private const val ACTIVITY_NAME = "activity_name"
}
