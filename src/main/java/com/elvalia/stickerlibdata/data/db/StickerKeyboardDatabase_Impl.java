package com.elvalia.stickerlibdata.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.elvalia.stickerlibdata.data.db.category.StickerCategoryDao;
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryDao_Impl;
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionDao;
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionDao_Impl;
import com.elvalia.stickerlibdata.data.db.market.StickerMarketDao;
import com.elvalia.stickerlibdata.data.db.market.StickerMarketDao_Impl;

import dbutil.DbUtils;
import dbutil.TableSchema;

import migration.SchemaMigration;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StickerKeyboardDatabase_Impl extends StickerKeyboardDatabase {
    private volatile StickerCategoryDao _stickerCategoryDao;

    private volatile StickerCollectionDao _stickerCollectionDao;

    private volatile StickerMarketDao _stickerMarketDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap<>(0);
        HashMap _viewTables = new HashMap<>(0);
        // No shadow tables or views. Only these three tables are tracked, so a table added to the
        // schema must also be listed here or its changes will not be observed.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sticker_category", "sticker_collection", "sticker_market");
    }

    @Override
    public void clearAllTables() {
        // Deleting every row is blocking disk work, so calling this from the main thread is
        // rejected.
        super.assertNotMainThread();
        SqlDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or, on
            // failure, none is.
            super.beginTransaction();
            _db.execSql("DELETE FROM `sticker_category`");
            _db.execSql("DELETE FROM `sticker_collection`");
            _db.execSql("DELETE FROM `sticker_market`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete throws, so the transaction is always closed before the
            // checkpoint and VACUUM.
            super.endTransaction();
            // Forces the write-ahead log into the main file. The returned cursor is closed
            // immediately because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open.
            if (!_db.inTransaction())
                _db.execSql("VACUUM");
        }
    }

    @Override
    public SqlOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
        // 17 is the schema version handed to the open helper delegate. It and the two hashes below
        // must change together with any table definition.
        RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(17) {
            @Override
            public void createAllTables(SqlDatabase _db) {
                // The abGroup default '' here must match the "''" default expected in
                // onValidateSchema, or validation fails on freshly created databases.
                _db.execSql("CREATE TABLE IF NOT EXISTS `sticker_category` (`categoryId` TEXT NOT NULL, `collectionMetadataList` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `categoryIndex` INTEGER NOT NULL, `displayType` TEXT NOT NULL, `spanCount` INTEGER NOT NULL, `abGroup` TEXT NOT NULL DEFAULT '', `availableAppTypes` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
                _db.execSql("CREATE TABLE IF NOT EXISTS `sticker_collection` (`collectionId` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `collectionName` TEXT NOT NULL, `collectionStickers` TEXT NOT NULL, `availableAppTypes` TEXT NOT NULL, `localeNames` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, PRIMARY KEY(`collectionId`))");
                _db.execSql("CREATE TABLE IF NOT EXISTS `sticker_market` (`marketGroupId` TEXT NOT NULL, `marketGroupPreviewImage` TEXT NOT NULL, `marketDetailCoverImage` TEXT NOT NULL, `availableType` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `collectionMetadataList` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `categoryIndex` INTEGER NOT NULL, `displayType` TEXT NOT NULL, `spanCount` INTEGER NOT NULL, `abGroup` TEXT NOT NULL DEFAULT '', `availableAppTypes` TEXT NOT NULL, `collectionId` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, PRIMARY KEY(`marketGroupId`))");
                _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same string passed as the first hash to
                // RoomOpenHelper. The stored value is how an existing file is matched to this
                // schema.
                _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '814faa71f588ec3d82739ce728c6441c')");
            }

            @Override
            public void dropAllTables(SqlDatabase _db) {
                _db.execSql("DROP TABLE IF EXISTS `sticker_category`");
                _db.execSql("DROP TABLE IF EXISTS `sticker_collection`");
                _db.execSql("DROP TABLE IF EXISTS `sticker_market`");
                // Tables are dropped before callbacks are told about the destructive migration, so
                // callbacks see an empty schema.
                if (StickerKeyboardDatabase_Impl.this.mCallbacks != null)
                    for (RoomDatabase.Callback _callback : StickerKeyboardDatabase_Impl.this.mCallbacks)
                        _callback.onDestructiveMigration(_db);
            }

            @Override
            public void onCreate(SqlDatabase _db) {
                if (StickerKeyboardDatabase_Impl.this.mCallbacks != null)
                    for (RoomDatabase.Callback _callback : StickerKeyboardDatabase_Impl.this.mCallbacks)
                        _callback.onCreate(_db);
            }

            @Override
            public void onOpen(SqlDatabase _db) {
                // The database reference is set and the invalidation tracker initialised before
                // user callbacks run, so callbacks may already query through this instance.
                StickerKeyboardDatabase_Impl.this.mDatabase = _db;
                StickerKeyboardDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (StickerKeyboardDatabase_Impl.this.mCallbacks != null)
                    for (RoomDatabase.Callback _callback : StickerKeyboardDatabase_Impl.this.mCallbacks)
                        _callback.onOpen(_db);
            }

            @Override
            public void onPreMigrate(SqlDatabase _db) {
                DbUtils.prepareForMigration(_db);
            }

            @Override
            public void onPostMigrate(SqlDatabase _db) {}

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SqlDatabase _db) {
                // Expected schema for each table, compared with what is actually on disk. The
                // column whose first argument is 1 is the one declared PRIMARY KEY in
                // createAllTables.
                HashMap<String, TableSchema.Column> _columnsStickerCategory = new HashMap<>(9);
                _columnsStickerCategory.put("categoryId", new TableSchema.Column(1, "categoryId", "TEXT", null, true, 1));
                _columnsStickerCategory.put("collectionMetadataList", new TableSchema.Column(0, "collectionMetadataList", "TEXT", null, true, 1));
                _columnsStickerCategory.put("categoryName", new TableSchema.Column(0, "categoryName", "TEXT", null, true, 1));
                _columnsStickerCategory.put("iconUrl", new TableSchema.Column(0, "iconUrl", "TEXT", null, true, 1));
                _columnsStickerCategory.put("categoryIndex", new TableSchema.Column(0, "categoryIndex", "INTEGER", null, true, 1));
                _columnsStickerCategory.put("displayType", new TableSchema.Column(0, "displayType", "TEXT", null, true, 1));
                _columnsStickerCategory.put("spanCount", new TableSchema.Column(0, "spanCount", "INTEGER", null, true, 1));
                _columnsStickerCategory.put("abGroup", new TableSchema.Column(0, "abGroup", "TEXT", "''", true, 1));
                _columnsStickerCategory.put("availableAppTypes", new TableSchema.Column(0, "availableAppTypes", "TEXT", null, true, 1));
                HashSet _foreignKeysStickerCategory = new HashSet<>(0);
                HashSet _indicesStickerCategory = new HashSet<>(0);
                TableSchema _infoStickerCategory = new TableSchema("sticker_category", _columnsStickerCategory, _foreignKeysStickerCategory, _indicesStickerCategory);
                TableSchema _existingStickerCategory = TableSchema.read(_db, "sticker_category");
                // Tables are checked in the order category, collection, market. The first mismatch
                // is returned with both the expected and found schema, and later tables are not
                // checked.
                if (!_infoStickerCategory.equals(_existingStickerCategory))
                    return new RoomOpenHelper.ValidationResult(false, "sticker_category(com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity).\n Expected:\n" + _infoStickerCategory + "\n Found:\n" + _existingStickerCategory);
                HashMap<String, TableSchema.Column> _columnsStickerCollection = new HashMap<>(7);
                _columnsStickerCollection.put("collectionId", new TableSchema.Column(1, "collectionId", "INTEGER", null, true, 1));
                _columnsStickerCollection.put("isPremium", new TableSchema.Column(0, "isPremium", "INTEGER", null, true, 1));
                _columnsStickerCollection.put("collectionName", new TableSchema.Column(0, "collectionName", "TEXT", null, true, 1));
                _columnsStickerCollection.put("collectionStickers", new TableSchema.Column(0, "collectionStickers", "TEXT", null, true, 1));
                _columnsStickerCollection.put("availableAppTypes", new TableSchema.Column(0, "availableAppTypes", "TEXT", null, true, 1));
                _columnsStickerCollection.put("localeNames", new TableSchema.Column(0, "localeNames", "TEXT", null, true, 1));
                _columnsStickerCollection.put("isDownloaded", new TableSchema.Column(0, "isDownloaded", "INTEGER", null, true, 1));
                HashSet _foreignKeysStickerCollection = new HashSet<>(0);
                HashSet _indicesStickerCollection = new HashSet<>(0);
                TableSchema _infoStickerCollection = new TableSchema("sticker_collection", _columnsStickerCollection, _foreignKeysStickerCollection, _indicesStickerCollection);
                TableSchema _existingStickerCollection = TableSchema.read(_db, "sticker_collection");
                if (!_infoStickerCollection.equals(_existingStickerCollection))
                    return new RoomOpenHelper.ValidationResult(false, "sticker_collection(com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity).\n Expected:\n" + _infoStickerCollection + "\n Found:\n" + _existingStickerCollection);
                HashMap<String, TableSchema.Column> _columnsStickerMarket = new HashMap<>(15);
                _columnsStickerMarket.put("marketGroupId", new TableSchema.Column(1, "marketGroupId", "TEXT", null, true, 1));
                _columnsStickerMarket.put("marketGroupPreviewImage", new TableSchema.Column(0, "marketGroupPreviewImage", "TEXT", null, true, 1));
                _columnsStickerMarket.put("marketDetailCoverImage", new TableSchema.Column(0, "marketDetailCoverImage", "TEXT", null, true, 1));
                _columnsStickerMarket.put("availableType", new TableSchema.Column(0, "availableType", "TEXT", null, true, 1));
                _columnsStickerMarket.put("categoryId", new TableSchema.Column(0, "categoryId", "TEXT", null, true, 1));
                _columnsStickerMarket.put("collectionMetadataList", new TableSchema.Column(0, "collectionMetadataList", "TEXT", null, true, 1));
                _columnsStickerMarket.put("categoryName", new TableSchema.Column(0, "categoryName", "TEXT", null, true, 1));
                _columnsStickerMarket.put("iconUrl", new TableSchema.Column(0, "iconUrl", "TEXT", null, true, 1));
                _columnsStickerMarket.put("categoryIndex", new TableSchema.Column(0, "categoryIndex", "INTEGER", null, true, 1));
                _columnsStickerMarket.put("displayType", new TableSchema.Column(0, "displayType", "TEXT", null, true, 1));
                _columnsStickerMarket.put("spanCount", new TableSchema.Column(0, "spanCount", "INTEGER", null, true, 1));
                _columnsStickerMarket.put("abGroup", new TableSchema.Column(0, "abGroup", "TEXT", "''", true, 1));
                _columnsStickerMarket.put("availableAppTypes", new TableSchema.Column(0, "availableAppTypes", "TEXT", null, true, 1));
                _columnsStickerMarket.put("collectionId", new TableSchema.Column(0, "collectionId", "INTEGER", null, true, 1));
                _columnsStickerMarket.put("isDownloaded", new TableSchema.Column(0, "isDownloaded", "INTEGER", null, true, 1));
                HashSet _foreignKeysStickerMarket = new HashSet<>(0);
                HashSet _indicesStickerMarket = new HashSet<>(0);
                TableSchema _infoStickerMarket = new TableSchema("sticker_market", _columnsStickerMarket, _foreignKeysStickerMarket, _indicesStickerMarket);
                TableSchema _existingStickerMarket = TableSchema.read(_db, "sticker_market");
                if (!_infoStickerMarket.equals(_existingStickerMarket))
                    return new RoomOpenHelper.ValidationResult(false, "sticker_market(com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity).\n Expected:\n" + _infoStickerMarket + "\n Found:\n" + _existingStickerMarket);
                // Valid only when all three tables match exactly, including column types,
                // nullability and defaults.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "814faa71f588ec3d82739ce728c6441c", "3ea838b994a0f3681ae1e58d8ea38c57");
        SqlOpenHelper.Configuration.Builder _sqliteConfigBuilder = SqlOpenHelper.Configuration.builder(_configuration.context);
        // The file name comes from the configuration unchanged; the callback drives creation,
        // migration and validation.
        _sqliteConfigBuilder.name = _configuration.name;
        _sqliteConfigBuilder.callback = _openCallback;
        SqlOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        return _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List<SchemaMigration> getAutoMigrations(Map<Class<Object>, Object> autoMigrationSpecs) {
        // No automatic migrations are declared; version changes rely on whatever migrations the
        // configuration supplies.
        return new ArrayList<>();
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO lists the type converters it needs, so a converter missing from the database
        // configuration can be detected per DAO.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(StickerCategoryDao.class, StickerCategoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StickerCollectionDao.class, StickerCollectionDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StickerMarketDao.class, StickerMarketDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public StickerCategoryDao getStickerCategoryDao() {
        // Double-checked lazy creation. The field is volatile, so the unlocked read sees a fully
        // constructed DAO, and the lock ensures only one instance per database.
        if (this._stickerCategoryDao != null)
            return this._stickerCategoryDao;
        synchronized (this) {
            if (this._stickerCategoryDao == null)
                this._stickerCategoryDao = new StickerCategoryDao_Impl(this);
            return this._stickerCategoryDao;
        }
    }

    @Override
    public StickerCollectionDao getStickerCollectionDao() {
        // Same double-checked lazy creation as the category DAO.
        if (this._stickerCollectionDao != null)
            return this._stickerCollectionDao;
        synchronized (this) {
            if (this._stickerCollectionDao == null)
                this._stickerCollectionDao = new StickerCollectionDao_Impl(this);
            return this._stickerCollectionDao;
        }
    }

    @Override
    public StickerMarketDao getStickerMarketDao() {
        // Same double-checked lazy creation as the category DAO.
        if (this._stickerMarketDao != null)
            return this._stickerMarketDao;
        synchronized (this) {
            if (this._stickerMarketDao == null)
                this._stickerMarketDao = new StickerMarketDao_Impl(this);
            return this._stickerMarketDao;
        }
    }
}
