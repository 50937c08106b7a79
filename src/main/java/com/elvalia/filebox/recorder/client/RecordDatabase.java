/*
 * Room database base class exposing the record DAO.
 */
package com.elvalia.filebox.recorder.client;

import androidx.room.RoomDatabase;

public abstract class RecordDatabase extends RoomDatabase {
    public abstract RecordDao recordDao();
}
