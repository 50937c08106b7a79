/*
 * Turns the use case's clearing result into the Completable being subscribed.
 */
package com.applovin.impl

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.domain.StickerCollectionUsecase
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/** Drops the page's stored collections whose files are gone, then completes. */
class ClearUnreliableCollectionsOnSubscribe(
    private val collectionMetadataList: List<CollectionMetadata>,
    private val usecase: StickerCollectionUsecase
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // Success of the inner call completes this emitter, and its error goes to tryOnError.
        // tryOnError drops the error rather than sending it to the global handler once the outer
        // subscriber is gone.
        usecase.clearUnreliableCollections(collectionMetadataList).subscribe(emitter::onComplete, emitter::tryOnError)
    }
}
