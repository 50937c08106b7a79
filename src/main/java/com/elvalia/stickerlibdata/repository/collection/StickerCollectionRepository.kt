package com.elvalia.stickerlibdata.repository.collection

import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.asset.collection.AssetCollectionDataSource
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.db.collection.LocalCollectionDataSource
import com.elvalia.stickerlibdata.data.db.collection.LocalSticker
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.collection.RemoteCollectionDataSource
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCollection
import com.elvalia.stickerlibdata.repository.collection.downloading.DownloadingCacheController
import com.elvalia.stickerlibdata.repository.collection.fetching.CollectionFetchState
import download.FileDownloader
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Collections of a category: bundled, stored, fetched from the catalogue server; a stored
 * collection's sticker files are downloaded on request and kept.
 */
class StickerCollectionRepository(
    val assetCollectionDataSource: AssetCollectionDataSource,
    val remoteCollectionDataSource: RemoteCollectionDataSource,
    val localCollectionDataSource: LocalCollectionDataSource,
    val downloadState: DownloadingCacheController,
    val fetchState: CollectionFetchState,
    val preferences: StickerKeyboardPreferences,
    val fileDownloader: FileDownloader
) {

    fun fetchStickerCollection(collectionMetadata: CollectionMetadata): Single<RemoteStickerCollection> =
        remoteCollectionDataSource.fetchCollection(collectionMetadata)
            .doOnSuccess { preferences.setCollectionUpdateTime(collectionMetadata.collectionId, System.currentTimeMillis()) }
            .onErrorReturn { CollectionFetchErrorHandler(this, collectionMetadata).apply(it) }

    fun downloadCollection(entity: StickerCollectionEntity) {
        if (downloadState.entries[entity.collectionId]?.status == Status.LOADING) return
        var downloaded = 0
        downloadState.updateCollection(entity, downloaded)
        Observable.fromIterable(entity.collectionStickers)
            .concatMapSingle { sticker ->
                fileDownloader.getFile(sticker.stickerUrl).map { file ->
                    downloadState.updateCollection(entity, ++downloaded)
                    LocalSticker(sticker.stickerUrl, file.absolutePath)
                }
            }
            .toList()
            .flatMap { stickers ->
                entity.collectionStickers = stickers
                entity.setDownloaded(1)
                localCollectionDataSource.saveCollection(entity)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ downloadState.finishDownloading(entity, null) },
                { downloadState.finishDownloading(entity, it) })
    }
}

/** A served collection is usable when it has an id and stickers. */
fun RemoteStickerCollection.isValid(): Boolean = collectionId != -1 && collectionStickers.isNotEmpty()

fun RemoteStickerCollection.toStickerCollectionEntity(): StickerCollectionEntity = toCollectionEntity(this)

/** A served collection as a stored row, its stickers not downloaded yet. */
fun toCollectionEntity(remote: RemoteStickerCollection): StickerCollectionEntity =
    StickerCollectionEntity(
        remote.collectionId,
        remote.isPremium,
        remote.collectionName,
        remote.collectionStickers.map { LocalSticker(it.stickerUrl, "") },
        remote.availableAppTypes ?: emptyList(),
        remote.localeNames,
        0
    )
