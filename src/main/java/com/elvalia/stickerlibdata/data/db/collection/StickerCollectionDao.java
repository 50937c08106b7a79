package com.elvalia.stickerlibdata.data.db.collection;

import java.util.List;

import qb.g_2;

/**
 * Access to the sticker_collection table. The single-row lookup and the downloaded ids return g_2,
 * while counts and writes return directly.
 */
abstract public class StickerCollectionDao {

    public abstract void insertCollection(StickerCollectionEntity collectionEntity);

    public abstract g_2<StickerCollectionEntity> getStickerCollection(int collectionId);

    public abstract int getCollectionCount();

    public abstract int isCollectionExist(int collectionId);

    public abstract g_2<List<Integer>> getDownloadedStickerCollectionIds();

    public abstract void clearStickerCollection(int collectionId);

    public abstract void clearStickerCollections();
}
