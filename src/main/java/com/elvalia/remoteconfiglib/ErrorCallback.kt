/*
 * A single method; every kind of error arrives as a Throwable with no other detail.
 */
package com.elvalia.remoteconfiglib

/** Told of remote config errors: unreadable defaults, failed setup, realtime update errors. */
interface ErrorCallback {
    fun onError(e: Throwable)
}
