package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.b0_2;
import androidx.room.f_2;
import androidx.room.g_2;

import bc.o_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.c_2;

import db.util.a_2;
import db.util.b_2;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker;

/**
 * Room DAO for tb_sticker. Each write runs in its own transaction, and the blocking reads reject
 * callers inside a suspending transaction.
 */
public final class StickerDao_Impl implements StickerDao {
    private final RoomDatabase __db;
    private final g_2<Sticker> __insertionAdapterOfSticker;
    private final f_2<Sticker> __deletionAdapterOfSticker;
    private final f_2<Sticker> __updateAdapterOfSticker;

    public StickerDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSticker = new g_2<Sticker>(roomDatabase) {
            @Override
            public void bind(t1.f_2 statement, Sticker sticker) {
                // A null here binds SQL NULL. Because the schema declares imageFileName and packId
                // NOT NULL, such an insert fails under OR ABORT.
                if (sticker.getImageFileName() == null) {
                    statement.k0(1);
                } else {
                    statement.m(1, sticker.getImageFileName());
                }
                statement.x(2, sticker.getPosition());
                // A NULL id lets SQLite assign the next AUTOINCREMENT value, so new stickers
                // should leave id null.
                if (sticker.getId() == null) {
                    statement.k0(3);
                } else {
                    statement.x(3, sticker.getId());
                }
                if (sticker.getPackId() == null) {
                    statement.k0(4);
                } else {
                    statement.m(4, sticker.getPackId());
                }
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a duplicate id or a NOT NULL violation throws, and only this
                // statement is undone.
                return "INSERT OR ABORT INTO `tb_sticker` (`imageFileName`,`position`,`id`,`packId`) VALUES (?,?,?,?)";
            }
        };
        this.__deletionAdapterOfSticker = new f_2<Sticker>(roomDatabase) {
            @Override
            public void bind(t1.f_2 statement, Sticker sticker) {
                // A null id binds NULL, and "id = NULL" never matches in SQL, so nothing is
                // deleted.
                if (sticker.getId() == null) {
                    statement.k0(1);
                } else {
                    statement.x(1, sticker.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `tb_sticker` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfSticker = new f_2<Sticker>(roomDatabase) {
            @Override
            public void bind(t1.f_2 statement, Sticker sticker) {
                if (sticker.getImageFileName() == null) {
                    statement.k0(1);
                } else {
                    statement.m(1, sticker.getImageFileName());
                }
                statement.x(2, sticker.getPosition());
                if (sticker.getId() == null) {
                    statement.k0(3);
                } else {
                    statement.x(3, sticker.getId());
                }
                if (sticker.getPackId() == null) {
                    statement.k0(4);
                } else {
                    statement.m(4, sticker.getPackId());
                }
                // The fifth argument binds the id of the WHERE clause.
                if (sticker.getId() == null) {
                    statement.k0(5);
                } else {
                    statement.x(5, sticker.getId());
                }
            }

            @Override
            public String createQuery() {
                // Rows are matched by id alone. A null id updates nothing, and id is rewritten to
                // its own value.
                return "UPDATE OR ABORT `tb_sticker` SET `imageFileName` = ?,`position` = ?,`id` = ?,`packId` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * All columns are String, int or Long, so no type converters are required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object addSticker(final Sticker sticker, c_2<? super o_2> continuation) {
        return androidx.room.c_2.b(this.__db, new Callable<o_2>() {
            @Override
            public o_2 call() throws Exception {
                // endTransaction in finally rolls the insert back unless setTransactionSuccessful
                // was reached first.
                StickerDao_Impl.this.__db.beginTransaction();
                try {
                    StickerDao_Impl.this.__insertionAdapterOfSticker.insert(sticker);
                    StickerDao_Impl.this.__db.setTransactionSuccessful();
                    return o_2.a;
                } finally {
                    StickerDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteSticker(final Sticker sticker, c_2<? super o_2> continuation) {
        return androidx.room.c_2.b(this.__db, new Callable<o_2>() {
            @Override
            public o_2 call() throws Exception {
                StickerDao_Impl.this.__db.beginTransaction();
                try {
                    StickerDao_Impl.this.__deletionAdapterOfSticker.handle(sticker);
                    StickerDao_Impl.this.__db.setTransactionSuccessful();
                    return o_2.a;
                } finally {
                    StickerDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Sticker getStickerById(int id) {
        Sticker sticker;
        // id is the primary key, so at most one row can match. LIMIT 1 only makes that explicit.
        b0_2 query = b0_2.d(1, "SELECT * from tb_sticker WHERE id =? LIMIT 1");
        query.x(1, id);
        // This read blocks the calling thread and throws if called inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = b_2.b(this.__db, query);
        try {
            int imageFileNameIndex = a_2.a(cursor, "imageFileName");
            int positionIndex = a_2.a(cursor, "position");
            int idIndex = a_2.a(cursor, "id");
            int packIdIndex = a_2.a(cursor, "packId");
            if (cursor.moveToFirst()) {
                // The constructor takes only imageFileName and position. id and packId are
                // assigned afterwards through setters.
                sticker = new Sticker(cursor.isNull(imageFileNameIndex) ? null : cursor.getString(imageFileNameIndex), cursor.getInt(positionIndex));
                Long stickerId = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                Object stickerPackId = null;
                sticker.setId(stickerId);
                if (!cursor.isNull(packIdIndex)) {
                    stickerPackId = cursor.getString(packIdIndex);
                }
                sticker.setPackId((String) stickerPackId);
            } else {
                // Returns null when no row has this id.
                sticker = null;
            }
            return sticker;
        } finally {
            cursor.close();
            query.e();
        }
    }

    @Override
    public LiveData<List<Sticker>> getStickersByPackId(String packId) {
        // Ordering by id gives creation order for AUTOINCREMENT-assigned ids. selectAllById orders
        // by position instead.
        final b0_2 query = b0_2.d(1, "SELECT * from tb_sticker WHERE packId = ? ORDER BY id ASC");
        // A null packId binds NULL and matches no row, so the result is an empty list.
        if (packId == null) {
            query.k0(1);
        } else {
            query.m(1, packId);
        }
        return this.__db.getInvalidationTracker().b(new String[]{"tb_sticker"}, new Callable<List<Sticker>>() {

            @Override
            public void finalize() {
                query.e();
            }

            // call() closes only its cursor, so the same bound query object serves every
            // invocation.
            @Override
            public List<Sticker> call() throws Exception {
                Cursor cursor = b_2.b(StickerDao_Impl.this.__db, query);
                try {
                    int imageFileNameIndex = a_2.a(cursor, "imageFileName");
                    int positionIndex = a_2.a(cursor, "position");
                    int idIndex = a_2.a(cursor, "id");
                    int packIdIndex = a_2.a(cursor, "packId");
                    // The list is sized to the row count. An empty result yields an empty list,
                    // never null.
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
                }
            }
        });
    }

    @Override
    public List<Sticker> selectAllById(String packId) {
        // Ordered by position, so reordering stickers changes this result without changing ids.
        // Rows with equal positions come back in no defined order.
        b0_2 query = b0_2.d(1, "SELECT * from tb_sticker WHERE packId = ? ORDER BY position ASC");
        // A null packId matches no row and returns an empty list.
        if (packId == null) {
            query.k0(1);
        } else {
            query.m(1, packId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = b_2.b(this.__db, query);
        try {
            int imageFileNameIndex = a_2.a(cursor, "imageFileName");
            int positionIndex = a_2.a(cursor, "position");
            int idIndex = a_2.a(cursor, "id");
            int packIdIndex = a_2.a(cursor, "packId");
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
            query.e();
        }
    }

    @Override
    public Object updateSticker(final Sticker sticker, c_2<? super o_2> continuation) {
        return androidx.room.c_2.b(this.__db, new Callable<o_2>() {
            @Override
            public o_2 call() throws Exception {
                StickerDao_Impl.this.__db.beginTransaction();
                try {
                    // Matches on id only, so the sticker must already have been inserted and carry
                    // its id.
                    StickerDao_Impl.this.__updateAdapterOfSticker.handle(sticker);
                    StickerDao_Impl.this.__db.setTransactionSuccessful();
                    return o_2.a;
                } finally {
                    StickerDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
