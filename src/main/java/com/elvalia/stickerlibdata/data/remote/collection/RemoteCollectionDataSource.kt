/*
 * Fetches one collection's JSON as a Single from a full URL built from ServiceProvider settings.
 * For folder "animals" and id 12, the URL is API_URL + "collection/animals/12.json". Because
 * API_URL is a mutable field, it is read each time a subscription runs. Failures are re-wrapped as
 * IllegalStateException.
 */
package com.elvalia.stickerlibdata.data.remote.collection

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.remote.ServiceProvider
import com.elvalia.stickerlibdata.data.remote.StickerService
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCollection
import io.reactivex.Single
import io.reactivex.functions.Consumer

class RemoteCollectionDataSource(private val stickerService: StickerService) {

    fun fetchCollection(collectionMetadata: CollectionMetadata): Single<RemoteStickerCollection> {
        return Single.create { emitter ->
            stickerService.getCollection(
                    ServiceProvider.API_URL + ServiceProvider.API_DIRECTORY_COLLECTIONS + collectionMetadata.collectionFolderName + "/" + collectionMetadata.collectionId + ".json"
            ).subscribe(
                    Consumer {
                        emitter.onSuccess(it)
                    }, Consumer {
                if (!emitter.isDisposed) {
                    // The new exception keeps only the message text of the original failure, after
                    // the "Can not fetch stickers: " prefix.
                    emitter.onError(IllegalStateException("Can not fetch stickers: " + it.message))
                }
            })
        }
    }
}
