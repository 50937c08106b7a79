package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db;

import androidx.room.RoomDatabase;
import androidx.room.a0_2;
import androidx.room.l_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database over tb_sticker and tb_sticker_pack. Each DAO is created lazily, at most once.
 */
public final class StickerDatabase_Impl extends StickerDatabase {
    private volatile StickerDao _stickerDao;
    private volatile StickerPackDao _stickerPackDao;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes below block.
        super.assertNotMainThread();
        t1.b_2 database = super.getOpenHelper().U();
        try {
            // Both tables are emptied in one transaction, so they are cleared together or not at
            // all.
            super.beginTransaction();
            database.B("DELETE FROM `tb_sticker`");
            database.B("DELETE FROM `tb_sticker_pack`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // SQLite refuses VACUUM inside an open transaction, so the checkpoint and VACUUM come
            // after endTransaction.
            database.W("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.n0()) {
                database.B("VACUUM");
            }
        }
    }

    @Override
    public l_2 createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Only these tables are tracked for change notification. A new table must be added here.
        return new l_2(this, hashMap, hashMap2, "tb_sticker", "tb_sticker_pack");
    }

    @Override
    public t1.c_2 createOpenHelper(androidx.room.d_2 configuration) {
        // Schema version 4.
        a0_2.a_2 delegate = new a0_2.a_2(4) {
            @Override
            public void createAllTables(t1.b_2 db) {
                // packId has no foreign key to tb_sticker_pack, so deleting a pack leaves its
                // stickers unless they are removed separately.
                db.B("CREATE TABLE IF NOT EXISTS `tb_sticker` (`imageFileName` TEXT NOT NULL, `position` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `packId` TEXT NOT NULL)");
                db.B("CREATE TABLE IF NOT EXISTS `tb_sticker_pack` (`identifier` TEXT NOT NULL, `name` TEXT, `publisher` TEXT, `trayImageFile` TEXT, `image_data_version` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
                db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash given to openHelperCallback below. A schema
                // change means updating both.
                db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c11ca1ed9c8a6c27826222766c93c30')");
            }

            @Override
            public void dropAllTables(t1.b_2 db) {
                // Drops every row of both tables, then notifies the callbacks of a destructive
                // migration.
                db.B("DROP TABLE IF EXISTS `tb_sticker`");
                db.B("DROP TABLE IF EXISTS `tb_sticker_pack`");
                List list = StickerDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < StickerDatabase_Impl.this.mCallbacks.size(); i++) {
                        ((RoomDatabase.b_2) StickerDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(t1.b_2 db) {
                List list = StickerDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < StickerDatabase_Impl.this.mCallbacks.size(); i++) {
                        ((RoomDatabase.b_2) StickerDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(t1.b_2 db) {
                // The database is stored before the invalidation tracker and the callbacks run, so
                // they see the open handle.
                StickerDatabase_Impl.this.mDatabase = db;
                StickerDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = StickerDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < StickerDatabase_Impl.this.mCallbacks.size(); i++) {
                        ((RoomDatabase.b_2) StickerDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(t1.b_2 db) {
            }

            @Override
            public void onPreMigrate(t1.b_2 db) {
                r1.b_2.a(db);
            }

            @Override
            public a0_2.b_2 onValidateSchema(t1.b_2 db) {
                // These expected columns must mirror the CREATE statements above. Any mismatch
                // returns false with an Expected and Found dump.
                HashMap hashMap = new HashMap(4);
                hashMap.put("imageFileName", new r1.c_2.a_2(0, "imageFileName", "TEXT", null, true, 1));
                hashMap.put("position", new r1.c_2.a_2(0, "position", "INTEGER", null, true, 1));
                // id is primary-key column 1 and not NOT NULL, matching INTEGER PRIMARY KEY
                // AUTOINCREMENT.
                hashMap.put("id", new r1.c_2.a_2(1, "id", "INTEGER", null, false, 1));
                hashMap.put("packId", new r1.c_2.a_2(0, "packId", "TEXT", null, true, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                r1.c_2 tableInfo = new r1.c_2("tb_sticker", hashMap, hashSet, hashSet2);
                r1.c_2 found = r1.c_2.a(db, "tb_sticker");
                if (!tableInfo.equals(found)) {
                    return new a0_2.b_2(false, "tb_sticker(sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
                }
                HashMap hashMap2 = new HashMap(6);
                // identifier is the NOT NULL primary key of tb_sticker_pack.
                hashMap2.put("identifier", new r1.c_2.a_2(1, "identifier", "TEXT", null, true, 1));
                hashMap2.put("name", new r1.c_2.a_2(0, "name", "TEXT", null, false, 1));
                hashMap2.put("publisher", new r1.c_2.a_2(0, "publisher", "TEXT", null, false, 1));
                hashMap2.put("trayImageFile", new r1.c_2.a_2(0, "trayImageFile", "TEXT", null, false, 1));
                hashMap2.put("image_data_version", new r1.c_2.a_2(0, "image_data_version", "INTEGER", null, true, 1));
                hashMap2.put("createdDate", new r1.c_2.a_2(0, "createdDate", "INTEGER", null, true, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                r1.c_2 tableInfo2 = new r1.c_2("tb_sticker_pack", hashMap2, hashSet3, hashSet4);
                r1.c_2 found2 = r1.c_2.a(db, "tb_sticker_pack");
                if (!tableInfo2.equals(found2)) {
                    return new a0_2.b_2(false, "tb_sticker_pack(sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack).\n Expected:\n" + tableInfo2 + "\n Found:\n" + found2);
                }
                return new a0_2.b_2(true, null);
            }
        };
        a0_2 openHelperCallback = new a0_2(configuration, delegate, "6c11ca1ed9c8a6c27826222766c93c30", "56a9b1314e240acc8161b6f43945c8d6");
        t1.c_2.b_2.a_2 builder = t1.c_2.b_2.a(configuration.a);
        builder.b = configuration.b;
        builder.c = openHelperCallback;
        return configuration.c.a(builder.a());
    }

    @Override
    public List<q1.a_2> getAutoMigrations(Map<Class<Object>, Object> map) {
        // No automatic migrations are declared.
        return new ArrayList();
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(StickerPackDao.class, StickerPackDao_Impl.getRequiredConverters());
        hashMap.put(StickerDao.class, StickerDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public StickerDao stickerDao() {
        StickerDao stickerDao;
        // Double-checked locking. The volatile field lets this unsynchronized read see a fully
        // constructed DAO.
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
