/*
 * Room query callable that reads the first column of the first row as an Integer count. A missing
 * row or a NULL value throws EmptyResultSetException carrying the SQL text, and otherwise the
 * boxed value is returned. The cursor is closed on every path.
 */
package com.elvalia.filebox.recorder.client;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CountByUrlCallable implements Callable {

    public final RecordDaoImpl database;
    public final RoomSQLiteQuery statement;

    public CountByUrlCallable(final RecordDaoImpl database, final RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        final Cursor cursor = DBUtil.query(this.database.roomDatabase, statement, false, null);
        try {
            final Integer _result;
            // Both the no-row case and a NULL in column 0 leave the result null and fall to the
            // exception below.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                _result = cursor.getInt(0);
            } else {
                _result = null;
            }
            if (_result == null) {
                throw new EmptyResultSetException("Query returned empty result set: ".concat(statement.getSql()));
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Releasing only at finalization keeps the query usable across repeated call invocations.
     */
    @Override
    public final void finalize() {
        statement.release();
    }
}
