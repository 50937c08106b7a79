/*
 * Gets the FirebaseAnalytics instance when the holder is built, passing the application context so
 * that no shorter-lived context is held.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import net.elvalia.analyticslib.eventbox.EventPipeline

class FirebaseAnalyticsHolder(context: Context, reporter: EventPipeline.EventSource) {

    val analytics: FirebaseAnalytics

    init {
        analytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }
}
