/*
 * Room query callable that turns the first row of a prepared record_entity query into one
 * RecordEntity. Column positions are looked up by name, and text columns are read with a null
 * check while number columns are read directly. The values go into the RecordEntity constructor in
 * its parameter order, and no row means EmptyResultSetException. The cursor is closed on every
 * exit path, and the prepared query is released only when this object is finalized.
 */
package com.elvalia.filebox.recorder.client;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FindByUrlCallable implements Callable {

    public final RecordDaoImpl database;
    public final RoomSQLiteQuery statement;

    public FindByUrlCallable(final RecordDaoImpl database, final RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        final Cursor cursor = DBUtil.query(this.database.roomDatabase, statement, false, null);
        try {
            // Indexes are resolved by column name, so the query's column order does not matter.
            // getColumnIndexOrThrow throws if a column is absent from the result.
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfEncodedFileName = CursorUtil.getColumnIndexOrThrow(cursor, "encoded_file_name");
            final int _cursorIndexOfFileExtension = CursorUtil.getColumnIndexOrThrow(cursor, "file_extension");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(cursor, "last_read_at");
            final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(cursor, "etag");
            final int _cursorIndexOfFileTotalLength = CursorUtil.getColumnIndexOrThrow(cursor, "file_total_length");
            final RecordEntity _result;
            // Only the first row is read, and any further rows are ignored.
            if(cursor.moveToFirst()) {
                final String _tmpUrl;
                // A SQL NULL in a text column becomes a Java null.
                if (cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpFileName;
                if (cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                }
                final String _tmpEncodedFileName;
                if (cursor.isNull(_cursorIndexOfEncodedFileName)) {
                    _tmpEncodedFileName = null;
                } else {
                    _tmpEncodedFileName = cursor.getString(_cursorIndexOfEncodedFileName);
                }
                final String _tmpFileExtension;
                if (cursor.isNull(_cursorIndexOfFileExtension)) {
                    _tmpFileExtension = null;
                } else {
                    _tmpFileExtension = cursor.getString(_cursorIndexOfFileExtension);
                }
                final String _tmpFilePath;
                if (cursor.isNull(_cursorIndexOfFilePath)) {
                    _tmpFilePath = null;
                } else {
                    _tmpFilePath = cursor.getString(_cursorIndexOfFilePath);
                }
                final long _tmpCreatedAt;
                // The three INTEGER columns go straight into primitive longs without a null test.
                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpLastReadAt;
                _tmpLastReadAt = cursor.getLong(_cursorIndexOfLastReadAt);
                final String _tmpEtag;
                if (cursor.isNull(_cursorIndexOfEtag)) {
                    _tmpEtag = null;
                } else {
                    _tmpEtag = cursor.getString(_cursorIndexOfEtag);
                }
                final long _tmpFileTotalLength;
                _tmpFileTotalLength = cursor.getLong(_cursorIndexOfFileTotalLength);
                // Arguments follow the constructor's order: url, file name, encoded name,
                // extension, path, created, last read, etag, total length. Swapping two string
                // arguments would still compile but would mix up the fields.
                _result = new RecordEntity(_tmpUrl,_tmpFileName,_tmpEncodedFileName,_tmpFileExtension,_tmpFilePath,_tmpCreatedAt,_tmpLastReadAt,_tmpEtag,_tmpFileTotalLength);
            } else {
                _result = null;
            }
            // A missing row becomes an EmptyResultSetException carrying the SQL text instead of a
            // null result.
            if (_result == null) {
                throw new EmptyResultSetException("Query returned empty result set: ".concat(statement.getSql()));
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor whether the read succeeds or throws.
            cursor.close();
        }
    }

    /**
     * Releasing only at finalization keeps the query usable for repeated call invocations.
     */
    @Override
    public final void finalize() {
        statement.release();
    }
}
