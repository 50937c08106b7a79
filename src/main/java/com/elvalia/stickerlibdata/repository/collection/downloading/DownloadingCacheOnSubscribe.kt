/*
 * Builds one subscriber's stream of download states for a single collection id. A placeholder
 * LOADING value comes first, then the cached entry for that id if there is one, then live updates
 * from the controller's subject for the same id. Each status is re-wrapped before it is emitted.
 * SUCCESS values assert that data is present, and ERROR values carry only the error. Disposing the
 * emitter also disposes the subscription to the subject.
 */
package com.elvalia.stickerlibdata.repository.collection.downloading

import app.result.Resource
import com.elvalia.android_core.data.Status
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class DownloadingCacheOnSubscribe(
    private val cacheController: DownloadingCacheController,
    private val collectionId: Int
) : ObservableOnSubscribe<Resource<DownloadingStickerCollection>> {


    override fun subscribe(emitter: ObservableEmitter<Resource<DownloadingStickerCollection>>) {

        // Placeholder with id -1 and empty lists, so every subscriber receives a value at once.
        val dummyStickerCollection = DownloadingStickerCollection(
            collectionId = -1,
            collectionName = "",
            isPremium = false,
            collectionStickers = mutableListOf(),
            availableAppTypes = mutableListOf(),
            localeNames = mutableListOf(),
            stickerCollectionVersion = 0,
            stickerCollectionStickerCount = 0
        )

        emitter.onNext(Resource(Status.LOADING, dummyStickerCollection, null))

        // Replay the cached state of this collection before forwarding live updates
        val selectedMap = cacheController.entries.filter {
            // Map keys are unique, so this keeps at most one entry.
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
                    // ERROR is passed on without data, even though the stored entry still holds
                    // the last progress.
                    emitter.onNext(Resource(Status.ERROR, null, resource.error!!))
                }
            }
        }

        // Resources with null data fail this filter and are dropped. Tying the subscription to the
        // emitter ends it when the downstream is disposed.
        emitter.setDisposable(cacheController.updates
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
            })
    }
}
