package com.elvalia.filebox.core

import java.util.Date

/**
 * Record for each file item.
 *
 * @property url url address.
 * @property originalFilePath absolute path for creating file object. Can be created via File(originalFilePath).
 * @property fileName name part of url.
 * @property encodedFileName encoded version of fileName.
 * @property fileExtension extension for url.
 * @property createdDate created date, updated by touch().
 * @property lastReadDate latest access date to this record.
 * @property etag etag returned from server
 */
data class FileRecord(
    val url: String,
    val originalFilePath: String,
    val fileName: String,
    val encodedFileName: String,
    val fileExtension: String,
    var createdDate: Long,
    val lastReadDate: Long,
    var etag: String,
    var fileTotalLength: Long
) {

    /**
     * Updates createdData with current date.
     */
    fun touch() {
        // createdDate is overwritten on every touch(), so it holds the last touch time in epoch
        // milliseconds. lastReadDate is a val and never changes here.
        createdDate = Date().time
    }
}
