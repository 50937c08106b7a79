/*
 * Room database holding stickers and sticker packs, opened through invoke(context) as a lazily
 * created singleton. The schema is at version 4, and the builder registers the 1→2, 2→3 and 3→4
 * migrations, so older databases on a device are upgraded one step at a time. Double-checked
 * locking on the volatile instance lets only one database be built, even when several threads call
 * invoke at once.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack

@Database(
    entities = [Sticker::class, StickerPack::class],
    version = 4,
)
abstract class StickerDatabase : RoomDatabase() {
    abstract fun stickerDao(): StickerDao
    abstract fun stickerPackDao(): StickerPackDao

    companion object {
        @Volatile
        private var instance: StickerDatabase? = null

        private val LOCK = Any()

        /**
         * Existing packs get image_data_version 1 through the column default.
         */
        val FROM_1_TO_2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "ALTER TABLE `tb_sticker_pack` ADD COLUMN `image_data_version` INTEGER NOT NULL DEFAULT 1"
                )
            }
        }

        /**
         * Existing stickers get position -1 until a real position is written.
         */
        val FROM_2_TO_3: Migration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "ALTER TABLE `tb_sticker` ADD COLUMN `position` INTEGER NOT NULL DEFAULT -1"
                )
            }
        }

        /**
         * Rebuilds tb_sticker with only id, packId, position and imageFileName, copying those
         * columns across; any other columns in the old table are lost. INSERT OR REPLACE keeps one
         * row per id.
         */
        val FROM_3_TO_4: Migration = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS NewTable(
                        id INTEGER PRIMARY KEY, packId TEXT NOT NULL,position INTEGER NOT NULL, imageFileName TEXT NOT NULL)"""
                )
                db.execSQL(
                    """
                    INSERT OR REPLACE INTO NewTable (id,packId,imageFileName,position) 
                    SELECT id,packId,imageFileName,position FROM tb_sticker"""
                )
                db.execSQL("DROP TABLE tb_sticker")
                db.execSQL("ALTER TABLE NewTable RENAME TO tb_sticker")
            }
        }


        /**
         * The first read skips the lock, and the second null check inside synchronized stops two
         * threads from both building a database.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        private fun buildDatabase(context: Context) = Room.databaseBuilder(
            context.applicationContext,
            StickerDatabase::class.java, "stickerdatabase"
        ).addMigrations(FROM_1_TO_2, FROM_2_TO_3, FROM_3_TO_4)
            .build()
    }

}
