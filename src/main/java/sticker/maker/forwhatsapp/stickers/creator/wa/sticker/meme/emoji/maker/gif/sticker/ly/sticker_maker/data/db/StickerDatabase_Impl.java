/*
 * Builds the Room database that holds tb_sticker and tb_sticker_pack. createOpenHelper supplies a
 * schema delegate that creates, drops, validates and opens the two tables, and wires Room's
 * callbacks and invalidation tracker into each step. On open, the stored identity hash and the
 * column checks in onValidateSchema must match what the delegate expects, or the open fails. The
 * DAO getters lazily create a single instance each, shared by all callers. clearAllTables empties
 * both tables in one transaction, then compacts the file.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StickerDatabase_Impl extends StickerDatabase {
    /**
     * Both DAO fields are volatile so that the unlocked fast-path read in the getters sees a fully
     * built instance once another thread has stored it.
     */
    private volatile StickerDao _stickerDao;
    private volatile StickerPackDao _stickerPackDao;

    @Override
    public void clearAllTables() {
        // Clearing does blocking disk work, so Room refuses to run it on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables end up empty or, on
            // failure, neither is changed.
            super.beginTransaction();
            database.execSQL("DELETE FROM `tb_sticker`");
            database.execSQL("DELETE FROM `tb_sticker_pack`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint and VACUUM reclaim the freed
            // space. VACUUM cannot run inside a transaction, so it is skipped if an outer one is
            // still open.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. Only the two named tables are
        // tracked, and the LiveData in StickerDao_Impl relies on tb_sticker being among them.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "tb_sticker", "tb_sticker_pack");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 4.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is an AUTOINCREMENT primary key, so deleted ids are never reused.
                // imageFileName and packId are NOT NULL, so null values for them fail on write.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_sticker` (`imageFileName` TEXT NOT NULL, `position` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `packId` TEXT NOT NULL)");
                // Packs are keyed by their text identifier; name, publisher and trayImageFile may
                // be null, while image_data_version and createdDate may not.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_sticker_pack` (`identifier` TEXT NOT NULL, `name` TEXT, `publisher` TEXT, `trayImageFile` TEXT, `image_data_version` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single fixed row holding the schema hash, which
                // RoomOpenHelper compares on later opens to detect schema changes.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c11ca1ed9c8a6c27826222766c93c30')");
            }

            // Room calls this during a destructive migration. Callbacks are told only after both
            // tables are dropped, so they see the emptied schema.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `tb_sticker`");
                db.execSQL("DROP TABLE IF EXISTS `tb_sticker_pack`");
                // mCallbacks is null when no callbacks were registered, so each loop checks for
                // null before iterating.
                List list = StickerDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < StickerDatabase_Impl.this.mCallbacks.size(); i++) {
                        ((RoomDatabase.Callback) StickerDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List list = StickerDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < StickerDatabase_Impl.this.mCallbacks.size(); i++) {
                        ((RoomDatabase.Callback) StickerDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is stored before the invalidation tracker is set up on this
                // connection, and the callbacks run last, so they receive a database whose change
                // tracking is already working.
                StickerDatabase_Impl.this.mDatabase = db;
                StickerDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = StickerDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < StickerDatabase_Impl.this.mCallbacks.size(); i++) {
                        ((RoomDatabase.Callback) StickerDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room's full-text-search sync triggers are dropped before any migration runs so
                // they cannot interfere with table changes.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Each Column is given name, SQL type, not-null flag, primary-key position, default
            // and origin. For example, id is nullable with key position 1, and imageFileName is
            // NOT NULL with position 0. The first table that differs from what TableInfo.read
            // finds returns a failed result carrying both descriptions, which fails the open.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(4);
                hashMap.put("imageFileName", new TableInfo.Column("imageFileName", "TEXT", true, 0, null, 1));
                hashMap.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("packId", new TableInfo.Column("packId", "TEXT", true, 0, null, 1));
                // The empty sets mean the table is expected to carry no foreign keys and no
                // indices.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("tb_sticker", hashMap, hashSet, hashSet2);
                TableInfo found = TableInfo.read(db, "tb_sticker");
                if (!tableInfo.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_sticker(sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
                }
                HashMap hashMap2 = new HashMap(6);
                hashMap2.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap2.put("publisher", new TableInfo.Column("publisher", "TEXT", false, 0, null, 1));
                hashMap2.put("trayImageFile", new TableInfo.Column("trayImageFile", "TEXT", false, 0, null, 1));
                hashMap2.put("image_data_version", new TableInfo.Column("image_data_version", "INTEGER", true, 0, null, 1));
                hashMap2.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("tb_sticker_pack", hashMap2, hashSet3, hashSet4);
                TableInfo found2 = TableInfo.read(db, "tb_sticker_pack");
                if (!tableInfo2.equals(found2)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_sticker_pack(sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack).\n Expected:\n" + tableInfo2 + "\n Found:\n" + found2);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The open helper receives the schema delegate and two hashes, which it checks against
        // room_master_table when the file is opened.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, delegate, "6c11ca1ed9c8a6c27826222766c93c30", "56a9b1314e240acc8161b6f43945c8d6");
        // The file name comes from the configuration; the configured factory then builds the
        // SQLite helper that calls back into openHelperCallback.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelperCallback);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so only migrations supplied in the configuration
        // can move an older schema forward.
        return new ArrayList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converters it needs; both lists are empty.
        HashMap hashMap = new HashMap();
        hashMap.put(StickerPackDao.class, StickerPackDao_Impl.getRequiredConverters());
        hashMap.put(StickerDao.class, StickerDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public StickerDao stickerDao() {
        StickerDao stickerDao;
        // This is double-checked locking. The unlocked check handles the common case after
        // creation, and the second check inside the lock ensures that two racing threads still
        // produce only one StickerDao_Impl.
        if (this._stickerDao != null) {
            return this._stickerDao;
        }
        synchronized (this) {
            if (this._stickerDao == null) {
                this._stickerDao = new StickerDao_Impl(this);
            }
            stickerDao = this._stickerDao;
        }
        return stickerDao;
    }

    @Override
    public StickerPackDao stickerPackDao() {
        StickerPackDao stickerPackDao;
        // Uses the same double-checked locking as stickerDao, guarding the pack DAO with the same
        // lock on this database.
        if (this._stickerPackDao != null) {
            return this._stickerPackDao;
        }
        synchronized (this) {
            if (this._stickerPackDao == null) {
                this._stickerPackDao = new StickerPackDao_Impl(this);
            }
            stickerPackDao = this._stickerPackDao;
        }
        return stickerPackDao;
    }
}
