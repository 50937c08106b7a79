/*
 * Implements the sticker database over three tables (sticker_category, sticker_collection,
 * sticker_market) and hands out one DAO per table. Room calls createOpenHelper with its
 * configuration; the returned helper's delegate creates the tables on a fresh file, validates the
 * live schema on open or after migration, and in onOpen stores the database and starts the
 * invalidation tracker built by createInvalidationTracker. The three DAO getters create their
 * instance lazily on first call and then return that same object, sharing one lock. clearAllTables
 * needs the database to be openable and must be called off the main thread.
 */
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

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StickerKeyboardDatabase_Impl extends StickerKeyboardDatabase {
    /**
     * The DAO fields start null and are set at most once under the lock; volatile lets the
     * unlocked null check in each getter see an instance that another thread has fully
     * constructed.
     */
    private volatile StickerCategoryDao _stickerCategoryDao;

    private volatile StickerCollectionDao _stickerCollectionDao;

    private volatile StickerMarketDao _stickerMarketDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and the tracker watches
        // exactly the three entity tables named, invalidating observers of a table when it is
        // written.
        HashMap _shadowTablesMap = new HashMap<>(0);
        HashMap _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sticker_category", "sticker_collection", "sticker_market");
    }

    @Override
    public void clearAllTables() {
        // Rejects calls on the main thread because the deletes, checkpoint and VACUUM below run
        // synchronously on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so if one throws none of them is kept and
            // the exception propagates after the finally block runs.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sticker_category`");
            _db.execSQL("DELETE FROM `sticker_collection`");
            _db.execSQL("DELETE FROM `sticker_market`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even on failure; the deletes are committed only if setTransactionSuccessful was
            // reached.
            super.endTransaction();
            // A full checkpoint writes the write-ahead log back into the main file before
            // compaction; the cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so when an enclosing transaction is still
            // open the file is left uncompacted instead of failing.
            if (!_db.inTransaction())
                _db.execSQL("VACUUM");
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
        // 17 is the schema version given to the delegate; the two strings after the delegate are
        // the identity and legacy hashes RoomOpenHelper checks against room_master_table, and the
        // first must equal the value inserted in createAllTables.
        RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(17) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL; abGroup alone has a default, the empty string, so
                // inserts that omit it still succeed, and that default must match the "''"
                // expected in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_category` (`categoryId` TEXT NOT NULL, `collectionMetadataList` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `categoryIndex` INTEGER NOT NULL, `displayType` TEXT NOT NULL, `spanCount` INTEGER NOT NULL, `abGroup` TEXT NOT NULL DEFAULT '', `availableAppTypes` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
                // The primary key here is the INTEGER collectionId, unlike the TEXT keys of the
                // other two tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_collection` (`collectionId` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `collectionName` TEXT NOT NULL, `collectionStickers` TEXT NOT NULL, `availableAppTypes` TEXT NOT NULL, `localeNames` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, PRIMARY KEY(`collectionId`))");
                // categoryId and collectionId are ordinary columns here, keyed instead by
                // marketGroupId, so several market rows may carry the same category or collection
                // id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_market` (`marketGroupId` TEXT NOT NULL, `marketGroupPreviewImage` TEXT NOT NULL, `marketDetailCoverImage` TEXT NOT NULL, `availableType` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `collectionMetadataList` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `categoryIndex` INTEGER NOT NULL, `displayType` TEXT NOT NULL, `spanCount` INTEGER NOT NULL, `abGroup` TEXT NOT NULL DEFAULT '', `availableAppTypes` TEXT NOT NULL, `collectionId` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, PRIMARY KEY(`marketGroupId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash is stored under the fixed row id 42; INSERT OR REPLACE overwrites that
                // row rather than adding a second one if this runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '814faa71f588ec3d82739ce728c6441c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // room_master_table is not dropped here; the registered callbacks are told about
                // the destructive migration only after the three tables are gone.
                _db.execSQL("DROP TABLE IF EXISTS `sticker_category`");
                _db.execSQL("DROP TABLE IF EXISTS `sticker_collection`");
                _db.execSQL("DROP TABLE IF EXISTS `sticker_market`");
                // mCallbacks is null when no callbacks were registered, so each hook checks before
                // looping.
                if (StickerKeyboardDatabase_Impl.this.mCallbacks != null)
                    for (RoomDatabase.Callback _callback : StickerKeyboardDatabase_Impl.this.mCallbacks)
                        _callback.onDestructiveMigration(_db);
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (StickerKeyboardDatabase_Impl.this.mCallbacks != null)
                    for (RoomDatabase.Callback _callback : StickerKeyboardDatabase_Impl.this.mCallbacks)
                        _callback.onCreate(_db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker initialised before user
                // callbacks run, so a callback that queries or observes tables already has a
                // working tracker.
                StickerKeyboardDatabase_Impl.this.mDatabase = _db;
                StickerKeyboardDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (StickerKeyboardDatabase_Impl.this.mCallbacks != null)
                    for (RoomDatabase.Callback _callback : StickerKeyboardDatabase_Impl.this.mCallbacks)
                        _callback.onOpen(_db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing needs doing after migrations for these tables.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {}

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each table's expected columns are built and compared with what TableInfo.read
                // finds in the file; the first mismatch returns a failure holding both
                // descriptions, and later tables are not checked. Column arguments are name, type,
                // not-null, primary-key position (1 for the key, 0 otherwise), default and a
                // created-from flag.
                HashMap<String, TableInfo.Column> _columnsStickerCategory = new HashMap<>(9);
                _columnsStickerCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
                _columnsStickerCategory.put("collectionMetadataList", new TableInfo.Column("collectionMetadataList", "TEXT", true, 0, null, 1));
                _columnsStickerCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
                _columnsStickerCategory.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
                _columnsStickerCategory.put("categoryIndex", new TableInfo.Column("categoryIndex", "INTEGER", true, 0, null, 1));
                _columnsStickerCategory.put("displayType", new TableInfo.Column("displayType", "TEXT", true, 0, null, 1));
                _columnsStickerCategory.put("spanCount", new TableInfo.Column("spanCount", "INTEGER", true, 0, null, 1));
                // The default is written as SQL text, "''", to equal what is read back for DEFAULT
                // ''; changing the DDL default without this value makes validation fail on every
                // open.
                _columnsStickerCategory.put("abGroup", new TableInfo.Column("abGroup", "TEXT", true, 0, "''", 1));
                _columnsStickerCategory.put("availableAppTypes", new TableInfo.Column("availableAppTypes", "TEXT", true, 0, null, 1));
                // No foreign keys or indices are declared, so empty sets are expected and any
                // index added to the file by hand would fail the comparison.
                HashSet _foreignKeysStickerCategory = new HashSet<>(0);
                HashSet _indicesStickerCategory = new HashSet<>(0);
                TableInfo _infoStickerCategory = new TableInfo("sticker_category", _columnsStickerCategory, _foreignKeysStickerCategory, _indicesStickerCategory);
                TableInfo _existingStickerCategory = TableInfo.read(_db, "sticker_category");
                if (!_infoStickerCategory.equals(_existingStickerCategory))
                    return new RoomOpenHelper.ValidationResult(false, "sticker_category(com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity).\n Expected:\n" + _infoStickerCategory + "\n Found:\n" + _existingStickerCategory);
                HashMap<String, TableInfo.Column> _columnsStickerCollection = new HashMap<>(7);
                _columnsStickerCollection.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", true, 1, null, 1));
                _columnsStickerCollection.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
                _columnsStickerCollection.put("collectionName", new TableInfo.Column("collectionName", "TEXT", true, 0, null, 1));
                _columnsStickerCollection.put("collectionStickers", new TableInfo.Column("collectionStickers", "TEXT", true, 0, null, 1));
                _columnsStickerCollection.put("availableAppTypes", new TableInfo.Column("availableAppTypes", "TEXT", true, 0, null, 1));
                _columnsStickerCollection.put("localeNames", new TableInfo.Column("localeNames", "TEXT", true, 0, null, 1));
                _columnsStickerCollection.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysStickerCollection = new HashSet<>(0);
                HashSet _indicesStickerCollection = new HashSet<>(0);
                TableInfo _infoStickerCollection = new TableInfo("sticker_collection", _columnsStickerCollection, _foreignKeysStickerCollection, _indicesStickerCollection);
                TableInfo _existingStickerCollection = TableInfo.read(_db, "sticker_collection");
                if (!_infoStickerCollection.equals(_existingStickerCollection))
                    return new RoomOpenHelper.ValidationResult(false, "sticker_collection(com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity).\n Expected:\n" + _infoStickerCollection + "\n Found:\n" + _existingStickerCollection);
                // Sized for the fifteen columns of sticker_market; the map is keyed by column
                // name, so duplicate names would silently collapse.
                HashMap<String, TableInfo.Column> _columnsStickerMarket = new HashMap<>(15);
                _columnsStickerMarket.put("marketGroupId", new TableInfo.Column("marketGroupId", "TEXT", true, 1, null, 1));
                _columnsStickerMarket.put("marketGroupPreviewImage", new TableInfo.Column("marketGroupPreviewImage", "TEXT", true, 0, null, 1));
                _columnsStickerMarket.put("marketDetailCoverImage", new TableInfo.Column("marketDetailCoverImage", "TEXT", true, 0, null, 1));
                _columnsStickerMarket.put("availableType", new TableInfo.Column("availableType", "TEXT", true, 0, null, 1));
                _columnsStickerMarket.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
                _columnsStickerMarket.put("collectionMetadataList", new TableInfo.Column("collectionMetadataList", "TEXT", true, 0, null, 1));
                _columnsStickerMarket.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
                _columnsStickerMarket.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
                _columnsStickerMarket.put("categoryIndex", new TableInfo.Column("categoryIndex", "INTEGER", true, 0, null, 1));
                _columnsStickerMarket.put("displayType", new TableInfo.Column("displayType", "TEXT", true, 0, null, 1));
                _columnsStickerMarket.put("spanCount", new TableInfo.Column("spanCount", "INTEGER", true, 0, null, 1));
                _columnsStickerMarket.put("abGroup", new TableInfo.Column("abGroup", "TEXT", true, 0, "''", 1));
                _columnsStickerMarket.put("availableAppTypes", new TableInfo.Column("availableAppTypes", "TEXT", true, 0, null, 1));
                _columnsStickerMarket.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", true, 0, null, 1));
                _columnsStickerMarket.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysStickerMarket = new HashSet<>(0);
                HashSet _indicesStickerMarket = new HashSet<>(0);
                TableInfo _infoStickerMarket = new TableInfo("sticker_market", _columnsStickerMarket, _foreignKeysStickerMarket, _indicesStickerMarket);
                TableInfo _existingStickerMarket = TableInfo.read(_db, "sticker_market");
                if (!_infoStickerMarket.equals(_existingStickerMarket))
                    return new RoomOpenHelper.ValidationResult(false, "sticker_market(com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity).\n Expected:\n" + _infoStickerMarket + "\n Found:\n" + _existingStickerMarket);
                // Reached only when all three tables matched their expected definitions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "814faa71f588ec3d82739ce728c6441c", "3ea838b994a0f3681ae1e58d8ea38c57");
        // The helper gets the configuration's context and file name plus the RoomOpenHelper
        // callback, and the configured factory builds it, so creation, validation and migration
        // all go through the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context);
        _sqliteConfigBuilder.name(_configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        return _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so both this list and the required spec set are empty.
        return new ArrayList<>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports needing, so
        // that the converters supplied when the database is built can be checked against them.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(StickerCategoryDao.class, StickerCategoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StickerCollectionDao.class, StickerCollectionDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StickerMarketDao.class, StickerMarketDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public StickerCategoryDao getStickerCategoryDao() {
        // Double-checked locking: once set, the field is returned without locking; the second null
        // check inside the lock stops two racing threads from each building an instance.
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
        // Same lazy pattern as the category getter, sharing the lock on this database object.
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
        // Same lazy pattern; all three getters lock on this, so the first creation of one DAO
        // briefly blocks the first creation of another.
        if (this._stickerMarketDao != null)
            return this._stickerMarketDao;
        synchronized (this) {
            if (this._stickerMarketDao == null)
                this._stickerMarketDao = new StickerMarketDao_Impl(this);
            return this._stickerMarketDao;
        }
    }
}
