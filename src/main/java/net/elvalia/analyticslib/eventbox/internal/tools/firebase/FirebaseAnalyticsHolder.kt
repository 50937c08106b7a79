package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import app.net.util.e_2
import net.elvalia.analyticslib.eventbox.EventPipeline

class FirebaseAnalyticsHolder(context: Context, reporter: EventPipeline.ReporterConfig.Reporter) {

    val analytics: FirebaseAnalytics

    init {
        e_2.g(context)
        // The application context keeps this holder from holding on to an Activity.
        analytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }
}
