/*
 * Hands out one shared Recorder backed by a Room database, which is built on the first getRecorder
 * call and reused afterwards. If the stored schema cannot be migrated, Room drops and rebuilds the
 * tables, and the callback turns that event into a reported warning.
 */
package com.elvalia.filebox.recorder.client

import android.content.Context
import android.util.Log
import common.AppGlobals
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import recorder.Recorder
import java.net.UnknownHostException
import java.sql.SQLWarning

object RecorderProvider {

    private class MigrationFallbackCallback : RoomDatabase.Callback() {
        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
            super.onDestructiveMigration(db)
            val warning: Throwable = SQLWarning(
                "Database fallback happened. ${db.version} "
            )
            if (warning !is UnknownHostException) {
                // Without a listener the warning is only logged as a setup hint, since the safe
                // call below then reports nothing.
                if (AppGlobals.errorListener == null) {
                    Log.e(
                        "LyrebirdErrorReporter",
                        "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                    )
                }
                AppGlobals.errorListener?.report(warning)
            }
        }
    }

    private var instance: RoomRecorder? = null

    fun getRecorder(context: Context): Recorder {
        if (instance == null) {
            // The package name prefix gives each app using this code its own database file.
            val databaseName = "${context.packageName}_box_db_v2"
            instance = RoomRecorder(
                Room.databaseBuilder(context, RecordDatabase::class.java, databaseName)
                    .addCallback(MigrationFallbackCallback())
                    .fallbackToDestructiveMigration()
                    .build()
            )
        }
        return instance!!
    }
}
