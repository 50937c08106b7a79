/*
 * Turns a download error into a Failed event: it stamps the record's createdDate, emits Failed
 * with the throwable, then completes the stream normally instead of calling onError.
 */
package com.elvalia.filebox.downloader

import com.elvalia.filebox.core.FileRecord
import com.elvalia.filebox.downloader.DownloadEvent.Failed
import io.reactivex.FlowableEmitter

internal class DownloadErrorHandler(
    private val downloadRecord: FileRecord,
    private val emitter: FlowableEmitter<DownloadEvent>
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {

        downloadRecord.touch()
        emitter.onNext(Failed(downloadRecord, throwable))
        emitter.onComplete()
    }
}
