/*
 * Implements StickerDao on Room against the tb_sticker table. The constructor builds three
 * statement adapters (insert, delete, update) that bind a Sticker's fields in column order. The
 * three write methods hand those adapters to CoroutinesRoom.execute, each inside its own
 * transaction. The two blocking reads, getStickerById and selectAllById, run a pooled
 * RoomSQLiteQuery and release it when they finish. getStickersByPackId keeps its query alive,
 * because the invalidation tracker re-runs it whenever tb_sticker changes. Each read rebuilds a
 * Sticker the same way: from file name and position, then setId and setPackId.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker;

public final class StickerDao_Impl implements StickerDao {
    /**
     * Every adapter, transaction and query in this class runs against this one database.
     */
    private final RoomDatabase __db;
    /**
     * Adapters are built once in the constructor and reused for every call, so they must stay
     * stateless between binds.
     */
    private final EntityInsertionAdapter<Sticker> __insertionAdapterOfSticker;
    private final EntityDeletionOrUpdateAdapter<Sticker> __deletionAdapterOfSticker;
    private final EntityDeletionOrUpdateAdapter<Sticker> __updateAdapterOfSticker;

    public StickerDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSticker = new EntityInsertionAdapter<Sticker>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Sticker sticker) {
                // A null file name binds SQL NULL; the schema declares imageFileName NOT NULL, so
                // SQLite rejects such a row and the ABORT policy fails the insert.
                if (sticker.getImageFileName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sticker.getImageFileName());
                }
                statement.bindLong(2, sticker.getPosition());
                // A null id binds NULL. For an INTEGER PRIMARY KEY AUTOINCREMENT column, SQLite
                // then assigns the next unused id, so new stickers can be inserted without one.
                if (sticker.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, sticker.getId());
                }
                if (sticker.getPackId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, sticker.getPackId());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a duplicate id raise a constraint error rather than replace the
                // existing row.
                return "INSERT OR ABORT INTO `tb_sticker` (`imageFileName`,`position`,`id`,`packId`) VALUES (?,?,?,?)";
            }
        };
        // Deletion matches on id alone and ignores the other fields. With a null id, `id` = NULL
        // is never true in SQL, so no row is removed.
        this.__deletionAdapterOfSticker = new EntityDeletionOrUpdateAdapter<Sticker>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Sticker sticker) {
                if (sticker.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, sticker.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `tb_sticker` WHERE `id` = ?";
            }
        };
        // Update writes all four columns and matches the row by the same id it sets, so the key
        // itself never changes. A sticker whose id is not in the table updates nothing and raises
        // no error.
        this.__updateAdapterOfSticker = new EntityDeletionOrUpdateAdapter<Sticker>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Sticker sticker) {
                if (sticker.getImageFileName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sticker.getImageFileName());
                }
                statement.bindLong(2, sticker.getPosition());
                if (sticker.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, sticker.getId());
                }
                if (sticker.getPackId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, sticker.getPackId());
                }
                // The fifth argument binds the id of the WHERE clause.
                if (sticker.getId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, sticker.getId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `tb_sticker` SET `imageFileName` = ?,`position` = ?,`id` = ?,`packId` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * Sticker columns are plain TEXT and INTEGER, so no type converters are listed;
     * StickerDatabase_Impl reports this list for the StickerDao interface.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object addSticker(final Sticker sticker, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable as a suspending transaction on its own
        // executor; the result is delivered through the continuation, not returned directly.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the write back, so a failed insert leaves no partial row.
                StickerDao_Impl.this.__db.beginTransaction();
                try {
                    StickerDao_Impl.this.__insertionAdapterOfSticker.insert(sticker);
                    StickerDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteSticker(final Sticker sticker, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                StickerDao_Impl.this.__db.beginTransaction();
                try {
                    // handle returns the count of rows affected, which is dropped here; deleting a
                    // missing sticker completes normally.
                    StickerDao_Impl.this.__deletionAdapterOfSticker.handle(sticker);
                    StickerDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Sticker getStickerById(int id) {
        Sticker sticker;
        // The statement has one argument slot, and LIMIT 1 means at most one row is read. A
        // missing id yields null rather than an exception.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from tb_sticker WHERE id =? LIMIT 1", 1);
        query.bindLong(1, id);
        // This is a blocking read; Room throws here if it is called while a suspending transaction
        // is open, since that transaction runs on another thread.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Columns are looked up by name, so the order of SELECT * does not matter; a missing
            // column throws before any row is read.
            int imageFileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageFileName");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int packIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packId");
            if (cursor.moveToFirst()) {
                // The constructor takes only file name and position, so id and packId must be set
                // afterwards or the returned Sticker would lack them.
                sticker = new Sticker(cursor.isNull(imageFileNameIndex) ? null : cursor.getString(imageFileNameIndex), cursor.getInt(positionIndex));
                Long stickerId = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                Object stickerPackId = null;
                sticker.setId(stickerId);
                if (!cursor.isNull(packIdIndex)) {
                    stickerPackId = cursor.getString(packIdIndex);
                }
                sticker.setPackId((String) stickerPackId);
            } else {
                sticker = null;
            }
            return sticker;
        } finally {
            // The cursor is closed and the pooled query released in finally, so both happen even
            // if mapping a row throws; the query must not be reused after release.
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<List<Sticker>> getStickersByPackId(String packId) {
        // Rows come back in id order, that is insertion order under AUTOINCREMENT, not in the
        // position order that selectAllById uses.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from tb_sticker WHERE packId = ? ORDER BY id ASC", 1);
        // A null packId binds NULL, and packId = NULL matches nothing, so the list is empty; the
        // column is NOT NULL anyway.
        if (packId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packId);
        }
        // Room re-runs call on every invalidation of tb_sticker, so the LiveData emits a fresh
        // list after each write through this database. That is why the query is not released after
        // each run, only in finalize.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"tb_sticker"}, new Callable<List<Sticker>>() {

            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<Sticker> call() throws Exception {
                Cursor cursor = DBUtil.query(StickerDao_Impl.this.__db, query, false, null);
                try {
                    int imageFileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageFileName");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int packIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packId");
                    // The list is sized to the row count; zero rows give an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // A new cursor sits before the first row, so moveToNext visits every row, the
                    // first included.
                    while (cursor.moveToNext()) {
                        Sticker sticker = new Sticker(cursor.isNull(imageFileNameIndex) ? null : cursor.getString(imageFileNameIndex), cursor.getInt(positionIndex));
                        Long stickerId = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        Object stickerPackId = null;
                        sticker.setId(stickerId);
                        if (!cursor.isNull(packIdIndex)) {
                            stickerPackId = cursor.getString(packIdIndex);
                        }
                        sticker.setPackId((String) stickerPackId);
                        arrayList.add(sticker);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public List<Sticker> selectAllById(String packId) {
        // Ordered by position. Stored positions 2, 0, 1 come back as 0, 1, 2. Rows with equal
        // positions have no guaranteed order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from tb_sticker WHERE packId = ? ORDER BY position ASC", 1);
        if (packId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packId);
        }
        // Like getStickerById, this read blocks the calling thread and must not run inside a
        // suspending Room transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int imageFileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageFileName");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int packIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packId");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Sticker sticker = new Sticker(cursor.isNull(imageFileNameIndex) ? null : cursor.getString(imageFileNameIndex), cursor.getInt(positionIndex));
                Long stickerId = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                Object stickerPackId = null;
                sticker.setId(stickerId);
                if (!cursor.isNull(packIdIndex)) {
                    stickerPackId = cursor.getString(packIdIndex);
                }
                sticker.setPackId((String) stickerPackId);
                arrayList.add(sticker);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object updateSticker(final Sticker sticker, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                StickerDao_Impl.this.__db.beginTransaction();
                try {
                    // Uses the same transaction pattern as addSticker, so a thrown constraint
                    // error rolls the update back.
                    StickerDao_Impl.this.__updateAdapterOfSticker.handle(sticker);
                    StickerDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
