/*
 * Turns a failed collection fetch into an ERROR update. Under the lock on the repository's fetch
 * state, it takes the collection out of the in-progress set and publishes the failure on the
 * updates stream. It then returns an empty remote collection in place of a result.
 */
package com.elvalia.stickerlibdata.repository.collection

import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCollection
import app.result.Resource
import io.reactivex.functions.Function

class CollectionFetchErrorHandler(
    @JvmField val repository: StickerCollectionRepository,
    @JvmField val collectionMetadata: CollectionMetadata
) : Function<Any?, RemoteStickerCollection> {
    override fun apply(o: Any): RemoteStickerCollection {
        val collectionRepository = repository
        val metadata = collectionMetadata
        // The input is cast to Throwable, so any other value throws ClassCastException.
        return (o as Throwable).let t@{
            with(collectionRepository.fetchState) {
                synchronized(this) {
                    CollectionDataFetchState.FETCH_ERROR.run {
                        FetchingStickerCollection(
                            metadata.collectionId,
                            collectionDataFetchState = this,
                            downloadedItemCount = 0,
                            totalItemCount = 0
                        ).apply {
                            // Removing the id lets a later CollectionFetchSubscriber pass its
                            // not-already-fetching filter and fetch this collection again.
                            fetchingCollections.remove(collectionId)
                            updates.onNext(Resource(Status.ERROR, this, it))
                        }
                    }
                    return@t RemoteStickerCollection.empty()
                }
            }
        }
    }
}
