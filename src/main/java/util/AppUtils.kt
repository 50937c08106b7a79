/*
 * Holds small Android and concurrency helpers: cached instant-app detection, a ViewModel coroutine
 * scope, Glide loading with a spinner, manufacturer and HTTP-method checks, a segment lookup, a
 * timestamp reader and capped AtomicLong counters. The only shared state is the companion's
 * appContext and instantAppCache pair, which isInstantApp2 reads and writes under its lock. Both
 * counter helpers treat Long.MAX_VALUE as a fixed unbounded value and leave it unchanged.
 */
package util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.z0_2
import androidx.lifecycle.CloseableCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.google.android.gms.internal.ads.fg0
import com.google.android.gms.internal.ads.tb1
import com.google.android.gms.internal.consent_sdk.d_2
import com.google.gson.internal.ObjectConstructor

import errors.ErrorHandler

import java.util.Locale
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okio.SegmentedByteString

import platform.PlatformVersion

open class AppUtils : z0_2, ObjectConstructor<Any> {

    override fun b(view: View) {}

    override fun c() {}

    /**
     * Each call returns a new, empty, sorted concurrent map.
     */
    override fun construct(): Any = ConcurrentSkipListMap<Any, Any>()

    companion object {
        var appContext: Context? = null
        var instantAppCache: Boolean? = null
        val adsInstance = fg0(3)
        val consentInstance = d_2(0)
    }
}

fun AppCompatImageView.loadImageWithSpinner(imageUrl: String) {
    val circularProgressDrawable = CircularProgressDrawable(context)
    circularProgressDrawable.apply {
        strokeWidth = 5f
        centerRadius = 30f
        // The spinner is started before loading so it animates while shown as the placeholder,
        // until Glide replaces it with the loaded image.
        start()
    }

    Glide.with(context)
        .asDrawable()
        .load(imageUrl)
        .placeholder(circularProgressDrawable)
        .into(this)
}

val ViewModel.viewModelScope: CoroutineScope
    get() {
        val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"
        // Reuses a scope already stored under the key; setTagIfAbsent also returns any scope
        // stored by a racing caller, so one ViewModel ends up with one scope.
        val scope = this.getTag<CoroutineScope>(JOB_KEY)
        if (scope != null) {
            return scope
        }
        // SupervisorJob keeps one failing child from cancelling its siblings; the scope is
        // closeable, so the ViewModel cancels it when cleared.
        return setTagIfAbsent(
            JOB_KEY,
            CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        )
    }

fun checkArgument(b: Boolean) {
    if (!b)
        throw IllegalArgumentException()
}

@Synchronized
fun Context.isInstantApp2(): Boolean {
    val appContext = this.applicationContext

    // The cached answer is reused only for the same application context; a different context or a
    // missing value forces a fresh check.
    if (AppUtils.appContext == null ||
        AppUtils.appContext != appContext ||
        AppUtils.instantAppCache == null
    ) {
        AppUtils.instantAppCache = null

        if (PlatformVersion.isAtLeastO()) {
            AppUtils.instantAppCache = appContext.packageManager.isInstantApp
        } else {
            // Before Android O, the answer depends only on whether the receiver's class loader can
            // load that runtime class.
            AppUtils.instantAppCache = try {
                classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                true
            } catch (ex: ClassNotFoundException) {
                false
            }
        }
        AppUtils.appContext = appContext
    }
    return AppUtils.instantAppCache!!
}

/**
 * Case-sensitive, so "get" counts as needing a body; every method except exactly GET and HEAD
 * returns true.
 */
fun requiresBody(method: String) = method != "GET" && method != "HEAD"


fun Activity.showToast(@StringRes messageRes: Int) {
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
}

/**
 * Lowercasing with Locale.ENGLISH keeps the comparison from changing under locales with special
 * casing rules.
 */
fun isSamsungOrLge() = Build.MANUFACTURER
    .lowercase(Locale.ENGLISH) == "lge" ||
        Build.MANUFACTURER
            .lowercase(Locale.ENGLISH) == "samsung"

// Binary search over the cumulative segment offsets for the segment holding position i.
fun SegmentedByteString.segmentIndex(i: Int): Int {
    val key = i + 1
    var low = 0
    var high = segments.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = directory[mid]
        if (midValue < key) {
            low = mid + 1
        } else if (midValue > key) {
            high = mid - 1
        } else {
            return mid
        }
    }
    // With no exact match, low is the insertion point; for a directory starting [3, 7, 10] and i =
    // 3, key 4 ends at low = 1.
    return low
}

// Reads the packet header at position and, when it belongs to pid and carries the flagged field,
// returns the timestamp packed into the first five bytes of that field.
fun readFrameTimestamp(source: tb1, position: Int, pid: Int): Long {
    source.i(position)
    if (source.c - source.b >= 5) {
        val header = source.p()
        if ((header and 0x800000) == 0 && ((header shr 8) and 0x1FFF) == pid && (header and 0x20) != 0 &&
            source.u() >= 7 && source.c - source.b >= 7 && (source.u() and 0x10) == 16
        ) {
            val pcrBuffer = ByteArray(6)
            source.e(0, 6, pcrBuffer)
            // Builds a 33-bit value: bytes 0 to 3 give the top 32 bits and the high bit of byte 4
            // gives the lowest bit.
            return ((pcrBuffer[0].toLong() and 0xFF) shl 25) or
                    ((pcrBuffer[1].toLong() and 0xFF) shl 17) or
                    ((pcrBuffer[2].toLong() and 0xFF) shl 9) or
                    ((pcrBuffer[3].toLong() and 0xFF) shl 1) or
                    ((pcrBuffer[4].toLong() and 0xFF) shr 7)
        }
    }
    // Sentinel returned whenever the header checks fail or too few bytes remain.
    return -9223372036854775807L
}

@kotlin.Suppress("NOTHING_TO_INLINE")
inline fun AtomicLong.subtractCapped(value: Long) {
    while (true) {
        val current = get()
        // A count at Long.MAX_VALUE means unbounded and is never reduced.
        if (current == Long.MAX_VALUE) return
        var update = current - value
        // Going below zero is reported and clamped; current 5 minus 8 gives -3, reported, then 0
        // is stored.
        if (update < 0L) {
            ErrorHandler.onError(IllegalStateException("More produced than requested: $update"))
            update = 0L
        }
        // A lost compare-and-set means another thread changed the value, so the loop rereads and
        // retries.
        if (compareAndSet(current, update)) return
    }
}

fun AtomicLong.addCapped(value: Long) {
    while (true) {
        val cur = this.get()
        if (cur == Long.MAX_VALUE) return
        var update = cur + value
        // A sum that overflows into a negative value is saturated; Long.MAX_VALUE - 1 plus 5
        // stores Long.MAX_VALUE.
        if (update < 0) update = Long.MAX_VALUE
        if (this.compareAndSet(cur, update)) return
    }
}
