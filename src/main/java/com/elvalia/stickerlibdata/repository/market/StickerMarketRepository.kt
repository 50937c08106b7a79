/*
 * Keeps a local sticker market store in step with the remote market and downloads a market group's
 * sticker files to disk. getStickerMarketItems streams stored market entities to a caller's
 * emitter and, when the matcher accepts null, refreshes that store from the remote source after
 * filtering by app type and country. downloadStickers fetches each collection of a group,
 * downloads its stickers, saves the collection, category and market entity, and reports LOADING,
 * SUCCESS or ERROR per group id through the shared FetchingMarketCacheController. The entries in
 * that controller's cache decide whether a new download of the same group may start.
 */
package com.elvalia.stickerlibdata.repository.market

import android.content.Context
import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.db.category.LocalCategoryDataSource
import com.elvalia.stickerlibdata.data.db.collection.LocalCollectionDataSource
import com.elvalia.stickerlibdata.data.db.market.LocalMarketDataSource
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.collection.RemoteCollectionDataSource
import com.elvalia.stickerlibdata.data.remote.market.RemoteMarketDataSource
import com.elvalia.stickerlibdata.repository.collection.toCollectionEntity
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingMarketCacheController
import app.drawables.StickerConfigurations
import download.FileDownloader
import app.filter.StringMatcher
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import app.result.Resource

