/*
 * Serves the combined state of a list of collections and starts remote fetches for them. For each
 * collection, four streams feed one combineLatest: bundled asset, local database, fetch progress
 * and download progress. The resulting lists go to the emitter. Alongside that, eligible
 * collections are fetched, stored locally, queued for download and marked fetched. Each of these
 * steps updates the repository's fetch and download state objects, which the progress streams are
 * built from.
 */
package com.elvalia.stickerlibdata.repository.collection

import app.filter.StringMatcher
import app.result.Resource
import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.repository.collection.downloading.DownloadingCacheOnSubscribe
import com.elvalia.stickerlibdata.repository.collection.fetching.FetchingCacheOnSubscribe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class CollectionFetchSubscriber(
    @JvmField val collectionMetadataList: List<CollectionMetadata>,
    @JvmField val repository: StickerCollectionRepository,
    repositoryHandler: StringMatcher
) : ObservableOnSubscribe<List<Resource<StickerCollection>>> {

    @JvmField
    val repositoryHandler: StringMatcher = repositoryHandler

    override fun subscribe(o: ObservableEmitter<List<Resource<StickerCollection>>>) {
        collectionMetadataList.run {
            // With an empty list nothing is subscribed, no item is emitted and no disposable is
            // set on o.
            if (isNotEmpty()) {
                val sources = ArrayList<Observable<Resource<StickerCollection>>>()
                // Sources are added four per collection in a fixed order. With 2 collections the
                // combined list has 8 entries: asset, local, fetching and downloading for the
                // first, then the same for the second.
                for (metadata in this) {
                    with(repository) {
                        sources.add(
                            assetCollectionDataSource.getStickerCollection(
                                metadata.collectionId
                            )
                        )
                        sources.add(
                            localCollectionDataSource.getStickerCollection(
                                metadata.collectionId
                            ).toObservable()
                        )
                        // The fetch and download progress streams are built while holding the lock
                        // on their state object, the same lock CollectionFetchErrorHandler takes
                        // on fetchState.
                        sources.add(
                            synchronized(fetchState) {
                                Observable.create(
                                    FetchingCacheOnSubscribe(fetchState, metadata.collectionId)
                                )
                            }
                        )
                        sources.add(
                            synchronized(downloadState) {
                                @Suppress("UNCHECKED_CAST")
                                Observable.create(
                                    DownloadingCacheOnSubscribe(downloadState, metadata.collectionId)
                                ) as Observable<Resource<StickerCollection>>
                            }
                        )
                    }
                }
                val scheduler: Scheduler = Schedulers.io()
                // combineLatest emits only after every source has emitted at least once. After
                // that it emits again on each emission from any source, carrying the newest value
                // of all of them.
                @Suppress("UNCHECKED_CAST")
                val combined = Observable.combineLatest(sources) { latest -> latest.map { it as Resource<StickerCollection> } }
                    .observeOn(scheduler)
                    .subscribe({ o.onNext(it) }, { o.onError(it) })
                // Collections already in fetchingCollections, or rejected by the matcher when
                // given the id as a string, are skipped. The rest are marked fetching before the
                // request, so a second subscription rejects them until the id leaves that set.
                // Each is then fetched, kept only if valid, converted, dropped if its id is -1,
                // saved, handed to the download state and marked fetched. Errors go to a consumer
                // whose action is empty, so a failure ends this chain without reaching o.
                Observable.fromIterable(collectionMetadataList)
                    .filter { metadata -> metadata.collectionId !in repository.fetchState.fetchingCollections }
                    .filter { metadata -> repositoryHandler.matches(metadata.collectionId.toString()) }
                    .doOnNext { metadata -> repository.fetchState.setFetching(metadata.collectionId) }
                    .flatMapSingle { metadata -> repository.fetchStickerCollection(metadata) }
                    .filter { remoteCollection -> remoteCollection.isValid() }
                    .map { remoteCollection -> remoteCollection.toStickerCollectionEntity() }
                    .filter { entity -> entity.collectionId != -1 }
                    .flatMapSingle { entity -> repository.localCollectionDataSource.saveCollection(entity).map { entity } }
                    .doOnNext { entity -> repository.downloadState.startDownloading(entity) }
                    .observeOn(scheduler)
                    .subscribe(
                        { entity -> repository.fetchState.setFetched(entity.collectionId) },
                        ModeSwitchErrorConsumer(0) { }
                    )
                // Disposing o disposes the combined stream.
                o.setDisposable(combined)
            }
        }
    }
}
