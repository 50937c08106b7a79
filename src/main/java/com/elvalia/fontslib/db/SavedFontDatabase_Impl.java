/*
 * Concrete Room database for one table, saved_font, keyed by a text fontId. createOpenHelper
 * builds a RoomOpenHelper delegate that creates, drops, validates and opens the schema at version
 * 1, and passes it to the configured SQLite helper factory. The resulting helper is what
 * clearAllTables and the DAO reach through getOpenHelper. The invalidation tracker watches the
 * same table so observers hear of writes. savedFontDao builds one DAO bound to this database and
 * reuses it.
 */
package com.elvalia.fontslib.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import font.SavedFontDao;
import font.SavedFontDao_Impl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SavedFontDatabase_Impl extends SavedFontDatabase {

    /**
     * Volatile so that the unlocked first read in savedFontDao sees an instance published by
     * another thread.
     */
    public volatile SavedFontDao_Impl daoInstance;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and only saved_font
        // is tracked.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "saved_font");
    }

    @Override
    public void clearAllTables() {
        // Fails when called on the main thread unless the configuration allows it, since the
        // delete, checkpoint and vacuum block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside Room's transaction; setTransactionSuccessful is reached only
            // if the DELETE did not throw, so a failure rolls it back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `saved_font`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This also runs after a failed delete. The full WAL checkpoint writes logged pages
            // back to the main file before VACUUM compacts it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1 goes to the delegate. The two strings after it are the identity hash
        // that RoomOpenHelper compares with room_master_table and a legacy hash.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // fontId is both the only column and the primary key, so each font id can be
                // stored at most once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `saved_font` (`fontId` TEXT NOT NULL, PRIMARY KEY(`fontId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps the identity row single when createAllTables runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e2c56b884ba80aba69c7d665258ee1d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `saved_font`");
                // Guards against a null callback list; otherwise each callback hears of the
                // destructive migration after the table is dropped.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Publishes the open connection and starts invalidation tracking before user
                // callbacks run, so those callbacks can already query and observe.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before migrating; this schema creates no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsSavedFont = new HashMap<String, TableInfo.Column>(1);
                // Expected column: TEXT, not null, primary-key position 1, no default value.
                _columnsSavedFont.put("fontId", new TableInfo.Column("fontId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysSavedFont = new HashSet<>(0);
                final HashSet _indicesSavedFont = new HashSet<>(0);
                final TableInfo _infoSavedFont = new TableInfo("saved_font", _columnsSavedFont, _foreignKeysSavedFont, _indicesSavedFont);
                final TableInfo _existingSavedFont = TableInfo.read(db, "saved_font");
                // Any difference in columns, foreign keys or indices fails validation, with both
                // table descriptions in the message.
                if (! _infoSavedFont.equals(_existingSavedFont)) {
                    return new RoomOpenHelper.ValidationResult(false, "saved_font(com.elvalia.fontslib.db.SavedFontEntity).\n"
                            + " Expected:\n" + _infoSavedFont + "\n"
                            + " Found:\n" + _existingSavedFont);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2e2c56b884ba80aba69c7d665258ee1d", "7520f2a2401e400e9e678abc121f9294");
        // Opens the database named by config.name through the configured factory, with the Room
        // callback above driving create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList<Migration>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // SavedFontDao needs no type converters, so its list is empty.
        _typeConvertersMap.put(SavedFontDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public SavedFontDao savedFontDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each building one.
        if (daoInstance != null) {
            return daoInstance;
        } else {
            synchronized(this) {
                if(daoInstance == null) {
                    daoInstance = new SavedFontDao_Impl(this);
                }
                return daoInstance;
            }
        }
    }
}
