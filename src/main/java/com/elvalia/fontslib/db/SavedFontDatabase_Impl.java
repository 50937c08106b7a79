package com.elvalia.fontslib.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import font.SavedFontDao;
import font.SavedFontDao_Impl;

import q1.a_2;

import t1.b_2;
import t1.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SavedFontDatabase_Impl extends SavedFontDatabase {

    public volatile SavedFontDao_Impl daoInstance;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Only saved_font is observed, with no shadow or view tables.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "saved_font");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final b_2 db = super.getOpenHelper().U();
        try {
            super.beginTransaction();
            db.B("DELETE FROM `saved_font`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction must end before VACUUM, which SQLite rejects inside a transaction.
            super.endTransaction();
            // Only the checkpoint's side effect is wanted, so its result is closed at once.
            db.W("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.n0()) {
                db.B("VACUUM");
            }
        }
    }

    @Override
    public c_2 createOpenHelper(DatabaseConfiguration config) {
        // The delegate's argument is the schema version, here 1.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(b_2 db) {
                db.B("CREATE TABLE IF NOT EXISTS `saved_font` (`fontId` TEXT NOT NULL, PRIMARY KEY(`fontId`))");
                db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to RoomOpenHelper below, or the
                // stored schema is treated as changed.
                db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e2c56b884ba80aba69c7d665258ee1d')");
            }

            @Override
            public void dropAllTables(b_2 db) {
                db.B("DROP TABLE IF EXISTS `saved_font`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(b_2 db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(b_2 db) {
                // mDatabase is set before the tracker and callbacks run, so they see the opened
                // database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(b_2 db) {
                r1.b_2.a(db);
            }

            @Override
            public void onPostMigrate(b_2 db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(b_2 db) {
                final HashMap<String, r1.c_2.a_2> _columnsSavedFont = new HashMap<String, r1.c_2.a_2>(1);
                // The expected shape must mirror the CREATE TABLE statement above; any difference
                // fails validation.
                _columnsSavedFont.put("fontId", new r1.c_2.a_2(1, "fontId", "TEXT", null, true, 1));
                final HashSet _foreignKeysSavedFont = new HashSet<>(0);
                final HashSet _indicesSavedFont = new HashSet<>(0);
                final r1.c_2 _infoSavedFont = new r1.c_2("saved_font", _columnsSavedFont, _foreignKeysSavedFont, _indicesSavedFont);
                final r1.c_2 _existingSavedFont = r1.c_2.a(db, "saved_font");
                // On mismatch the message lists both the expected and the found table info.
                if (! _infoSavedFont.equals(_existingSavedFont)) {
                    return new RoomOpenHelper.ValidationResult(false, "saved_font(com.elvalia.fontslib.db.SavedFontEntity).\n"
                            + " Expected:\n" + _infoSavedFont + "\n"
                            + " Found:\n" + _existingSavedFont);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2e2c56b884ba80aba69c7d665258ee1d", "7520f2a2401e400e9e678abc121f9294");
        final c_2.b_2.a_2 _sqliteConfigBuilder = c_2.b_2.a(config.a);
        _sqliteConfigBuilder.b = config.b;
        _sqliteConfigBuilder.c = _openCallback;
        return config.c.a(_sqliteConfigBuilder.a());
    }

    @Override
    public List<a_2> getAutoMigrations(
            final Map<Class<Object>, Object> autoMigrationSpecsMap) {
        // No auto migrations; each call returns a new empty list.
        return new ArrayList<a_2>();
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<Object>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters.
        _typeConvertersMap.put(SavedFontDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public SavedFontDao savedFontDao() {
        // Double-checked locking: the volatile field makes this lock-free read see a fully built
        // DAO, and at most one is ever created.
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
