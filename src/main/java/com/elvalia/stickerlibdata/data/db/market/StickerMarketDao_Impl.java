/*
 * Implements the sticker market DAO over Room for the sticker_market table. Single and batch
 * inserts share one insert-or-replace adapter and run inside a transaction. The clear method
 * deletes every row through a compiled statement borrowed from a pool, and all three writes block
 * the calling thread. getStickerMarketEntities returns a Flowable that re-reads the whole table
 * whenever it changes and rebuilds each StickerMarketEntity from fifteen columns. A
 * MarketTypeConverter field turns the metadata list and both string lists into JSON strings on
 * write and back into lists on read.
 */
package com.elvalia.stickerlibdata.data.db.market;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RxRoom;
import io.reactivex.Flowable;

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerMarketDao_Impl extends StickerMarketDao {
  // Database that every query, statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Binds a StickerMarketEntity to the fifteen placeholders and is shared by the single and batch
  // inserts.
  private final EntityInsertionAdapter<StickerMarketEntity> __insertionAdapterOfStickerMarketEntity;

  // Compiled whole-table delete, acquired and released on each call.
  private final SharedSQLiteStatement __preparedStmtOfClearStickerMarketEntities;

  // Converts columns 6, 12 and 13 in both directions; it is created here, so the database supplies
  // no converter instance.
  private final MarketTypeConverter __marketTypeConverter = new MarketTypeConverter();

  public StickerMarketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE overwrites a row that collides on a key, so re-inserting a refreshed market entry
    // replaces the old one instead of failing.
    this.__insertionAdapterOfStickerMarketEntity = new EntityInsertionAdapter<StickerMarketEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sticker_market` (`marketGroupId`,`marketGroupPreviewImage`,`marketDetailCoverImage`,`availableType`,`categoryId`,`collectionMetadataList`,`categoryName`,`iconUrl`,`categoryIndex`,`displayType`,`spanCount`,`abGroup`,`availableAppTypes`,`collectionId`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerMarketEntity value) {
        // Each nullable string is bound as SQL NULL when absent, and the read path turns NULL back
        // into null.
        if (value.getMarketGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMarketGroupId());
        }
        if (value.getMarketGroupPreviewImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMarketGroupPreviewImage());
        }
        if (value.getMarketDetailCoverImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMarketDetailCoverImage());
        }
        // The getter is getAvailableMarketType while the column is availableType; the read path
        // maps the column back to the same value.
        if (value.getAvailableMarketType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvailableMarketType());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryId());
        }
        final String _tmp;
        // The metadata list is stored as one JSON string, and a null from the converter is stored
        // as NULL.
        _tmp = __marketTypeConverter.collectionMetadataListToJson(value.getCollectionMetadataList());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconUrl());
        }
        // categoryIndex and spanCount are primitive ints and are bound directly, with no null
        // case.
        stmt.bindLong(9, value.getCategoryIndex());
        if (value.getDisplayType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplayType());
        }
        stmt.bindLong(11, value.getSpanCount());
        final String _tmp_1;
        // The AB group list and the available app types both go through stringListToJson, so the
        // two columns share one JSON format and one decoder.
        _tmp_1 = __marketTypeConverter.stringListToJson(value.getABGroup());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __marketTypeConverter.stringListToJson(value.getAvailableAppTypes());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        // collectionId is a primitive int bound directly, so an entity cannot store it as NULL.
        stmt.bindLong(14, value.getCollectionId());
        final int _tmp_3;
        // The boolean downloaded flag is stored as 1 or 0.
        _tmp_3 = value.isDownloaded() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
      }
    };
    this.__preparedStmtOfClearStickerMarketEntities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every market row is removed.
        final String _query = "DELETE FROM sticker_market ";
        return _query;
      }
    };
  }

  @Override
  public void insertMarketEntities(List<StickerMarketEntity> marketEntities) {
    // The whole list is inserted in one transaction: if any row throws, none of the list is kept;
    // an empty list commits with no change.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerMarketEntity.insert(marketEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMarketEntity(StickerMarketEntity marketEntity) {
    // A single entity goes through the same adapter and transaction, so it follows the same
    // replace-on-conflict rule.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerMarketEntity.insert(marketEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStickerMarketEntities() {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement is released in the outer finally even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStickerMarketEntities.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearStickerMarketEntities.release(_stmt);
    }
  }

  @Override
  public Flowable<List<StickerMarketEntity>> getStickerMarketEntities() {
    // The query has no ORDER BY, so it does not fix the list's order; a caller that needs
    // categoryIndex order must sort the list.
    final String _sql = "SELECT * FROM sticker_market";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable and emits a new list after each write to sticker_market, for
    // example after a clear and again after a batch insert.
    return RxRoom.createFlowable(__db, new String[]{"sticker_market"}, new Callable<List<StickerMarketEntity>>() {
      @Override
      public List<StickerMarketEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, and a missing column throws instead of shifting every later
          // value.
          final int _cursorIndexOfMarketGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketGroupId");
          final int _cursorIndexOfMarketGroupPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "marketGroupPreviewImage");
          final int _cursorIndexOfMarketDetailCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "marketDetailCoverImage");
          final int _cursorIndexOfAvailableType = CursorUtil.getColumnIndexOrThrow(_cursor, "availableType");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCollectionMetadataList = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionMetadataList");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIndex");
          final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
          final int _cursorIndexOfSpanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "spanCount");
          final int _cursorIndexOfABGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "abGroup");
          final int _cursorIndexOfAvailableAppTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "availableAppTypes");
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          // Sized from the cursor's row count; an empty table yields an empty list, not null.
          final List<StickerMarketEntity> _result = new ArrayList<StickerMarketEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StickerMarketEntity _item;
            final String _tmpMarketGroupId;
            if (_cursor.isNull(_cursorIndexOfMarketGroupId)) {
              _tmpMarketGroupId = null;
            } else {
              _tmpMarketGroupId = _cursor.getString(_cursorIndexOfMarketGroupId);
            }
            final String _tmpMarketGroupPreviewImage;
            if (_cursor.isNull(_cursorIndexOfMarketGroupPreviewImage)) {
              _tmpMarketGroupPreviewImage = null;
            } else {
              _tmpMarketGroupPreviewImage = _cursor.getString(_cursorIndexOfMarketGroupPreviewImage);
            }
            final String _tmpMarketDetailCoverImage;
            if (_cursor.isNull(_cursorIndexOfMarketDetailCoverImage)) {
              _tmpMarketDetailCoverImage = null;
            } else {
              _tmpMarketDetailCoverImage = _cursor.getString(_cursorIndexOfMarketDetailCoverImage);
            }
            final String _tmpAvailableMarketType;
            if (_cursor.isNull(_cursorIndexOfAvailableType)) {
              _tmpAvailableMarketType = null;
            } else {
              _tmpAvailableMarketType = _cursor.getString(_cursorIndexOfAvailableType);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final List<CollectionMetadata> _tmpCollectionMetadataList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCollectionMetadataList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCollectionMetadataList);
            }
            // A NULL column reaches the converter as null, so the converter decides what a missing
            // metadata list becomes.
            _tmpCollectionMetadataList = __marketTypeConverter.jsonToCollectionMetadataList(_tmp);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final int _tmpCategoryIndex;
            _tmpCategoryIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
            final String _tmpDisplayType;
            if (_cursor.isNull(_cursorIndexOfDisplayType)) {
              _tmpDisplayType = null;
            } else {
              _tmpDisplayType = _cursor.getString(_cursorIndexOfDisplayType);
            }
            final int _tmpSpanCount;
            _tmpSpanCount = _cursor.getInt(_cursorIndexOfSpanCount);
            final List<String> _tmpABGroup;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfABGroup)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfABGroup);
            }
            // Both string-list columns are decoded with jsonToStringList, matching the single
            // encoder used on write.
            _tmpABGroup = __marketTypeConverter.jsonToStringList(_tmp_1);
            final List<String> _tmpAvailableAppTypes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAvailableAppTypes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAvailableAppTypes);
            }
            _tmpAvailableAppTypes = __marketTypeConverter.jsonToStringList(_tmp_2);
            final int _tmpCollectionId;
            _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
            // The constructor takes fourteen values and isDownloaded is not one of them, so it is
            // applied afterwards with setDownloaded.
            _item = new StickerMarketEntity(_tmpMarketGroupId,_tmpMarketGroupPreviewImage,_tmpMarketDetailCoverImage,_tmpAvailableMarketType,_tmpCategoryId,_tmpCollectionMetadataList,_tmpCategoryName,_tmpIconUrl,_tmpCategoryIndex,_tmpDisplayType,_tmpSpanCount,_tmpABGroup,_tmpAvailableAppTypes,_tmpCollectionId);
            final boolean _tmpIsDownloaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            // Any nonzero stored value reads as downloaded, which matches the 1 or 0 written by
            // the insert.
            _tmpIsDownloaded = _tmp_3 != 0;
            _item.setDownloaded(_tmpIsDownloaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query goes back to Room's pool only when this callable is finalized, so it is held as
      // long as the Flowable is.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because the converter is created as a field here and not supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
