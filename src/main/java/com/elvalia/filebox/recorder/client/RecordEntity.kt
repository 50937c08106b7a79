/*
 * Room maps each RecordEntity to one row of record_table, keyed by url, holding the file's name,
 * encoded name, extension, path, size, etag and two timestamps.
 */
package com.elvalia.filebox.recorder.client

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Besides the url primary key, the unique file_path index means no two urls can point at the same
 * stored path.
 */
@Entity(
    tableName = "record_table",
    indices = [
        Index("url", unique = true),
        Index("file_path", unique = true),
        Index(value = ["url", "file_path"], unique = true)
    ]
)
@Keep
data class RecordEntity(
    @PrimaryKey
    @ColumnInfo(name = "url")
    val url: String,

    @ColumnInfo(name = "file_name")
    val fileName: String,

    @ColumnInfo(name = "encoded_file_name")
    val encodedFileName: String,

    @ColumnInfo(name = "file_extension")
    val fileExtension: String,

    @ColumnInfo(name = "file_path")
    val filePath: String,

    @ColumnInfo(name = "size")
    val size: Long,

    @ColumnInfo(name = "last_read_time", defaultValue = "0L")
    val lastReadTime: Long,

    @ColumnInfo(name = "etag")
    val etag: String,

    @ColumnInfo(name = "created_time", defaultValue = "0L")
    val createdTime: Long
)
