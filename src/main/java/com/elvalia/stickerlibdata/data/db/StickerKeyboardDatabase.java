package com.elvalia.stickerlibdata.data.db;

import androidx.room.RoomDatabase;

import com.elvalia.stickerlibdata.data.db.category.StickerCategoryDao;
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionDao;
import com.elvalia.stickerlibdata.data.db.market.StickerMarketDao;

/**
 * The keyboard's Room database (categories, collections, market packs); Room builds
 * StickerKeyboardDatabase_Impl.
 */
public abstract class StickerKeyboardDatabase extends RoomDatabase {

    public abstract StickerCategoryDao getStickerCategoryDao();

    public abstract StickerCollectionDao getStickerCollectionDao();

    public abstract StickerMarketDao getStickerMarketDao();
}
