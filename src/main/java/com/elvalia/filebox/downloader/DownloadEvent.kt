package com.elvalia.filebox.downloader

import com.elvalia.filebox.core.FileRecord

/**
 * Event for describing state of downloading.
 *
 * @property record file record for this request.
 */

internal sealed class DownloadEvent(val record: FileRecord) {
    class Started(record: FileRecord) : DownloadEvent(record)
    /**
     * downloadedBytes is cumulative. totalBytes is the response's content length, copied
     * unchanged.
     */
    class Progress(record: FileRecord, val downloadedBytes: Long, val totalBytes: Long) :
        DownloadEvent(record)

    /**
     * When sent from DownloadResponseHandler, record.etag already equals etag on both completion
     * paths.
     */
    class Completed(record: FileRecord, etag: String) : DownloadEvent(record)
    class Failed(record: FileRecord, val error: Throwable) : DownloadEvent(record)
}
