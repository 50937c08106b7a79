package com.elvalia.stickerlibdata.data.db.collection;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Access to the sticker_collection table. The single-row lookup and the downloaded ids return Flowable,
 * while counts and writes return directly.
 */
abstract public class StickerCollectionDao {

    public abstract void insertCollection(StickerCollectionEntity collectionEntity);

    public abstract Flowable<StickerCollectionEntity> getStickerCollection(int collectionId);

    public abstract int getCollectionCount();

    public abstract int isCollectionExist(int collectionId);

    public abstract Flowable<List<Integer>> getDownloadedStickerCollectionIds();

    public abstract void clearStickerCollection(int collectionId);

    public abstract void clearStickerCollections();
}
