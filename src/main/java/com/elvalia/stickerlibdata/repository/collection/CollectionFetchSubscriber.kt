package com.elvalia.stickerlibdata.repository.collection

import com.google.android.gms.common.internal.s0_2
import com.elvalia.filebox.core.CoreLambdaAdapter
import com.elvalia.filebox.core.CorePredicateLambda
import com.elvalia.filebox.recorder.client.RecorderConsumerLambda
import com.elvalia.filebox.recorder.client.RecorderPredicateLambda
import com.elvalia.fontslib.downloader.remote.DownloaderConsumerLambda
import com.elvalia.fontslib.preferences.PreferencesFunctionLambda
import com.elvalia.fontslib.repository.RepositoryConsumerLambda
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCollection
import com.elvalia.stickerlibdata.domain.StickerRepositoryHandler
import com.elvalia.stickerlibdata.repository.collection.downloading.DownloadingStateOnSubscribe
import com.elvalia.stickerlibdata.repository.collection.fetching.FetchingStateOnSubscribe
import filter.FilterPredicateLambda
import handler.RepositoryHandler
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import qb.n_2
import qb.o_2
import qb.p_2
import qb.s_2

/**
 * On subscription, sends the known states of each collection to o and starts remote fetches for
 * the allowed ones.
 */
class CollectionFetchSubscriber(
    @JvmField val collectionMetadataList: List<CollectionMetadata>,
    @JvmField val repository: StickerCollectionRepository,
    repositoryHandler: StickerRepositoryHandler
) : p_2<Any> {

    @JvmField
    val repositoryHandler: RepositoryHandler = repositoryHandler

    override fun a(o: o_2<Any>) {
        collectionMetadataList.run {
            // With an empty list nothing is sent to o and no fetch starts.
            if (isNotEmpty()) {
                val sources = ArrayList<n_2<*>>()
                // Four sources per collection: asset, local, fetch state and download state.
                for (metadata in this) {
                    with(repository) {
                        sources.add(
                            assetCollectionDataSource.getStickerCollection(
                                metadata.collectionId
                            )
                        )
                        sources.add(
                            io.reactivex.internal.operators.observable.g_2(
                                localCollectionDataSource.getStickerCollection(
                                    metadata.collectionId
                                )
                            )
                        )
                        sources.add(
                            synchronized(fetchState) {
                                ObservableCreate(
                                    FetchingStateOnSubscribe(fetchState, metadata.collectionId)
                                )
                            }
                        )
                        sources.add(
                            synchronized(downloadState) {
                                ObservableCreate(
                                    DownloadingStateOnSubscribe(downloadState, metadata.collectionId)
                                )
                            }
                        )
                    }
                }
                val scheduler: s_2 = ac.a_2.c
                // Results from all four sources of every collection are passed straight to o.
                n_2.f(sources, s0_2())
                    .n(scheduler)
                    .k(com.applovin.impl.sdk.ad.j_2({ o.c(it) }, 1))

                val metadataObservable = n_2.i(collectionMetadataList)
                // Collections already in fetchingCollections are skipped, so a fetch under way is
                // not requested again.
                val notFetchingMetadata = io.reactivex.internal.operators.observable.d_2(
                    metadataObservable,
                    FilterPredicateLambda { metadata ->
                        (metadata as CollectionMetadata).collectionId !in repository.fetchState.fetchingCollections
                    }
                )
                val allowedMetadata = io.reactivex.internal.operators.observable.d_2(
                    notFetchingMetadata,
                    RecorderPredicateLambda(1) { metadata -> repositoryHandler.matches(metadata) }
                )
                // Marks the id as fetching before the request starts; CollectionFetchErrorHandler
                // removes it again on failure.
                val fetchingMetadata = io.reactivex.internal.operators.observable.b_2(
                    allowedMetadata,
                    DownloaderConsumerLambda(2) { metadata ->
                        repository.fetchState.setFetching((metadata as CollectionMetadata).collectionId)
                    }
                )
                val remoteCollections = ObservableFlatMapSingle(
                    fetchingMetadata,
                    CollectionResultConverter { metadata ->
                        repository.fetchStickerCollection(metadata as CollectionMetadata)
                    }
                )
                // Remote collections that fail isValid are dropped and never saved.
                val validCollections = io.reactivex.internal.operators.observable.d_2(
                    remoteCollections,
                    CoreLambdaAdapter(2) { remoteCollection ->
                        (remoteCollection as RemoteStickerCollection).isValid()
                    }
                )
                val collectionEntities = io.reactivex.internal.operators.observable.j_2(
                    validCollections,
                    PreferencesFunctionLambda(1) { remoteCollection ->
                        (remoteCollection as RemoteStickerCollection).toStickerCollectionEntity()
                    }
                )
                // Entities whose collectionId is -1 are skipped; -1 is also the default id in
                // FetchingStickerCollection.
                val knownEntities = io.reactivex.internal.operators.observable.d_2(
                    collectionEntities,
                    CorePredicateLambda(3) { entity -> (entity as StickerCollectionEntity).collectionId != -1 }
                )
                val savedEntities = ObservableFlatMapSingle(
                    knownEntities,
                    CoreLambdaAdapter(2) { entity ->
                        repository.localCollectionDataSource.saveStickerCollection(entity as StickerCollectionEntity)
                    }
                )
                // Downloading starts only after the entity is saved, then the id is marked
                // fetched; errors go to an empty consumer.
                io.reactivex.internal.operators.observable.b_2(
                    savedEntities,
                    RecorderConsumerLambda(0) { entity ->
                        repository.downloadState.startDownloading(entity as StickerCollectionEntity)
                    }
                )
                    .n(scheduler)
                    .l(
                        RepositoryConsumerLambda(2) { entity ->
                            repository.fetchState.setFetched((entity as StickerCollectionEntity).collectionId)
                        },
                        ModeSwitchErrorConsumer(0) { }
                    )
            }
        }
    }
}
