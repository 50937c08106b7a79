/*
 * Rewrites an event and sends it to Firebase Analytics through tools.firebase. report first copies
 * the request into a new EventData, turning each list or array value into per-element keys mapped
 * to true and dropping null values. The acceptance policy then judges the rebuilt event, not the
 * original request. Each remaining entry is placed into an Android Bundle by its runtime type, and
 * the bundle is logged under the event name, or "unknown" when that name is empty. tools.firebase
 * must be set before an accepted event arrives.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.firebase

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import androidx.core.app.BundleCompat
import tracking.EventTracker
import net.elvalia.analyticslib.eventbox.EventData
import net.elvalia.analyticslib.eventbox.internal.reporter.AcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.tools.Tools
import java.io.Serializable

internal class FirebaseEventReporter(
    private val tools: Tools,
    acceptancePolicy: FirebaseEventReporterAcceptancePolicy,
    private val tracker: EventTracker
) : EventReporter {

    private val acceptancePolicy: AcceptancePolicy = acceptancePolicy

    override suspend fun report(eventRequest: EventData) {
        // List and array values are flattened into separate keys flagged as true; null values are dropped
        val eventDataBuilder = EventData.Builder(eventRequest.eventName)

        // Each entry is a key and a possibly null value; ?.let skips nulls, so they never reach
        // the builder.
        eventRequest.eventData.forEach { data ->
            data.value?.let { value ->
                when (value) {
                    is List<*> -> {
                        // Example: key "tags" with listOf("a", "b") adds "a" to true and "b" to
                        // true, and the key "tags" itself is not kept; elements that are not
                        // String, Boolean or Long, such as Int, add nothing.
                        value.forEach {
                            when (it) {
                                is String -> {
                                    eventDataBuilder.addData(it to true)
                                }
                                is Boolean -> {
                                    // A Boolean element becomes the key "true" or "false".
                                    eventDataBuilder.addData(it.toString() to true)
                                }
                                is Long -> {
                                    eventDataBuilder.addData(it.toString() to true)
                                }
                            }
                        }
                    }
                    is Array<*> -> {
                        // Object arrays follow the same per-element rules as lists; primitive
                        // arrays such as IntArray are not Array<*>, so they fall to the else
                        // branch unchanged.
                        value.forEach {
                            when (it) {
                                is String -> {
                                    eventDataBuilder.addData(it to true)
                                }
                                is Boolean -> {
                                    eventDataBuilder.addData(it.toString() to true)
                                }
                                is Long -> {
                                    eventDataBuilder.addData(it.toString() to true)
                                }
                            }
                        }
                    }
                    else -> {
                        eventDataBuilder.addData(data.key to value)
                    }
                }
            }
        }

        val finalEvent = eventDataBuilder.build()
        // Runs after the rebuild, so the policy sees the flattened keys and never sees null
        // values.
        if (!acceptancePolicy.shouldReport(finalEvent)) return

        // An empty name is only logged; the event still goes on under a fallback name.
        if (finalEvent.eventName.isEmpty()) {
            Log.e(
                "analyticslib",
                "Event name is not set! Set your event name. Request: $finalEvent"
            )
        }

        val eventName = finalEvent.eventName.ifEmpty { "unknown" }
        // Throws IllegalStateException with this message when tools.firebase is null; because it
        // follows the policy check, rejected events do not need it set.
        val firebaseHolder = checkNotNull(tools.firebase) {
            "FirebaseAnalytics is null. Did you forget to initialize Tools?"
        }

        val payload = Bundle()
        // Branch order matters: String precedes CharSequence, Bundle precedes Parcelable, and Enum
        // precedes Serializable, since each later type also covers the earlier one, so enums are
        // stored as their name text. The true flags from flattening are Boolean, which matches no
        // earlier branch and is stored with putSerializable, as are Int, Long and Double values.
        finalEvent.eventData.forEach { (key, value) ->
            when(value) {
                is String -> payload.putString(key, value)
                is IntArray -> payload.putIntArray(key, value)
                is ShortArray -> payload.putShortArray(key, value)
                is LongArray -> payload.putLongArray(key, value)
                is ByteArray -> payload.putByteArray(key, value)
                is FloatArray -> payload.putFloatArray(key, value)
                is DoubleArray -> payload.putDoubleArray(key, value)
                is BooleanArray -> payload.putBooleanArray(key, value)
                is CharArray -> payload.putCharArray(key, value)
                is CharSequence -> payload.putCharSequence(key, value)
                is Bundle -> payload.putBundle(key, value)
                is Array<*> -> {
                    // The array's runtime element class decides the put method, so an empty typed
                    // array is still classified.
                    val componentType = value.javaClass.componentType
                    when {
                        CharSequence::class.java.isAssignableFrom(componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            payload.putCharSequenceArray(key, value as Array<out CharSequence?>?)
                        }
                        String::class.java.isAssignableFrom(componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            payload.putStringArray(key, value as Array<out String?>?)
                        }
                        Parcelable::class.java.isAssignableFrom(componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            payload.putParcelableArray(key, value as Array<out Parcelable?>?)
                        }
                        else -> {
                            // An unsupported array is logged and left out of the bundle, but the
                            // event is still sent.
                            Log.e("analyticslib", "Array type ${value.javaClass.canonicalName} is not supported")
                        }
                    }
                }
                is ArrayList<*> -> {
                    // Only the first element picks the put method; an empty list, or one that
                    // starts with null, is stored as an Integer list.
                    when(value.firstOrNull()) {
                        is String -> {
                            @Suppress("UNCHECKED_CAST")
                            payload.putStringArrayList(key, value as ArrayList<String>?)
                        }
                        is CharSequence -> {
                            @Suppress("UNCHECKED_CAST")
                            payload.putCharSequenceArrayList(key, value as ArrayList<CharSequence>?)
                        }
                        is Parcelable -> {
                            @Suppress("UNCHECKED_CAST")
                            payload.putParcelableArrayList(key, value as ArrayList<Parcelable>?)
                        }
                        is Int, null -> {
                            @Suppress("UNCHECKED_CAST")
                            payload.putIntegerArrayList(key, value as ArrayList<Int>?)
                        }
                        else -> Log.e("analyticslib", "Type ${value.first()?.javaClass?.canonicalName} in ArrayList is not supported")
                    }
                }
                is SparseArray<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    payload.putSparseParcelableArray(key, value as SparseArray<out Parcelable?>?)
                }
                is Binder -> BundleCompat.putBinder(payload, key, value)
                is Parcelable -> payload.putParcelable(key, value)
                is Enum<*> -> payload.putString(key, value.name)
                is Serializable -> payload.putSerializable(key, value)
                null -> payload.putString(key, null)
                else -> payload.putString(key, value.toString())
            }
        }
        // Sends under eventName, which is "unknown" when the rebuilt name was empty.
        firebaseHolder.analytics.logEvent(eventName, payload)
    }
}
