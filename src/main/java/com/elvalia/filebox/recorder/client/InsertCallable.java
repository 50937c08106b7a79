/*
 * Callable that inserts one RecordEntity through the DAO's insertion adapter inside a Room
 * transaction and returns null.
 */
package com.elvalia.filebox.recorder.client;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class InsertCallable implements Callable {

    public final RecordDaoImpl database;
    public final RecordEntity entity;

    public InsertCallable(final RecordDaoImpl database, final RecordEntity entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() throws Exception {
        final RoomDatabase roomDatabase = database.roomDatabase;
        roomDatabase.beginTransaction();
        try {
            database.insertionAdapter.insert(entity);
            // Success is marked only after insert returns, so if insert throws, endTransaction
            // rolls the change back.
            roomDatabase.setTransactionSuccessful();
            return null;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
