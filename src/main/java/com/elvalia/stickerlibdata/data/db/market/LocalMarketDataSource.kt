/*
 * Wraps StickerMarketDao for market entities. Reads pass straight through as the DAO's Flowable.
 * Writes are wrapped in Completables that run the insert only on subscription and then complete.
 */
package com.elvalia.stickerlibdata.data.db.market

import io.reactivex.Completable
import io.reactivex.Flowable

class LocalMarketDataSource(private val stickerMarketDao: StickerMarketDao) {

    fun getStickerMarketEntities(): Flowable<List<StickerMarketEntity>> {
        return stickerMarketDao.getStickerMarketEntities()
    }

    fun saveStickerMarketEntities(marketEntities: MutableList<StickerMarketEntity>): Completable {
        return Completable.create { emitter ->
            stickerMarketDao.insertMarketEntities(marketEntities)
            emitter.onComplete()
        }
    }

    fun saveStickerMarketEntity(marketEntity: StickerMarketEntity): Completable {
        // Unlike the list save, this method subscribes on the io scheduler itself, so the insert
        // leaves the caller's thread.
        return Completable.create { emitter ->
            stickerMarketDao.insertMarketEntity(marketEntity)
            emitter.onComplete()
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }
}
