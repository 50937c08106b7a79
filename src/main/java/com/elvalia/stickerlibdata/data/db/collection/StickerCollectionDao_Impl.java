/*
 * Implements the sticker collection DAO over Room for the sticker_collection table. Inserts and
 * both deletes run synchronously on the calling thread, each in its own transaction, and the two
 * count queries also run synchronously. The single-row lookup and the downloaded-id list come back
 * as Flowables that Room re-queries whenever sticker_collection is written. One
 * StickerCollectionTypeConverter turns the sticker, app type and locale name lists into JSON
 * strings on write and back into lists on read, so each pair of its methods must agree for a row
 * to survive a round trip. The two delete statements are compiled once and borrowed per call.
 */
package com.elvalia.stickerlibdata.data.db.collection;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RxRoom;
import io.reactivex.Flowable;

import com.elvalia.stickerlibdata.data.remote.model.LocaleName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerCollectionDao_Impl extends StickerCollectionDao {
  // Database that every query, statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Binds a StickerCollectionEntity to the seven placeholders of the insert statement and is
  // reused for every insert.
  private final EntityInsertionAdapter<StickerCollectionEntity> __insertionAdapterOfStickerCollectionEntity;

  // Converts columns 4 to 6 in both directions; it is created here, so the database supplies no
  // converter instance for this DAO.
  private final StickerCollectionTypeConverter __stickerCollectionTypeConverter = new StickerCollectionTypeConverter();

  // Reusable compiled delete statements; each call must acquire one and release it afterwards, or
  // the pooled statement is not returned.
  private final SharedSQLiteStatement __preparedStmtOfClearStickerCollection;

  private final SharedSQLiteStatement __preparedStmtOfClearStickerCollections;

  public StickerCollectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter with OR REPLACE, so a row that collides on a key is overwritten instead of
    // failing, and re-inserting a collection updates it in place.
    this.__insertionAdapterOfStickerCollectionEntity = new EntityInsertionAdapter<StickerCollectionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sticker_collection` (`collectionId`,`isPremium`,`collectionName`,`collectionStickers`,`availableAppTypes`,`localeNames`,`isDownloaded`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerCollectionEntity value) {
        // Placeholders are bound by 1-based position in the order of the column list in
        // createQuery, so a new column must be added to both in the same place.
        stmt.bindLong(1, value.getCollectionId());
        final int _tmp;
        // The premium flag is stored as an integer, true as 1 and false as 0; the read path treats
        // any nonzero value as true.
        _tmp = value.isPremium() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null name is bound as SQL NULL explicitly, and the read path maps NULL back to null.
        if (value.getCollectionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCollectionName());
        }
        final String _tmp_1;
        // The sticker list is stored as one JSON string; a null from the converter is stored as
        // NULL and reaches jsonToStickerList as null on read.
        _tmp_1 = __stickerCollectionTypeConverter.stickerListToJson(value.getCollectionStickers());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __stickerCollectionTypeConverter.stringListToJson(value.getAvailableAppTypes());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __stickerCollectionTypeConverter.localNameListToJson(value.getLocaleNames());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        // isDownloaded is an int stored as-is, and getDownloadedStickerCollectionIds matches only
        // the value 1, so a stored 2 would not be listed.
        stmt.bindLong(7, value.isDownloaded());
      }
    };
    // Deletes the row with the bound collectionId; an id that is not present changes nothing.
    this.__preparedStmtOfClearStickerCollection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sticker_collection WHERE collectionId = ?";
        return _query;
      }
    };
    // No WHERE clause, so every collection row is removed.
    this.__preparedStmtOfClearStickerCollections = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sticker_collection";
        return _query;
      }
    };
  }

  @Override
  public void insertCollection(StickerCollectionEntity collectionEntity) {
    // Room check that this blocking call is not made from inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    // If binding or executing throws, setTransactionSuccessful is skipped and endTransaction in
    // finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerCollectionEntity.insert(collectionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStickerCollection(int collectionId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the try; the outer finally releases the statement even when the
    // delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStickerCollection.acquire();
    _stmt.bindLong(1, collectionId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearStickerCollection.release(_stmt);
    }
  }

  @Override
  public void clearStickerCollections() {
    __db.assertNotSuspendingTransaction();
    // Same acquire and release pattern as the single-id delete, with no argument to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStickerCollections.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearStickerCollections.release(_stmt);
    }
  }

  @Override
  public Flowable<StickerCollectionEntity> getStickerCollection(int collectionId) {
    // The query is bound once here and reused each time the Flowable re-runs.
    final String _sql = "SELECT * FROM sticker_collection WHERE collectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, collectionId);
    // Room re-runs the callable and emits a fresh result whenever sticker_collection is written,
    // for example after insertCollection or either delete.
    return RxRoom.createFlowable(__db, new String[]{"sticker_collection"}, new Callable<StickerCollectionEntity>() {
      @Override
      public StickerCollectionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than by position, and a missing column throws instead
          // of reading the wrong data.
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfCollectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionName");
          final int _cursorIndexOfCollectionStickers = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStickers");
          final int _cursorIndexOfAvailableAppTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "availableAppTypes");
          final int _cursorIndexOfLocaleNames = CursorUtil.getColumnIndexOrThrow(_cursor, "localeNames");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final StickerCollectionEntity _result;
          // Only the first row is read; when no row matches, the result is null.
          if(_cursor.moveToFirst()) {
            final int _tmpCollectionId;
            _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
            final boolean _tmpIsPremium;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
            // Any nonzero stored value reads as premium, which mirrors the 1 or 0 written by the
            // insert.
            _tmpIsPremium = _tmp != 0;
            final String _tmpCollectionName;
            if (_cursor.isNull(_cursorIndexOfCollectionName)) {
              _tmpCollectionName = null;
            } else {
              _tmpCollectionName = _cursor.getString(_cursorIndexOfCollectionName);
            }
            final List<LocalSticker> _tmpCollectionStickers;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCollectionStickers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCollectionStickers);
            }
            // A NULL column reaches the converter as null, so the converter decides what an absent
            // list becomes.
            _tmpCollectionStickers = __stickerCollectionTypeConverter.jsonToStickerList(_tmp_1);
            final List<String> _tmpAvailableAppTypes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAvailableAppTypes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAvailableAppTypes);
            }
            _tmpAvailableAppTypes = __stickerCollectionTypeConverter.jsonToStringList(_tmp_2);
            final List<LocaleName> _tmpLocaleNames;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLocaleNames)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLocaleNames);
            }
            _tmpLocaleNames = __stickerCollectionTypeConverter.jsonToLocaleNameList(_tmp_3);
            final int _tmpIsDownloaded;
            _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
            // Argument order must match the entity constructor, which here takes all seven
            // columns, isDownloaded included.
            _result = new StickerCollectionEntity(_tmpCollectionId,_tmpIsPremium,_tmpCollectionName,_tmpCollectionStickers,_tmpAvailableAppTypes,_tmpLocaleNames,_tmpIsDownloaded);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query goes back to Room's pool only when this callable is finalized, so it is
      // held for as long as the Flowable is.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCollectionCount() {
    // Counts every row; COUNT(*) yields one row, and the fallback to 0 covers a cursor with none.
    final String _sql = "SELECT count(*) FROM sticker_collection";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Close the cursor and then release the pooled query, in finally, so both happen even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isCollectionExist(int collectionId) {
    // Returns how many rows carry this id rather than a boolean; 0 means the collection is absent.
    final String _sql = "SELECT COUNT(*) FROM sticker_collection WHERE collectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, collectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
  public Flowable<List<Integer>> getDownloadedStickerCollectionIds() {
    // Only rows whose isDownloaded is exactly 1 are listed, and the list is re-emitted after each
    // write to the table.
    final String _sql = "SELECT collectionId FROM sticker_collection where isDownloaded = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"sticker_collection"}, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the cursor's row count; an empty table yields an empty list, not null.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // A NULL collectionId would be added to the list as a null element.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because the converter is created as a field above and not supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
