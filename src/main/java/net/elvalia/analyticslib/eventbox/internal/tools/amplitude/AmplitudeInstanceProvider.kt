/*
 * Builds one Amplitude instance. It gets the source's token when the source is the Amplitude kind,
 * and a null token otherwise.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.amplitude

import android.content.Context
import com.amplitude.android.Amplitude
import net.elvalia.analyticslib.eventbox.EventPipeline

/** Holds the Amplitude instance of an Amplitude event source. */
class AmplitudeInstanceProvider(context: Context, source: EventPipeline.EventSource) {
    val amplitude = Amplitude((source as? EventPipeline.EventSource.Amplitude)?.token)
}
