package com.elvalia.stickerlibdata.repository.collection.fetching

import app.result.Resource
import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.repository.collection.CollectionDataFetchState
import com.elvalia.stickerlibdata.repository.collection.FetchingStickerCollection
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * Which collections are being fetched from the catalogue server: the last state per collection id
 * (replayed to new pages) and a stream of changes.
 */
class CollectionFetchState {
    val fetchingCollections: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    val updates = PublishSubject.create<Resource<StickerCollection>>()
    val entries = ConcurrentHashMap<Int, Resource<StickerCollection>>()

    @Synchronized
    fun setFetching(collectionId: Int) {
        fetchingCollections.add(collectionId)
        publish(collectionId, Status.LOADING, CollectionDataFetchState.FETCHING)
    }

    @Synchronized
    fun setFetched(collectionId: Int) {
        fetchingCollections.remove(collectionId)
        publish(collectionId, Status.SUCCESS, CollectionDataFetchState.FETCH_COMPLETE)
    }

    private fun publish(collectionId: Int, status: Status, state: CollectionDataFetchState) {
        val resource = Resource<StickerCollection>(status, FetchingStickerCollection(collectionId, collectionDataFetchState = state), null)
        entries[collectionId] = resource
        updates.onNext(resource)
    }
}
