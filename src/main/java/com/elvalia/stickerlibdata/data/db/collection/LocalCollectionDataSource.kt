/*
 * Wraps the sticker collection DAO in RxJava types for saving, deleting and observing collections.
 * Both observing methods first emit an empty placeholder (an empty id list or the `empty()`
 * entity) and then forward every DAO emission. Each one hands the inner DAO subscription to the
 * emitter, so cancelling downstream also cancels the DAO stream.
 */
package com.elvalia.stickerlibdata.data.db.collection

import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.StickerCollection
import io.reactivex.BackpressureStrategy
import java.util.ArrayList
import io.reactivex.Flowable
import io.reactivex.Completable
import io.reactivex.Single
import app.result.Resource

class LocalCollectionDataSource(
    private val stickerCollectionDao: StickerCollectionDao,
) {

    /**
     * Emits the id held by the entity passed in, not a value returned by the insert. If the insert
     * throws, `Single.create` delivers the exception as an error.
     */
    fun saveCollection(collectionEntity: StickerCollectionEntity): Single<Int> {
        return Single.create<Int> { emitter ->
            stickerCollectionDao.insertCollection(collectionEntity)
            emitter.onSuccess(collectionEntity.collectionId)
        }
    }

    fun removeStickerCollection(collectionId: Int): io.reactivex.Completable {
        return Completable.create { emitter ->
            stickerCollectionDao.clearStickerCollection(collectionId)
            emitter.onComplete()
        }
    }

    /**
     * The empty list lets subscribers render at once, before the first DAO result arrives.
     * `LATEST` keeps only the newest id list when the consumer falls behind, and the DAO query is
     * subscribed on the IO scheduler.
     */
    fun getDownloadedStickerCollectionIds(): Flowable<List<Int>> {
        return Flowable.create<List<Int>>({ emitter ->
            val downloadedStickerIdList = ArrayList<Int>()
            emitter.onNext(downloadedStickerIdList)
            emitter.setDisposable(stickerCollectionDao.getDownloadedStickerCollectionIds()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ downloadedList -> emitter.onNext(downloadedList) }, { error -> emitter.onError(error) }))
        }, BackpressureStrategy.LATEST)
    }

    /**
     * The first item is `SUCCESS` with the placeholder entity whose id is -1, so callers must tell
     * it apart from real data. `BUFFER` queues every update for slow consumers, and the DAO call
     * runs on whatever thread subscribes.
     */
    fun getStickerCollection(collectionId: Int): Flowable<Resource<StickerCollection>> {
        return Flowable.create<Resource<StickerCollection>>({ emitter ->
            val stickerCollection = StickerCollectionEntity.empty()
            emitter.onNext(Resource(Status.SUCCESS, stickerCollection, null))
            emitter.setDisposable(stickerCollectionDao.getStickerCollection(collectionId)
                .subscribe({ stickerCollectionV2 -> emitter.onNext(Resource(Status.SUCCESS, stickerCollectionV2, null)) }, { error -> emitter.onError(error) }))
        }, BackpressureStrategy.BUFFER)
    }
}
