/*
 * Holds the context, repository, preferences and reliability checker that the collection filters
 * read. It also cleans up collections whose stored data fails a reliability check. On a failed
 * check, the saved update time is cleared first and then the local sticker data is removed.
 */
package com.elvalia.stickerlibdata.domain

import android.content.Context
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.db.collection.DataReliabilityChecker
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.repository.collection.StickerCollectionRepository
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class StickerCollectionUsecase(
    val context: Context,
    val repository: StickerCollectionRepository,
    val preferences: StickerKeyboardPreferences,
    val reliabilityChecker: DataReliabilityChecker
) {

    // Removes the local data of every collection that fails the reliability check.
    fun clearUnreliableCollections(
        collectionMetadataList: List<CollectionMetadata>
    ): Completable {
        // No work starts until the returned Completable is subscribed; the outcome of the inner
        // chain is forwarded to this emitter.
        return Completable.create { emitter ->

            val reliabilityChecks = collectionMetadataList.map {

                val collectionId = it.collectionId

                reliabilityChecker.isCollectionReliable(collectionId).flatMapCompletable { isReliable ->

                    when {
                        isReliable -> {
                            Completable.complete()
                        }
                        else -> {
                            preferences.clearCollectionUpdateTime(collectionId)
                            repository.localCollectionDataSource.removeStickerCollection(collectionId)
                        }
                    }
                }
            }

            // concat runs the checks one at a time in list order, so a failure stops the
            // collections after it; an empty list completes at once.
            Completable.concat(reliabilityChecks).subscribe({
                emitter.onComplete()
            }, { error ->
                emitter.onError(error)
            })
        }
    }

    companion object {
        /**
         * Thirty days in milliseconds (2,592,000,000), the age past which ExpiredCollectionFilter
         * treats a collection as expired.
         */
        val expiryDuration = TimeUnit.DAYS.toMillis(30)
    }
}
