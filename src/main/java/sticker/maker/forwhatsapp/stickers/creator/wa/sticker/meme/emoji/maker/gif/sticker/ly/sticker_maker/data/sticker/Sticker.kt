/*
 * Room entity and Jackson-mapped record for one sticker image. Together, packId and imageFileName
 * locate the image file under the app's private files directory.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker

import android.content.Context
import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.File

@Entity(tableName = "tb_sticker")
data class Sticker(

    @ColumnInfo(name = "imageFileName")
    @JsonProperty("image_file") var imageFileName: String = "",

    @ColumnInfo(name = "position")
    @JsonProperty("position") var position: Int = -1

) {
    @JsonProperty("id")
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null

    @ColumnInfo(name = "packId")
    @JsonProperty("identifier")
    var packId: String = ""

    /**
     * Builds a file URI for filesDir/<packId>/<imageFileName>, so packId must be set before this
     * is called.
     */
    fun iconPath(context: Context): String =
        Uri.fromFile(File(context.filesDir.toString() + File.separator + packId + File.separator + imageFileName)).toString()


}
