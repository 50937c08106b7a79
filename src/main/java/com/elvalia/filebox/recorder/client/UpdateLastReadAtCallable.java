/*
 * Callable that sets a record's last read time through the DAO's shared update statement. It
 * acquires the statement, binds lastReadAt to parameter 1 and url to parameter 2, runs the update
 * inside a Room transaction and returns null.
 */
package com.elvalia.filebox.recorder.client;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateLastReadAtCallable implements Callable {

    public final RecordDaoImpl database;
    public final long lastReadAt;
    public final String url;

    public UpdateLastReadAtCallable(final RecordDaoImpl database, final long lastReadAt, final String url) {
        this.database = database;
        this.lastReadAt = lastReadAt;
        this.url = url;
    }

    @Override
    public final Object call() throws Exception {
        final SharedSQLiteStatement statement = this.database.updateLastReadAtStatement;
        final SupportSQLiteStatement stmt = statement.acquire();
        stmt.bindLong(1, lastReadAt);
        // A null url is bound as SQL NULL rather than passed to bindString.
        if (url == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, url);
        }
        try {
            this.database.roomDatabase.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.database.roomDatabase.setTransactionSuccessful();
                return null;
            } finally {
                this.database.roomDatabase.endTransaction();
            }
        } finally {
            // The outer finally hands the statement back for reuse even when the update or the
            // transaction throws.
            statement.release(stmt);
        }
    }
}
