/*
 * Room shared statement that deletes the record_entity row matching one bound url.
 * SharedSQLiteStatement compiles it once and reuses it between acquire and release.
 */
package com.elvalia.filebox.recorder.client;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByUrlStatement extends SharedSQLiteStatement {

    protected DeleteByUrlStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM record_entity WHERE url = ?";
    }
}
