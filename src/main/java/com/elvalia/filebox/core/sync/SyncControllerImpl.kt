/*
 * Holds lazily created recorder, cache and external file resolvers, plus a CompositeDisposable for
 * sync work; start() does nothing, and cancel() disposes that shared container.
 */
package com.elvalia.filebox.core.sync

import android.content.Context
import com.elvalia.filebox.core.DirectoryType
import com.elvalia.filebox.core.fileResolverOf
import io.reactivex.disposables.CompositeDisposable
import com.elvalia.filebox.recorder.client.RecorderProvider

internal class SyncControllerImpl(
    appContext: Context
) : SyncController {

    private val recorder by lazy {
        RecorderProvider.getRecorder(appContext)
    }

    private val cacheFileController by lazy {
        fileResolverOf(appContext, DirectoryType.CACHE)
    }

    private val externalFileController by lazy {
        fileResolverOf(appContext, DirectoryType.EXTERNAL)
    }

    /**
     * Once a CompositeDisposable is disposed, it disposes anything added later at once, so after
     * cancel() this controller cannot hold new subscriptions.
     */
    private val disposables = CompositeDisposable()

    override fun start() {
    }

    /**
     * cancel() may be called more than once. dispose() runs only while not yet disposed.
     */
    override fun cancel() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
