/*
 * Each method returns an RxJava source. CompletableFromCallable and SingleCreate run their work
 * only when subscribed, on whatever scheduler the caller subscribes on. The find and count queries
 * are acquired and bound at call time, but they are executed inside FindByUrlCallable and
 * CountByUrlCallable, which reach the database, the adapter and the statement through the public
 * fields. Inserts use INSERT OR REPLACE, so a row that clashes with an existing key replaces it
 * instead of being rejected. The last-read update reuses one SharedSQLiteStatement.
 */
package com.elvalia.filebox.recorder.client;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleCreate;

import java.util.concurrent.Callable;

/**
 * Room DAO of record_entity; the queries run in the callables beside it.
 */
public final class RecordDaoImpl implements RecordDao {

    /**
     * Public so that the callables, which are given this DAO, can use them.
     */
    public final RoomDatabase roomDatabase;
    public final EntityInsertionAdapter<RecordEntity> insertionAdapter;
    public final SharedSQLiteStatement updateLastReadAtStatement;

    public RecordDaoImpl(final RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<RecordEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `record_entity` (`url`,`file_name`,`encoded_file_name`,`file_extension`,`file_path`,`created_at`,`last_read_at`,`etag`,`file_total_length`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final RecordEntity entity) {
                // Indexes are 1-based and follow the column list in createQuery; url, names,
                // extension and path are bound as strings.
                stmt.bindString(1, entity.getUrl());
                stmt.bindString(2, entity.getFileName());
                stmt.bindString(3, entity.getEncodedFileName());
                stmt.bindString(4, entity.getFileExtension());
                stmt.bindString(5, entity.getFilePath());
                // Room's table columns follow the entity's constructor order: the sixth value is
                // stored as created_at, the ninth as file_total_length.
                stmt.bindLong(6, entity.getSize());
                stmt.bindLong(7, entity.getLastReadTime());
                stmt.bindString(8, entity.getEtag());
                stmt.bindLong(9, entity.getCreatedTime());
            }
        };
        this.updateLastReadAtStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Changes only rows whose url matches; a url with no row changes nothing.
                return "UPDATE record_entity SET last_read_at = ? WHERE url = ?";
            }
        };
    }

    @Override
    public SingleCreate<RecordEntity> findByUrl(final String url) {
        // The 1 is the number of arguments the query takes.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM record_entity WHERE url = ?", 1);
        statement.bindString(1, url);
        return single(new FindByUrlCallable(this, statement));
    }

    @Override
    public CompletableFromCallable insert(final RecordEntity recordInfo) {
        return new CompletableFromCallable(new InsertCallable(this, recordInfo));
    }

    @Override
    public CompletableFromCallable updateLastReadAt(final long lastReadAt, final String url) {
        return new CompletableFromCallable(new UpdateLastReadAtCallable(this, lastReadAt, url));
    }

    @Override
    public SingleCreate<Integer> countByUrl(final String url) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM record_entity WHERE url = ?", 1);
        statement.bindString(1, url);
        return single(new CountByUrlCallable(this, statement));
    }

    @SuppressWarnings("unchecked")
    private static <T> SingleCreate<T> single(final Callable callable) {
        return new SingleCreate<T>(emitter -> {
            try {
                emitter.onSuccess((T) callable.call());
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        });
    }
}