class StickerMarketRepository(
    val context: Context,
    val remoteMarketDataSource: RemoteMarketDataSource,
    val fileDownloader: FileDownloader,
    val remoteCollectionDataSource: RemoteCollectionDataSource,
    val localCollectionDataSource: LocalCollectionDataSource,
    val localCategoryDataSource: LocalCategoryDataSource,
    val preferences: StickerKeyboardPreferences,
    val fetchingStatusStore: FetchingMarketCacheController,
    val localMarketDataSource: LocalMarketDataSource
) {

    /**
     * Results reach the caller only through the local query below; the remote refresh writes to
     * the database and never calls the emitter itself.
     */
    fun getStickerMarketItems(
        repositoryHandler: StringMatcher,
        emitter: ObservableEmitter<Resource<List<StickerMarketEntity>>>
    ) {
        // Both local streams are combined so the market list is emitted again when the set of
        // downloaded collection ids changes, even though only the market entities are passed on.
        // Disposing the emitter disposes this subscription, but not the remote refresh started
        // below.
        emitter.setDisposable(Observable.combineLatest(
            localMarketDataSource.getStickerMarketEntities().toObservable(),
            localCollectionDataSource.getDownloadedStickerCollectionIds().toObservable(),
            BiFunction { marketEntities: List<StickerMarketEntity>, _: Any -> marketEntities }
        )
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Errors from the local streams are dropped by the empty handler, so the caller
                // never receives an error Resource from this method.
                emitter.onNext(Resource(Status.SUCCESS, it, null))
            }, {

            }))

        // The remote refresh runs only when the matcher returns true for a null input.
        if (repositoryHandler.matches(null)) {
            remoteMarketDataSource.fetchRemoteMarketItems()
                    .map {
                        it.filter {
                            // An item with null availableAppTypes is dropped; otherwise one
                            // case-insensitive match against any configured app type name keeps
                            // it, e.g. "KEYBOARD" matches a type named "keyboard".
                            it.remoteStickerCategory.availableAppTypes?.any {
                                StickerConfigurations.defaultConfiguration.appTypeList.any { a ->
                                    it.equals(a.typeName, ignoreCase = true)
                                }
                            } ?: false
                        }
                    }
                    .map {
                        // Only the first locale of the device configuration is used for the
                        // country check.
                        val currentCountryCode = context.resources.configuration.locales[0].country

                        // An item is kept when its metadata list is null or empty, or when any
                        // metadata entry has no exclusive country codes, or lists the current
                        // country. With country "DE", an item whose only metadata lists ["US"] is
                        // dropped, while one that also has an entry with an empty list is kept.
                        val marketResult = it.filter { remoteMarketItem ->

                            val excludeCountry = remoteMarketItem.remoteStickerCategory.collectionMetadataList.isNullOrEmpty() ||
                                    remoteMarketItem.remoteStickerCategory.collectionMetadataList.any {
                                        // A null or empty exclusiveCountryCodes list counts as
                                        // available everywhere.
                                        !(it.exclusiveCountryCodes?.isNotEmpty() ?: false) ||
                                                it.exclusiveCountryCodes?.any {
                                                    it == currentCountryCode
                                                } ?: false
                                    }

                            // A true value here keeps the item in marketResult.
                            excludeCountry
                        }

                        marketResult
                    }
                    //remote item mapped to local entity for db storage.
                    .map {
                        it.map {
                            // The last argument takes the collection id of the first metadata
                            // entry, or -1 when the list is empty.
                            StickerMarketEntity(
                                it.marketGroupId,
                                it.marketGroupPreviewImage,
                                it.marketDetailCoverImage,
                                it.availableType.name,
                                it.remoteStickerCategory.categoryId,
                                it.remoteStickerCategory.collectionMetadataList.toMutableList(),
                                it.remoteStickerCategory.categoryName,
                                it.remoteStickerCategory.iconUrl,
                                it.remoteStickerCategory.categoryIndex,
                                it.remoteStickerCategory.displayType,
                                it.remoteStickerCategory.spanCount,
                                it.remoteStickerCategory.ABGroup.orEmpty().toMutableList(),
                                it.remoteStickerCategory.availableAppTypes.orEmpty().toMutableList(),
                                it.remoteStickerCategory.collectionMetadataList.getOrNull(
                                    0
                                )?.collectionId ?: -1
                            )
                        }
                    }
                    .flatMapCompletable {
                        // MarketUpdateTimeAction runs only after this save completes; fetch or
                        // save errors are ignored by the empty handler, so no update action runs
                        // for a failed refresh.
                        localMarketDataSource.saveStickerMarketEntities(it.toMutableList())
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        MarketUpdateTimeAction(this),
                        {})
        }
    }

    fun downloadStickers(marketItem: StickerMarketEntity) {
        // This counter is captured by every download callback below, so it counts all stickers
        // downloaded during this call across every collection of the group.
        var totalDownloadedSticker = 0
        var anyCollectionFetched = false

        // A market group that is already being fetched, or was fetched, is only downloaded again after an error.
        val fetchingDataInCache = synchronized(fetchingStatusStore) {
            // A group is skipped when the cache already holds a non-null entry whose status is not
            // ERROR, whether LOADING or SUCCESS; a group with no entry, or with an ERROR entry,
            // goes on to download.
            fetchingStatusStore.cache.contains(marketItem.marketGroupId)
        }
        if (fetchingDataInCache) {
            val fetchingDataResult = synchronized(fetchingStatusStore) {
                fetchingStatusStore.cache[marketItem.marketGroupId]
            }
            if (fetchingDataResult != null && fetchingDataResult.status != Status.ERROR) {
                return
            }
        }

        // The LOADING entry is written before any network call, so a second call for the same
        // group returns at the check above.
        fetchingStatusStore.updateFetchingData(
            marketItem.marketGroupId,
            Resource(
                Status.LOADING,
                FetchingData(marketItem.marketGroupId, totalDownloadedSticker, 0),
                null
            )
        )

        Observable.fromIterable(marketItem.collectionMetadataList)
            .flatMapSingle {
                // The per-collection error is recorded here, and the error also ends the outer
                // stream, whose error handler records ERROR again with the same values.
                remoteCollectionDataSource.fetchCollection(it)
                    .doOnError { error ->
                        fetchingStatusStore.updateFetchingData(
                            marketItem.marketGroupId,
                            Resource(
                                Status.ERROR,
                                FetchingData(marketItem.marketGroupId, totalDownloadedSticker, 0),
                                error
                            )
                        )
                    }
            }
            .filter {
                // Empty collections are skipped, so they neither set anyCollectionFetched nor
                // start any downloads.
                it.isEmpty().not()
            }
            .map {
                toCollectionEntity(it)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ entity ->
                anyCollectionFetched = true
                // Each non-empty collection starts its own inner subscription, so several
                // collections of one group can download and report progress concurrently.
                Observable.fromIterable(entity.collectionStickers)
                    .flatMapSingle { localSticker ->

                        fileDownloader.getFile(localSticker.stickerUrl)
                            // Reports the download progress of the current collection.
                            .doOnSuccess {
                                // Progress is reported after each file: with 3 stickers in the
                                // collection, the entries read 1/3, 2/3, 3/3 when the counter
                                // started at zero.
                                totalDownloadedSticker++
                                fetchingStatusStore.updateFetchingData(
                                    marketItem.marketGroupId,
                                    Resource(
                                        Status.LOADING,
                                        FetchingData(
                                            marketItem.marketGroupId,
                                            totalDownloadedSticker,
                                            entity.collectionStickers.size
                                        ),
                                        null
                                    )
                                )
                            }
                            .map {
                                // The downloaded file's absolute path is stored on the sticker so
                                // the saved collection refers to the local copy.
                                localSticker.filePath = it.absolutePath
                                localSticker
                            }
                    }
                    .toList()
                    .map {
                        // The list built by toList replaces the collection's stickers, so one
                        // failed file fails the whole collection before anything is saved.
                        entity.collectionStickers = it
                        entity
                    }
                    .flatMap { entity2 ->
                        entity2.setDownloaded(1)
                        // The collection is flagged downloaded before saving, and the saved entity
                        // is passed on so its id is available for the next step.
                        localCollectionDataSource.saveCollection(entity2).map { entity2 }
                    }
                    .flatMapCompletable {
                        // The update time is written as soon as this step runs, before the
                        // category and market saves, and stays written even if those saves fail.
                        preferences.setCollectionUpdateTime(it.collectionId, System.currentTimeMillis())
                        localCategoryDataSource.saveStickerCategory(marketItem.stickerCategoryEntity)
                            .andThen(localMarketDataSource.saveStickerMarketEntity(marketItem.apply { isDownloaded = true }))
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // SUCCESS is written for each collection that finishes, so a group with
                        // several collections reports SUCCESS after the first and may report
                        // LOADING again while others are still downloading.
                        fetchingStatusStore.updateFetchingData(
                            marketItem.marketGroupId,
                            Resource(
                                Status.SUCCESS,
                                FetchingData(
                                    marketItem.marketGroupId,
                                    totalDownloadedSticker,
                                    entity.collectionStickers.size
                                ),
                                null
                            )
                        )
                    }, { error ->
                        fetchingStatusStore.updateFetchingData(
                            marketItem.marketGroupId,
                            Resource(
                                Status.ERROR,
                                FetchingData(marketItem.marketGroupId, totalDownloadedSticker, 0),
                                error
                            )
                        )
                    })
            }, { error ->
                fetchingStatusStore.updateFetchingData(
                    marketItem.marketGroupId,
                    Resource(
                        Status.ERROR,
                        FetchingData(marketItem.marketGroupId, totalDownloadedSticker, 0),
                        error
                    )
                )
            }, {
                // When the stream completes without a single non-empty collection, the group is
                // marked ERROR with a null error, which allows a later call to retry it.
                if (!anyCollectionFetched) {
                    fetchingStatusStore.updateFetchingData(
                        marketItem.marketGroupId,
                        Resource(
                            Status.ERROR,
                            FetchingData(marketItem.marketGroupId, totalDownloadedSticker, 0),
                            null
                        )
                    )
                }
            })
    }
}
