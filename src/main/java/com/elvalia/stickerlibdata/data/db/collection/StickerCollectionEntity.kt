/*
 * A Room row holding one sticker collection, keyed by `collectionId`. Its list columns are stored
 * through the Gson converters in `StickerCollectionTypeConverter`. The downloaded state is an
 * `Int` flag rather than a `Boolean`.
 */
package com.elvalia.stickerlibdata.data.db.collection

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.remote.model.LocaleName
import java.util.ArrayList

@Entity(tableName = "StickerCollectionEntity")
class StickerCollectionEntity(
    @PrimaryKey
    override val collectionId: Int,
    override val isPremium: Boolean,
    val collectionName: String,
    var collectionStickers: List<LocalSticker>,
    var availableAppTypes: List<String>,
    val localeNames: List<LocaleName>,
    private var isDownloaded: Int,
) : StickerCollection {

    companion object {

        /**
         * Placeholder collection with id -1, no name, empty lists and the flag set to 0.
         */
        fun empty(): StickerCollectionEntity {
            return StickerCollectionEntity(
                -1,
                false,
                "",
                ArrayList(),
                ArrayList(),
                ArrayList(),
                0
            )
        }

    }

    fun isStickersDownloaded(): Boolean {
        // Only the value 1 counts as downloaded; 0, 2 or -1 all read as not downloaded.
        return isDownloaded == 1
    }

    fun setDownloaded(isDownloaded: Int) {
        this.isDownloaded = isDownloaded
    }

    fun isDownloaded(): Int {
        return this.isDownloaded
    }
}
