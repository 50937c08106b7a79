package com.elvalia.filebox.core.sync

import android.content.Context
import com.google.android.gms.internal.measurement.u7_2
import com.elvalia.filebox.core.DirectoryType
import com.elvalia.filebox.recorder.client.RecorderProvider

internal class SyncControllerImpl(
    appContext: Context
) : SyncController {

    /**
     * Created lazily, so constructing this class does no work with appContext until a member is
     * first used.
     */
    private val recorder by lazy {
        RecorderProvider.getRecorder(appContext)
    }

    /**
     * One controller for each DirectoryType, each built only on first access.
     */
    private val cacheFileController by lazy {
        u7_2.i(appContext, DirectoryType.CACHE)
    }

    private val externalFileController by lazy {
        u7_2.i(appContext, DirectoryType.EXTERNAL)
    }

    private val disposables = sb.a_2()

    override fun start() {
    }

    /**
     * cancel() may be called more than once. dispose() runs only while c reads false.
     */
    override fun cancel() {
        if (!disposables.c) {
            disposables.dispose()
        }
    }
}
