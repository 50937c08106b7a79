/*
 * Stores and reads sticker category rows in the `sticker_category` table and reads joined market
 * rows, converting list fields to and from JSON text with the two type converters. Writes go
 * through one shared insertion adapter that binds the nine entity fields in column order, and each
 * write runs in its own transaction that commits only if every statement succeeds. Reads either
 * run once and return a list, or, for `getStickerCategories`, return a Flowable that re-runs the
 * same query whenever the table changes. Pooled query objects and the shared delete statement are
 * always handed back in `finally` blocks, so an exception while reading never leaks them.
 */
package com.elvalia.stickerlibdata.data.db.category;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata;
import com.elvalia.stickerlibdata.data.db.market.MarketTypeConverter;
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements the abstract category DAO against a RoomDatabase. Each overridden method maps to one
 * fixed SQL statement; only `clearAndInsertCategories` delegates to the superclass, adding the
 * transaction around it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerCategoryDao_Impl extends StickerCategoryDao {
  // Database every statement and transaction runs against; passed in once and shared by all
  // methods of this instance.
  private final RoomDatabase __db;

  // Single adapter reused by all three insert methods, so they share one SQL string and one
  // binding order.
  private final EntityInsertionAdapter<StickerCategoryEntity> __insertionAdapterOfStickerCategoryEntity;

  // Converts the category's list fields to JSON text on write and back on read for the category
  // table.
  private final StickerCategoryTypeConverter __stickerCategoryTypeConverter = new StickerCategoryTypeConverter();

  // Used only when mapping the joined market query, so market rows decode their JSON columns with
  // the market module's converter rather than the category one.
  private final MarketTypeConverter __marketTypeConverter = new MarketTypeConverter();

  // Compiled DELETE statement shared across calls; it must be acquired before use and released
  // afterwards so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearStickerCategories;

  public StickerCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL once and binds one entity per row; inserting a list
    // binds and executes the statement for each element in turn.
    this.__insertionAdapterOfStickerCategoryEntity = new EntityInsertionAdapter<StickerCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second insert with an existing primary key overwrite the old row
        // instead of failing, so re-inserting a category refreshes it. The nine placeholders are
        // numbered 1 to 9 in this column order, which the bind calls below must follow.
        return "INSERT OR REPLACE INTO `sticker_category` (`categoryId`,`collectionMetadataList`,`categoryName`,`iconUrl`,`categoryIndex`,`displayType`,`spanCount`,`abGroup`,`availableAppTypes`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerCategoryEntity value) {
        // Nullable string fields bind SQL NULL explicitly, because binding a null Java string as
        // text is not allowed.
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        final String _tmp;
        // The metadata list is stored as one JSON text column; if the converter returns null, the
        // column gets NULL.
        _tmp = __stickerCategoryTypeConverter.collectionMetadataListToJson(value.getCollectionMetadataList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }
        // `categoryIndex` and `spanCount` are primitive ints, so they are always bound as integers
        // with no null branch.
        stmt.bindLong(5, value.getCategoryIndex());
        if (value.getDisplayType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayType());
        }
        stmt.bindLong(7, value.getSpanCount());
        final String _tmp_1;
        // Both string-list fields (`abGroup` at position 8 and `availableAppTypes` at 9) go
        // through the same string-list converter and the same null check.
        _tmp_1 = __stickerCategoryTypeConverter.stringListToJson(value.getABGroup());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __stickerCategoryTypeConverter.stringListToJson(value.getAvailableAppTypes());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
      }
    };
    // Deletes every row; there is no WHERE clause, so the table ends up empty.
    this.__preparedStmtOfClearStickerCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sticker_category ";
        return _query;
      }
    };
  }

  @Override
  public void insertCategories(final List<StickerCategoryEntity> categories) {
    // Fails fast if called while a suspending transaction is active, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so either every category is written or, if any row
    // throws, none are. An empty list commits with no rows changed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern as the list insert, but for a single entity; an existing row with the same key is
  // replaced.
  @Override
  public void insertCategory(final StickerCategoryEntity category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerCategoryEntity.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same adapter and SQL as `insertCategories`, so these rows land in the same table with
  // the same replace-on-conflict behaviour.
  @Override
  public void insertDownloadedMarketCategories(final List<StickerCategoryEntity> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAndInsertCategories(final List<StickerCategoryEntity> categories) {
    // Whatever the inherited method does runs inside this one transaction, so its steps commit
    // together or are all rolled back if it throws.
    __db.beginTransaction();
    try {
      super.clearAndInsertCategories(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStickerCategories() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction so that the outer finally can
    // always release it, even if beginning the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStickerCategories.acquire();
    try {
      // `setTransactionSuccessful` is reached only if the delete completes; otherwise
      // `endTransaction` rolls it back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing lets the next call reuse the same compiled statement.
      __preparedStmtOfClearStickerCategories.release(_stmt);
    }
  }

  @Override
  public Flowable<List<StickerCategoryEntity>> getStickerCategories() {
    // Reads every category row, in whatever order SQLite returns them, since there is no ORDER BY.
    final String _sql = "SELECT * FROM sticker_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells RxRoom which table to watch; each change to `sticker_category`
    // re-runs `call()` and emits a fresh list.
    return RxRoom.createFlowable(__db, new String[]{"sticker_category"}, new Callable<List<StickerCategoryEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<StickerCategoryEntity> call() throws Exception {
        // Column positions are looked up by name once per run, and a column missing from the
        // result throws before any row is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCollectionMetadataList = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionMetadataList");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIndex");
          final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
          final int _cursorIndexOfSpanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "spanCount");
          final int _cursorIndexOfABGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "abGroup");
          final int _cursorIndexOfAvailableAppTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "availableAppTypes");
          // Sized from the row count, so an empty table yields an empty list rather than null.
          final List<StickerCategoryEntity> _result = new ArrayList<StickerCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StickerCategoryEntity _item;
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
            // The JSON text, or null, is decoded back into a metadata list; how a null or
            // malformed value is handled is left to the converter.
            _tmpCollectionMetadataList = __stickerCategoryTypeConverter.jsonToCollectionMetadataList(_tmp);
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
            _tmpABGroup = __stickerCategoryTypeConverter.jsonToStringList(_tmp_1);
            final List<String> _tmpAvailableAppTypes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAvailableAppTypes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAvailableAppTypes);
            }
            _tmpAvailableAppTypes = __stickerCategoryTypeConverter.jsonToStringList(_tmp_2);
            // Fields are passed in the constructor's order, which is not the cursor's column
            // order; the indices found above keep the two matched.
            _item = new StickerCategoryEntity(_tmpCategoryId,_tmpCollectionMetadataList,_tmpCategoryName,_tmpIconUrl,_tmpCategoryIndex,_tmpDisplayType,_tmpSpanCount,_tmpABGroup,_tmpAvailableAppTypes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public int getCategoryCount() {
    // count(*) yields one row with the number of categories, for example 0 for an empty table or
    // 12 for twelve categories.
    final String _sql = "SELECT count(*) FROM sticker_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Falls back to 0 if the cursor has no row; reading column 0 works because the query selects
      // a single value.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StickerCategoryEntity> getCategory(final String categoryId) {
    // `limit 1` caps the result at one row, so the returned list has zero or one element.
    final String _sql = "SELECT * FROM sticker_category where categoryId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL; since `categoryId = NULL` is never true in SQL, a null argument
    // always returns an empty list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCollectionMetadataList = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionMetadataList");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIndex");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
      final int _cursorIndexOfSpanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "spanCount");
      final int _cursorIndexOfABGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "abGroup");
      final int _cursorIndexOfAvailableAppTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "availableAppTypes");
      // The row mapping below matches `getStickerCategories`, so a change to either one should be
      // copied to the other.
      final List<StickerCategoryEntity> _result = new ArrayList<StickerCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StickerCategoryEntity _item;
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
        _tmpCollectionMetadataList = __stickerCategoryTypeConverter.jsonToCollectionMetadataList(_tmp);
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
        _tmpABGroup = __stickerCategoryTypeConverter.jsonToStringList(_tmp_1);
        final List<String> _tmpAvailableAppTypes;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAvailableAppTypes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAvailableAppTypes);
        }
        _tmpAvailableAppTypes = __stickerCategoryTypeConverter.jsonToStringList(_tmp_2);
        _item = new StickerCategoryEntity(_tmpCategoryId,_tmpCollectionMetadataList,_tmpCategoryName,_tmpIconUrl,_tmpCategoryIndex,_tmpDisplayType,_tmpSpanCount,_tmpABGroup,_tmpAvailableAppTypes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StickerMarketEntity> getDownloadedStickerMarketEntities() {
    // Returns each `sticker_market` row that has a `sticker_collection` row with the same
    // `collectionId`; market rows with no matching collection are left out, and nothing here
    // filters on `isDownloaded`.
    final String _sql = "SELECT * FROM sticker_market INNER JOIN sticker_collection ON sticker_collection.collectionId = sticker_market.collectionId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // `collectionId` and `isDownloaded` are read from the joined row, not from the
      // category-shaped columns above them.
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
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
        final String _tmpAvailableType;
        if (_cursor.isNull(_cursorIndexOfAvailableType)) {
          _tmpAvailableType = null;
        } else {
          _tmpAvailableType = _cursor.getString(_cursorIndexOfAvailableType);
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
        // Market rows decode JSON columns with the market converter, unlike the category reads
        // above.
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
        // The constructor takes fourteen values, and `isDownloaded` is not among them, so it is
        // set afterwards.
        _item = new StickerMarketEntity(_tmpMarketGroupId,_tmpMarketGroupPreviewImage,_tmpMarketDetailCoverImage,_tmpAvailableType,_tmpCategoryId,_tmpCollectionMetadataList,_tmpCategoryName,_tmpIconUrl,_tmpCategoryIndex,_tmpDisplayType,_tmpSpanCount,_tmpABGroup,_tmpAvailableAppTypes,_tmpCollectionId);
        final boolean _tmpIsDownloaded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        // The flag is stored as an integer: 0 maps to false, and any other value, such as 1, maps
        // to true.
        _tmpIsDownloaded = _tmp_3 != 0;
        _item.setDownloaded(_tmpIsDownloaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because both converters are created directly as fields above rather than
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
