/*
 * Keeps the latest download state of each sticker collection in a concurrent map keyed by
 * collection id, and publishes every change through a subject. updateCollection stores a LOADING
 * entry built from the entity, finishDownloading turns that entry into SUCCESS or ERROR, and
 * startDownloading drops it. All three methods synchronize on the instance, so a map write and its
 * emission are not interleaved with another call. finishDownloading only acts after
 * updateCollection has run for that id.
 */
package com.elvalia.stickerlibdata.repository.collection.downloading

import app.result.Resource
import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

class DownloadingCacheController {

    /**
     * A PublishSubject reaches only current subscribers, so late subscribers read entries to
     * recover the current state.
     */
    val updates = PublishSubject.create<Resource<DownloadingStickerCollection>>()
    val entries =
        ConcurrentHashMap<Int, Resource<DownloadingStickerCollection>>()

    @Synchronized
    fun updateCollection(
        stickerCollectionEntity: StickerCollectionEntity,
        stickerCollectionVersion:Int
    ) {

        // The sticker count is the sticker list's size at this call, for example three stickers
        // give a count of 3.
        val downloadingStickerCollection = DownloadingStickerCollection(
            stickerCollectionEntity.collectionId,

            stickerCollectionEntity.isPremium,
            stickerCollectionEntity.collectionName,
            stickerCollectionEntity.collectionStickers,
            stickerCollectionEntity.availableAppTypes,
            stickerCollectionEntity.localeNames,
            stickerCollectionVersion,
            stickerCollectionEntity.collectionStickers.size
        )

        val resource = Resource(Status.LOADING, downloadingStickerCollection, null)
        entries[stickerCollectionEntity.collectionId] = resource
        // Emits a separate Resource with the same status and data as the one stored.
        updates.onNext(Resource(Status.LOADING, downloadingStickerCollection, null))
    }


    /** A collection fetched again starts without its old download state. */
    @Synchronized
    fun startDownloading(stickerCollectionEntity: StickerCollectionEntity) {
        entries.remove(stickerCollectionEntity.collectionId)
    }

    /** Ends a download: SUCCESS, or ERROR with the cause, keeping the last progress. */
    @Synchronized
    fun finishDownloading(stickerCollectionEntity: StickerCollectionEntity, error: Throwable?) {
        // With no stored entry, for example right after startDownloading, it returns without
        // emitting anything.
        val data = entries[stickerCollectionEntity.collectionId]?.data ?: return
        // A null error means SUCCESS; the previous data is reused either way.
        val resource = Resource(if (error == null) Status.SUCCESS else Status.ERROR, data, error)
        entries[stickerCollectionEntity.collectionId] = resource
        updates.onNext(resource)
    }
}
