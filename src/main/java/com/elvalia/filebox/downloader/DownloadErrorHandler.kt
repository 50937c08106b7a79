package com.elvalia.filebox.downloader

import com.elvalia.filebox.core.FileRecord
import com.elvalia.filebox.downloader.DownloadEvent.Failed
import qb.h_2

internal class DownloadErrorHandler(
    private val downloadRecord: FileRecord,
    private val emitter: h_2<DownloadEvent>
) : (Throwable) -> Unit {

    /**
     * Handles errors from resolving the url, so no response or file exists yet.
     */
    override fun invoke(throwable: Throwable) {

        downloadRecord.touch()
        emitter.c(Failed(downloadRecord, throwable))
        emitter.a()
    }
}
