/*
 * Room type converters that store a string list as one comma-joined string and split it back on
 * commas, trimming each item, so any item containing a comma is read back as several items.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db.converter

import androidx.room.TypeConverter

class Converters {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromList(list: List<String>?): String? {
            return list?.joinToString()
        }

        @TypeConverter
        @JvmStatic
        fun fromStringToList(s: String?): List<String> {
            return s?.split(",")?.map { it.trim() } ?: listOf()
        }
    }
}
