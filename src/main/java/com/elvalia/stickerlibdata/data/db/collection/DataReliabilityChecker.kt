package com.elvalia.stickerlibdata.data.db.collection

import android.util.Log
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import java.io.File
import qb.t_2

class DataReliabilityChecker(private val stickerCollectionDao: StickerCollectionDao) {

    /**
     * Emits true when no row exists for the id, so only a stored collection can ever come out as
     * unreliable.
     */
    fun isCollectionReliable(collectionId: Int): t_2<Boolean> =
        SingleCreate<Boolean> { emitter ->
            if (stickerCollectionDao.isCollectionExist(collectionId) > 0) {
                io.reactivex.internal.operators.flowable.c_2(stickerCollectionDao.getStickerCollection(collectionId))
                    .a(
                        ConsumerSingleObserver<StickerCollectionEntity>({ stickerCollectionEntity ->
                            if (isCollectionStickersExistInCache(stickerCollectionEntity)) {
                                emitter.onSuccess(true)
                            } else {
                                emitter.onSuccess(false)
                            }
                        }, { throwable ->
                            // Hand the failure to the registered error reporter listener, if any
                            if (androidx.datastore.preferences.core.c_2.c == null) {
                                Log.e(
                                    "LyrebirdErrorReporter",
                                    "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                                )
                            }
                            androidx.datastore.preferences.core.c_2.c?.report(throwable)
                        })
                    )
            } else {
                emitter.onSuccess(true)
            }
        }

    /**
     * Files are checked only when the collection is flagged as downloaded. A collection that is
     * not downloaded, or has no stickers, counts as present.
     */
    private fun isCollectionStickersExistInCache(stickerCollectionEntity: StickerCollectionEntity): Boolean {
        for (index in stickerCollectionEntity.collectionStickers.indices) {
            if (stickerCollectionEntity.isStickersDownloaded() &&
                !File(stickerCollectionEntity.collectionStickers[index].filePath).exists()
            ) {
                return false
            }
        }
        return true
    }
}
