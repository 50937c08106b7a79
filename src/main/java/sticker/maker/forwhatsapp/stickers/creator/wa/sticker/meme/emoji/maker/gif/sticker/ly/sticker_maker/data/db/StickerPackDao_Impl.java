/*
 * Room implementation of StickerPackDao over one RoomDatabase. The constructor builds four
 * reusable statements: insert, delete, update and the version setter. Every write goes through
 * write(), which runs it inside a transaction via CoroutinesRoom, and every read turns cursor rows
 * into StickerPack objects through readPacks. bindPack and readPacks fix the column layout that
 * writes and reads share, so a schema change must touch both, along with the SQL strings. The Flow
 * and LiveData reads re-run their query whenever Room reports a change to tb_sticker_pack.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack;

/**
 * Room DAO for tb_sticker_pack, the counterpart of StickerDao_Impl.
 */
public final class StickerPackDao_Impl implements StickerPackDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<StickerPack> __insertionAdapterOfStickerPack;
    private final EntityDeletionOrUpdateAdapter<StickerPack> __deletionAdapterOfStickerPack;
    private final EntityDeletionOrUpdateAdapter<StickerPack> __updateAdapterOfStickerPack;
    /**
     * Shared between calls: each use must acquire the statement and release it in a finally block,
     * as incrementDataVersion does.
     */
    private final SharedSQLiteStatement __preparedStmtOfIncrementDataVersion;

    public StickerPackDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // OR ABORT means a constraint violation, such as a clash on a unique column, aborts the
        // statement and throws instead of replacing the existing row.
        this.__insertionAdapterOfStickerPack = new EntityInsertionAdapter<StickerPack>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, StickerPack stickerPack) {
                // Fills placeholders 1 to 6 in the column order of the INSERT.
                bindPack(statement, stickerPack);
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `tb_sticker_pack` (`identifier`,`name`,`publisher`,`trayImageFile`,`image_data_version`,`createdDate`) VALUES (?,?,?,?,?,?)";
            }
        };
        // Deletes by identifier alone; the other fields of the passed pack play no part.
        this.__deletionAdapterOfStickerPack = new EntityDeletionOrUpdateAdapter<StickerPack>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, StickerPack stickerPack) {
                statement.bindString(1, stickerPack.getIdentifier());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `tb_sticker_pack` WHERE `identifier` = ?";
            }
        };
        // Rewrites all six columns of the row whose identifier matches.
        this.__updateAdapterOfStickerPack = new EntityDeletionOrUpdateAdapter<StickerPack>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, StickerPack stickerPack) {
                bindPack(statement, stickerPack);
                // Placeholder 7 is the WHERE identifier; placeholders 1 to 6 come from bindPack,
                // so the identifier column is set to the same value it is matched on.
                statement.bindString(7, stickerPack.getIdentifier());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `tb_sticker_pack` SET `identifier` = ?,`name` = ?,`publisher` = ?,`trayImageFile` = ?,`image_data_version` = ?,`createdDate` = ? WHERE `identifier` = ?";
            }
        };
        // The SQL sets image_data_version to whatever number is bound, so any increment has to
        // happen in the caller: binding 3 stores 3.
        this.__preparedStmtOfIncrementDataVersion = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE tb_sticker_pack SET image_data_version = ? WHERE identifier = ?";
            }
        };
    }

    /**
     * Shared by insert and update so that both bind identical columns at positions 1 to 6. The
     * three nullable strings bind SQL NULL when absent, while identifier is bound directly as a
     * non-null value.
     */
    private static void bindPack(SupportSQLiteStatement statement, StickerPack stickerPack) {
        statement.bindString(1, stickerPack.getIdentifier());
        if (stickerPack.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, stickerPack.getName());
        }
        if (stickerPack.getPublisher() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, stickerPack.getPublisher());
        }
        if (stickerPack.getTrayImageFile() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, stickerPack.getTrayImageFile());
        }
        // Both numeric columns are bound as longs; the int version widens without loss.
        statement.bindLong(5, stickerPack.getImage_data_version());
        statement.bindLong(6, stickerPack.getCreatedDate());
    }

    /**
     * Looks columns up by name, so SELECT * works whatever the table's column order, and throws if
     * a column is absent.
     */
    private static List<StickerPack> readPacks(Cursor cursor) {
        int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int publisherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisher");
        int trayImageFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trayImageFile");
        int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_data_version");
        int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
        // Sized to the row count up front; zero rows give an empty list, never null.
        ArrayList<StickerPack> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The constructor arguments mirror bindPack's columns 1 to 5; createdDate is applied
            // through its setter after construction.
            StickerPack stickerPack = new StickerPack(cursor.getString(identifierIndex),
                    cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                    cursor.isNull(publisherIndex) ? null : cursor.getString(publisherIndex),
                    cursor.isNull(trayImageFileIndex) ? null : cursor.getString(trayImageFileIndex),
                    cursor.getInt(versionIndex));
            stickerPack.setCreatedDate(cursor.getLong(createdDateIndex));
            arrayList.add(stickerPack);
        }
        return arrayList;
    }

    /**
     * Empty because this DAO uses no TypeConverter classes.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Common path of the four writes. CoroutinesRoom.execute with inTransaction set to true
     * suspends the caller while Room runs the Callable, and the explicit begin,
     * setTransactionSuccessful and end calls commit only if body.call() returns normally. An
     * exception skips setTransactionSuccessful, so endTransaction rolls back, and the exception
     * reaches the suspended caller.
     */
    private Object write(Callable<Unit> body, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                StickerPackDao_Impl.this.__db.beginTransaction();
                try {
                    body.call();
                    // Reached only when body.call() returned normally; without this call,
                    // endTransaction would roll the write back.
                    StickerPackDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Always runs, so the transaction is closed on both success and failure.
                    StickerPackDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object addStickerPack(final StickerPack stickerPack, Continuation<? super Unit> continuation) {
        return write(() -> {
            // A conflict abort surfaces as an exception from the suspend call.
            this.__insertionAdapterOfStickerPack.insert(stickerPack);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteStickerPack(final StickerPack stickerPack, Continuation<? super Unit> continuation) {
        return write(() -> {
            // handle() binds and runs the DELETE; a pack whose identifier matches no row changes
            // nothing and raises no error.
            this.__deletionAdapterOfStickerPack.handle(stickerPack);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object updateStickerPack(final StickerPack stickerPack, Continuation<? super Unit> continuation) {
        return write(() -> {
            // Likewise, if no row has the identifier, no row changes and no error is raised.
            this.__updateAdapterOfStickerPack.handle(stickerPack);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object incrementDataVersion(final String identifier, final int version, Continuation<? super Unit> continuation) {
        return write(() -> {
            // Acquired inside the transaction and released in the finally block, so the shared
            // statement is returned even if executeUpdateDelete throws.
            SupportSQLiteStatement statement = this.__preparedStmtOfIncrementDataVersion.acquire();
            try {
                // Index 1 is the SET value and index 2 the WHERE identifier, matching the order in
                // the SQL.
                statement.bindLong(1, version);
                statement.bindString(2, identifier);
                statement.executeUpdateDelete();
            } finally {
                this.__preparedStmtOfIncrementDataVersion.release(statement);
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Flow<List<StickerPack>> getAllStickerPacks() {
        // Acquired once and reused by every emission of the Flow.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tb_sticker_pack ORDER BY createdDate DESC", 0);
        // With inTransaction set to false, each run is a plain read; Room re-runs the Callable and
        // emits a fresh list whenever tb_sticker_pack is invalidated.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"tb_sticker_pack"}, new Callable<List<StickerPack>>() {
            @Override
            public List<StickerPack> call() throws Exception {
                Cursor cursor = DBUtil.query(StickerPackDao_Impl.this.__db, query, false, null);
                try {
                    return readPacks(cursor);
                } finally {
                    // The cursor is closed after each emission, while the query stays alive for
                    // the next one.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared query is released only here, so its lifetime follows garbage
                // collection of the Callable.
                query.release();
            }
        });
    }

    @Override
    public LiveData<StickerPack> getStickerPackByIdentifier(String identifier) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tb_sticker_pack WHERE identifier = ? LIMIT 1", 1);
        // Bound once here, so this LiveData always looks up the same identifier.
        query.bindString(1, identifier);
        // While the LiveData is observed, an invalidation of tb_sticker_pack re-runs the Callable.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"tb_sticker_pack"}, new Callable<StickerPack>() {
            @Override
            public StickerPack call() throws Exception {
                Cursor cursor = DBUtil.query(StickerPackDao_Impl.this.__db, query, false, null);
                try {
                    List<StickerPack> packs = readPacks(cursor);
                    // LIMIT 1 yields zero or one row; zero rows give observers null.
                    return packs.isEmpty() ? null : packs.get(0);
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object select(String identifier, Continuation<? super StickerPack> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tb_sticker_pack WHERE identifier = ? LIMIT 1", 1);
        query.bindString(1, identifier);
        // Lets cancellation of the calling coroutine cancel the running query.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // One-shot read, not in a transaction; a null result means no pack has the identifier.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<StickerPack>() {
            @Override
            public StickerPack call() throws Exception {
                Cursor cursor = DBUtil.query(StickerPackDao_Impl.this.__db, query, false, cancellationSignal);
                try {
                    List<StickerPack> packs = readPacks(cursor);
                    return packs.isEmpty() ? null : packs.get(0);
                } finally {
                    cursor.close();
                    // This query is used once, unlike the Flow and LiveData queries, so it is
                    // released in the same finally block.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public List<StickerPack> selectAll() {
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tb_sticker_pack", 0);
        // Room throws here when called from within a suspending transaction's coroutine context,
        // where a blocking query is not allowed.
        this.__db.assertNotSuspendingTransaction();
        // Runs on the calling thread and blocks it until every row has been read.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            return readPacks(cursor);
        } finally {
            cursor.close();
            query.release();
        }
    }
}
