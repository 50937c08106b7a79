/*
 * Builds one subscriber's stream of fetch states for a single collection id, reading
 * CollectionFetchState's entries as a map keyed by id and its updates as an observable. The stream
 * opens with a LOADING placeholder, then replays the cached entry for that id, then forwards live
 * updates for that id. SUCCESS values assert that data is present, and ERROR values are sent with
 * null data and the stored error. The update subscription is registered with the emitter, so
 * disposing the stream ends it.
 */
package com.elvalia.stickerlibdata.repository.collection.fetching

import app.result.Resource
import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.repository.collection.FetchingStickerCollection
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class FetchingCacheOnSubscribe(
    private val cacheController: CollectionFetchState,
    private val collectionId: Int
) : ObservableOnSubscribe<Resource<StickerCollection>> {

    override fun subscribe(emitter: ObservableEmitter<Resource<StickerCollection>>) {

        // Placeholder created without arguments, so every subscriber receives a value at once.
        val dummyStickerCollection = FetchingStickerCollection()
        emitter.onNext(Resource(Status.LOADING, dummyStickerCollection, null))

        // Replay the cached state of this collection before forwarding live updates
        val selectedMap = cacheController.entries.filter {
            // Map keys are unique, so at most one entry survives.
            it.key == collectionId
        }

        selectedMap.forEach { dictEntry ->

            val resource = dictEntry.value
            when (resource.status) {
                Status.LOADING -> {
                    emitter.onNext(Resource(Status.LOADING, resource.data, null))
                }
                Status.SUCCESS -> {
                    emitter.onNext(Resource(Status.SUCCESS, resource.data!!, null))

                }
                Status.ERROR -> {
                    emitter.onNext(Resource(Status.ERROR, null, resource.error!!))
                }
            }
        }

        // Updates whose data is null fail the id filter and never reach the emitter.
        val updatesDisposable = cacheController.updates
            .filter { it.data?.collectionId == collectionId }
            .subscribe { resource ->

                when (resource.status) {
                    Status.LOADING -> {
                        emitter.onNext(Resource(Status.LOADING, resource.data, null))
                    }
                    Status.SUCCESS -> {
                        emitter.onNext(Resource(Status.SUCCESS, resource.data!!, null))
                    }
                    Status.ERROR -> {
                        emitter.onNext(Resource(Status.ERROR, null, resource.error!!))
                    }
                }
            }
        // Disposing the emitter cancels this subscription.
        emitter.setDisposable(updatesDisposable)
    }
}
