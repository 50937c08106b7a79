/*
 * Adapts the Room DAO to the Recorder interface, converting RecordEntity rows to and from
 * FileRecord. Every operation subscribes on the IO scheduler, so DAO work stays off the caller's
 * thread. Reads and last-read updates count matching rows first and branch on the count, so an
 * unknown url gives an empty record or a no-op instead of going to the DAO lookup or update.
 */
package com.elvalia.filebox.recorder.client

import com.elvalia.filebox.core.FileRecord
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import recorder.Recorder

internal class RoomRecorder(database: RecordDatabase) : Recorder {

    private val dao: RecordDao = database.recordDao()

    /**
     * Known urls are mapped field by field into a FileRecord; unknown ones yield blank strings and
     * zero numbers, which a caller can recognise by the empty url.
     */
    override fun read(url: String): Single<FileRecord> {
        return dao.countByUrl(url)
            .flatMap { count ->
                if (count > 0) {
                    dao.findByUrl(url).map { recordEntity: RecordEntity ->
                        FileRecord(
                            recordEntity.url,
                            recordEntity.filePath,
                            recordEntity.fileName,
                            recordEntity.encodedFileName,
                            recordEntity.fileExtension,
                            recordEntity.size,
                            recordEntity.lastReadTime,
                            recordEntity.etag,
                            recordEntity.createdTime,
                        )
                    }
                } else {
                    // Unknown urls read as an empty record.
                    Single.just(FileRecord("", "", "", "", "", 0L, 0L, "", 0L))
                }
            }.subscribeOn(Schedulers.io())
    }

    /**
     * An update for a url with no row completes without touching the table.
     */
    override fun updateLastReadTime(lastReadTime: Long, url: String): Completable {
        return dao.countByUrl(url)
            .flatMapCompletable { count ->
                if (count > 0) {
                    dao.updateLastReadAt(lastReadTime, url)
                } else {
                    Completable.complete()
                }
            }.subscribeOn(Schedulers.io())
    }

    override fun create(record: FileRecord): Completable {
        // Starting from Single.just defers building the entity and inserting it until
        // subscription, which then happens on the IO scheduler.
        return Single.just(record)
            .map { fileEntry: FileRecord ->
                RecordEntity(
                    record.url,
                    record.fileName,
                    record.encodedFileName,
                    record.fileExtension,
                    record.originalFilePath,
                    record.createdDate,
                    record.lastReadDate,
                    record.etag,
                    record.fileTotalLength,
                )
            }.flatMapCompletable { recordEntity ->
                dao.insert(recordEntity)
            }.subscribeOn(Schedulers.io())
    }
}
