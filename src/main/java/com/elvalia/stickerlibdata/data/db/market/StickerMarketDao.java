/*
 * Declares the sticker_market operations: batch and single inserts, an observable read of every
 * row, and a full-table delete.
 */
package com.elvalia.stickerlibdata.data.db.market;

import java.util.List;

import io.reactivex.Flowable;

abstract public class StickerMarketDao {

    abstract public void insertMarketEntities(List<StickerMarketEntity> marketEntities);

    abstract public void insertMarketEntity(StickerMarketEntity marketEntity);

    public abstract Flowable<List<StickerMarketEntity>> getStickerMarketEntities();

    public abstract void clearStickerMarketEntities();
}
