package com.elvalia.stickerlibdata.data.db.market;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.b0_2;
import androidx.room.g_2;
import androidx.room.i0_2;

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import db.util.a_2;
import db.util.b_2;

import t1.f_2;

/**
 * Statements for sticker_market. Each write runs in a transaction that rolls back when the insert
 * or delete throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerMarketDao_Impl extends StickerMarketDao {
  private final RoomDatabase __db;

  private final g_2<StickerMarketEntity> __insertionAdapterOfStickerMarketEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearStickerMarketEntities;

  private final MarketTypeConverter __marketTypeConverter = new MarketTypeConverter();

  public StickerMarketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerMarketEntity = new g_2<StickerMarketEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must match the indices in bind(). Column availableType is filled
        // from getAvailableMarketType(), so a rename on either side needs both updated. OR REPLACE
        // overwrites a row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `sticker_market` (`marketGroupId`,`marketGroupPreviewImage`,`marketDetailCoverImage`,`availableType`,`categoryId`,`collectionMetadataList`,`categoryName`,`iconUrl`,`categoryIndex`,`displayType`,`spanCount`,`abGroup`,`availableAppTypes`,`collectionId`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, StickerMarketEntity value) {
        if (value.getMarketGroupId() == null) {
          stmt.k0(1);
        } else {
          stmt.m(1, value.getMarketGroupId());
        }
        if (value.getMarketGroupPreviewImage() == null) {
          stmt.k0(2);
        } else {
          stmt.m(2, value.getMarketGroupPreviewImage());
        }
        if (value.getMarketDetailCoverImage() == null) {
          stmt.k0(3);
        } else {
          stmt.m(3, value.getMarketDetailCoverImage());
        }
        if (value.getAvailableMarketType() == null) {
          stmt.k0(4);
        } else {
          stmt.m(4, value.getAvailableMarketType());
        }
        if (value.getCategoryId() == null) {
          stmt.k0(5);
        } else {
          stmt.m(5, value.getCategoryId());
        }
        final String _tmp;
        // The metadata list is stored as JSON. A null result is bound on its own branch, and on
        // read a NULL column is handed back to the converter as null.
        _tmp = __marketTypeConverter.collectionMetadataListToJson(value.getCollectionMetadataList());
        if (_tmp == null) {
          stmt.k0(6);
        } else {
          stmt.m(6, _tmp);
        }
        if (value.getCategoryName() == null) {
          stmt.k0(7);
        } else {
          stmt.m(7, value.getCategoryName());
        }
        if (value.getIconUrl() == null) {
          stmt.k0(8);
        } else {
          stmt.m(8, value.getIconUrl());
        }
        // categoryIndex, spanCount and collectionId are primitives, so they always get a value and
        // have no null branch.
        stmt.x(9, value.getCategoryIndex());
        if (value.getDisplayType() == null) {
          stmt.k0(10);
        } else {
          stmt.m(10, value.getDisplayType());
        }
        stmt.x(11, value.getSpanCount());
        final String _tmp_1;
        // abGroup and availableAppTypes share one list-to-JSON conversion, so both columns use the
        // same text format.
        _tmp_1 = __marketTypeConverter.stringListToJson(value.getABGroup());
        if (_tmp_1 == null) {
          stmt.k0(12);
        } else {
          stmt.m(12, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __marketTypeConverter.stringListToJson(value.getAvailableAppTypes());
        if (_tmp_2 == null) {
          stmt.k0(13);
        } else {
          stmt.m(13, _tmp_2);
        }
        stmt.x(14, value.getCollectionId());
        final int _tmp_3;
        // Stored as 1 or 0. On read, any nonzero value counts as true.
        _tmp_3 = value.isDownloaded() ? 1 : 0;
        stmt.x(15, _tmp_3);
      }
    };
    this.__preparedStmtOfClearStickerMarketEntities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row; the trailing space does not change the statement.
        final String _query = "DELETE FROM sticker_market ";
        return _query;
      }
    };
  }

  @Override
  public void insertMarketEntities(List<StickerMarketEntity> marketEntities) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted under one transaction, so if any row throws, none are kept. An
    // empty list commits with no change.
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
    final f_2 _stmt = __preparedStmtOfClearStickerMarketEntities.acquire();
    // release sits in the outer finally so the shared statement is returned even when the delete
    // throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.C();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearStickerMarketEntities.release(_stmt);
    }
  }

  @Override
  public qb.g_2<List<StickerMarketEntity>> getStickerMarketEntities() {
    final String _sql = "SELECT * FROM sticker_market";
    final b0_2 _statement = b0_2.d(0, _sql);
    return i0_2.a(__db, new String[]{"sticker_market"}, new Callable<List<StickerMarketEntity>>() {
      @Override
      public List<StickerMarketEntity> call() throws Exception {
        final Cursor _cursor = b_2.b(__db, _statement);
        try {
          final int _cursorIndexOfMarketGroupId = a_2.a(_cursor, "marketGroupId");
          final int _cursorIndexOfMarketGroupPreviewImage = a_2.a(_cursor, "marketGroupPreviewImage");
          final int _cursorIndexOfMarketDetailCoverImage = a_2.a(_cursor, "marketDetailCoverImage");
          final int _cursorIndexOfAvailableType = a_2.a(_cursor, "availableType");
          final int _cursorIndexOfCategoryId = a_2.a(_cursor, "categoryId");
          final int _cursorIndexOfCollectionMetadataList = a_2.a(_cursor, "collectionMetadataList");
          final int _cursorIndexOfCategoryName = a_2.a(_cursor, "categoryName");
          final int _cursorIndexOfIconUrl = a_2.a(_cursor, "iconUrl");
          final int _cursorIndexOfCategoryIndex = a_2.a(_cursor, "categoryIndex");
          final int _cursorIndexOfDisplayType = a_2.a(_cursor, "displayType");
          final int _cursorIndexOfSpanCount = a_2.a(_cursor, "spanCount");
          final int _cursorIndexOfABGroup = a_2.a(_cursor, "abGroup");
          final int _cursorIndexOfAvailableAppTypes = a_2.a(_cursor, "availableAppTypes");
          final int _cursorIndexOfCollectionId = a_2.a(_cursor, "collectionId");
          final int _cursorIndexOfIsDownloaded = a_2.a(_cursor, "isDownloaded");
          // Each row becomes one entity. An empty table gives an empty list, never null.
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
            // isDownloaded is not a constructor argument, so it is set on the built entity below.
            // Without that step the stored flag would never be read back.
            _item = new StickerMarketEntity(_tmpMarketGroupId,_tmpMarketGroupPreviewImage,_tmpMarketDetailCoverImage,_tmpAvailableMarketType,_tmpCategoryId,_tmpCollectionMetadataList,_tmpCategoryName,_tmpIconUrl,_tmpCategoryIndex,_tmpDisplayType,_tmpSpanCount,_tmpABGroup,_tmpAvailableAppTypes,_tmpCollectionId);
            final boolean _tmpIsDownloaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_3 != 0;
            _item.setDownloaded(_tmpIsDownloaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement is reused by every run of call(), so e() is called only here.
      @Override
      public void finalize() {
        _statement.e();
      }
    });
  }

  // Empty because the converter used here is created as a field of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
