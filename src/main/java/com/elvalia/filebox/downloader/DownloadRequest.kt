package com.elvalia.filebox.downloader

import com.elvalia.filebox.core.FileRecord

/**
 * Request for downloading file from server.
 *
 * @property record file record for this request.
 */
internal data class DownloadRequest(
    val record: FileRecord
)
