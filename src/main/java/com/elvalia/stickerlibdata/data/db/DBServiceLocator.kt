/*
 * Lazily builds the Room database on the first request and hands the same cached instance to every
 * later call.
 */
package com.elvalia.stickerlibdata.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences

object DBServiceLocator {
    private var stickerKeyboardDatabase: StickerKeyboardDatabase? = null
    val DB_NAME = "stickerkeyboardcom.elvalia.stickerlibdata.db"

    fun getDatabase(context: Context): StickerKeyboardDatabase {
        var databaseInstance = stickerKeyboardDatabase

        if (databaseInstance == null) {
            val builder =
                Room.databaseBuilder(
                    context.applicationContext,
                    StickerKeyboardDatabase::class.java, DB_NAME
                ).apply {
                    // When the schema version changes and no migration is given, Room drops and
                    // recreates all tables instead of failing.
                    fallbackToDestructiveMigration()

                    addCallback(object : RoomDatabase.Callback() {
                        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                            super.onDestructiveMigration(db)
                            // Wipes the keyboard preferences along with the dropped tables, so
                            // neither keeps state the other has lost.
                            StickerKeyboardPreferences(context.applicationContext).clearAllData()
                        }
                    })
                }

            databaseInstance = builder.build()
            // Cached so later calls return this instance without building again.
            stickerKeyboardDatabase = databaseInstance
        }

        return databaseInstance
    }
}
