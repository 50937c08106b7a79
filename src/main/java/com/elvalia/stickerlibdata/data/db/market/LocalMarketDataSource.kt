package com.elvalia.stickerlibdata.data.db.market

import io.reactivex.internal.operators.completable.CompletableCreate
import qb.a_2
import qb.g_2

internal class LocalMarketDataSource(private val stickerMarketDao: StickerMarketDao) {

    fun getStickerMarketEntities(): g_2<List<StickerMarketEntity>> {
        return stickerMarketDao.getStickerMarketEntities()
    }

    fun saveStickerMarketEntities(marketEntities: MutableList<StickerMarketEntity>): a_2 {
        // The insert runs inside the create block, so nothing is written until the returned value
        // is subscribed to.
        return CompletableCreate { emitter ->
            stickerMarketDao.insertMarketEntities(marketEntities)
            emitter.a()
        }
    }

    fun saveStickerMarketEntity(marketEntity: StickerMarketEntity): a_2 {
        // This is the same deferred single-row insert, with one more call chained onto the result.
        return CompletableCreate { emitter ->
            stickerMarketDao.insertMarketEntity(marketEntity)
            emitter.a()
        }.c(ac.a_2.c)
    }
}
