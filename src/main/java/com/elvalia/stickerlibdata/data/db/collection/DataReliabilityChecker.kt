/*
 * Checks whether a stored sticker collection still has its files on disk, as a single `true` or
 * `false` result. It asks the DAO whether a row exists for the id, reads that row once and tests
 * each sticker's file path against the file system. The file check only applies when the row's
 * downloaded flag is 1. Read failures go to the error listener in `AppGlobals` and then to the
 * subscriber.
 */
package com.elvalia.stickerlibdata.data.db.collection

import android.util.Log
import common.AppGlobals
import java.io.File
import io.reactivex.Single

class DataReliabilityChecker(private val stickerCollectionDao: StickerCollectionDao) {

    /**
     * Emits `true` when no row exists for the id, because there are no files to lose. Otherwise it
     * emits the result of the file check on the stored row.
     */
    fun isCollectionReliable(collectionId: Int): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            if (stickerCollectionDao.isCollectionExist(collectionId) > 0) {
                // `firstOrError` takes only the first emission of the DAO stream, so the `Single`
                // settles after one check. If that stream completes without an item, the error
                // branch runs.
                stickerCollectionDao.getStickerCollection(collectionId).firstOrError()
                    .subscribe(
                        {  stickerCollectionEntity ->
                            if (isCollectionStickersExistInCache(stickerCollectionEntity)) {
                                emitter.onSuccess(true)
                            } else {
                                emitter.onSuccess(false)
                            }
                        }, { throwable ->
                            // Hand the failure to the registered error reporter listener, if any
                            if (AppGlobals.errorListener == null) {
                                Log.e(
                                    "LyrebirdErrorReporter",
                                    "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                                )
                            }
                            AppGlobals.errorListener?.report(throwable)
                            // `tryOnError` does nothing and returns false if the subscriber has
                            // already disposed, rather than raising an undeliverable error.
                            emitter.tryOnError(throwable)
                        })
            } else {
                emitter.onSuccess(true)
            }
        }

    /**
     * Returns `true` for an empty sticker list or when the downloaded flag is not 1. Example: flag
     * 1 and three stickers whose second file is missing gives `false` at index 1, and the third is
     * never checked.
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
