/*
 * Room database holding one table, record_entity. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, opens and validates the schema at version 3, then hands it to the
 * configured SQLite helper factory. The invalidation tracker watches record_entity, and
 * clearAllTables empties that table off the main thread. recordDao lazily creates one
 * RecordDaoImpl per database, and the package's callables work through that object's roomDatabase,
 * insertionAdapter and statement fields.
 */
package com.elvalia.filebox.recorder.client;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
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

public final class RecordDatabase_Impl extends RecordDatabase {
  public volatile RecordDaoImpl _recordDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate carries schema version 3, and the first hash passed after it matches the one
    // createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // Every column is NOT NULL and url is the primary key, so the table holds at most one row
        // per url.
        db.execSQL("CREATE TABLE IF NOT EXISTS `record_entity` (`url` TEXT NOT NULL, `file_name` TEXT NOT NULL, `encoded_file_name` TEXT NOT NULL, `file_extension` TEXT NOT NULL, `file_path` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `last_read_at` INTEGER NOT NULL, `etag` TEXT NOT NULL, `file_total_length` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4824532f49b6be659dcdcc33eef29a4e')");
      }

      // Drops record_entity, then tells each registered callback that a destructive migration
      // happened. mCallbacks can be null when no callbacks exist, hence the test.
      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `record_entity`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
      // their onOpen work sees a tracked, ready database.
      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before a migration, Room's FTS sync triggers are dropped through DBUtil; nothing extra
      // runs after migration.
      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Builds the expected table description and compares it with the live one from
      // TableInfo.read. On mismatch it returns an invalid result whose message shows both the
      // expected and the found descriptions.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsRecordEntity = new HashMap<String, TableInfo.Column>(9);
        // Each Column gives name, SQL type, not-null flag and primary-key position. url has
        // position 1 as the only key column, and every other column has 0.
        _columnsRecordEntity.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
        _columnsRecordEntity.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("encoded_file_name", new TableInfo.Column("encoded_file_name", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("file_extension", new TableInfo.Column("file_extension", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsRecordEntity.put("last_read_at", new TableInfo.Column("last_read_at", "INTEGER", true, 0, null, 1));
        _columnsRecordEntity.put("etag", new TableInfo.Column("etag", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("file_total_length", new TableInfo.Column("file_total_length", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordEntity = new TableInfo("record_entity", _columnsRecordEntity, _foreignKeysRecordEntity, _indicesRecordEntity);
        final TableInfo _existingRecordEntity = TableInfo.read(db, "record_entity");
        if (! _infoRecordEntity.equals(_existingRecordEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "record_entity(com.elvalia.filebox.recorder.client.RecordEntity).\n"
                  + " Expected:\n" + _infoRecordEntity + "\n"
                  + " Found:\n" + _existingRecordEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4824532f49b6be659dcdcc33eef29a4e", "563562b0944b9ac5c81f40610d5dcca3");
    // The SQLite helper takes config.name and routes open events through the RoomOpenHelper
    // callback, and the configured factory then builds it.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _builder.name(config.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tracks only record_entity, with no shadow tables or views.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "record_entity");
  }

  /**
   * assertNotMainThread makes this throw on the main thread. The delete runs in a Room transaction
   * so it commits as one step.
   */
  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `record_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint writes the change into the main database
      // file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it runs only when no outer transaction is still
      // open, reclaiming the space the delete freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Declares that RecordDao needs no type converters, and no auto-migrations or specs are declared
   * below either.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecordDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the volatile field lets later calls skip the lock, and the
   * second null test inside synchronized stops two threads from each building a RecordDaoImpl.
   */
  @Override
  public final RecordDao recordDao() {
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDaoImpl(this);
        }
        return _recordDao;
      }
    }
  }
}
