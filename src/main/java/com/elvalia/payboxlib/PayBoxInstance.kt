package com.elvalia.payboxlib

import com.google.android.gms.internal.measurement.w4_2

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every public call here ends in a throw, whether or not w4_2.c() throws first, so callers get no
 * result.
 */
public object PayBoxInstance {

    init {
        MutableStateFlow(false)
    }

    // Always fails: w4_2.c() throws before anything is returned.
    public suspend fun reconnect() {
        w4_2.c()
        throw NullPointerException()
    }

    public suspend fun purchase(): PayboxResult {
        w4_2.c()
        throw NullPointerException()
    }

    public suspend fun sync(): PayboxState {
        w4_2.c()
        throw NullPointerException()
    }

}
