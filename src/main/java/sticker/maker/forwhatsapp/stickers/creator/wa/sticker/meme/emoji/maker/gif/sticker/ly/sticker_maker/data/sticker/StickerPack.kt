/*
 * Room entity and Jackson-mapped record for a sticker pack, keyed by identifier. The constructor
 * fields and createdDate are stored as columns. The website, email, whitelist and stickers
 * properties are ignored by Room and exist only in memory or in JSON. The identifier also names
 * the folder under the app's files directory that holds the pack's images.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker

import android.content.Context
import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.File

@Entity(tableName = "tb_sticker_pack")
data class StickerPack(

    @JsonProperty("identifier")
    @PrimaryKey @ColumnInfo(name = "identifier")
    var identifier: String = "1",

    @JsonProperty("name")
    @ColumnInfo(name = "name")
    var name: String? = null,

    @JsonProperty("publisher")
    @ColumnInfo(name = "publisher")
    var publisher: String? = null,

    @JsonProperty("tray_image_file")
    @ColumnInfo(name = "trayImageFile")
    var trayImageFile: String? = null,

    @JsonProperty("image_data_version")
    @ColumnInfo(name = "image_data_version")
    var image_data_version: Int = 1,
) {

    /**
     * Not stored by Room and left out of the JSON form.
     */
    @Ignore
    @JsonIgnore
    var isWhitelisted: Boolean = false

    @JsonProperty("privacy_policy_website")
    @Ignore
    var privacyPolicyWebsite: String? = null

    @JsonProperty("license_agreement_website")
    @Ignore
    var licenseAgreementWebsite: String? = null

    @JsonProperty("publisher_email")
    @Ignore
    var publisherEmail: String? = null

    @JsonProperty("publisher_website")
    @Ignore
    var publisherWebsite: String? = null

    /**
     * Stored by Room: a pack read from the database keeps the time it was constructed when saved.
     */
    @JsonProperty("created_date")
    @ColumnInfo(name = "createdDate")
    var createdDate: Long = System.currentTimeMillis()

    /**
     * Not a column, so a pack read from the database starts with an empty list here.
     */
    @JsonProperty("stickers")
    @Ignore
    var stickers: List<Sticker> = mutableListOf()

    /**
     * Lists only the constructor fields and leaves out the stickers list and the other body
     * properties.
     */
    override fun toString(): String {
        return "StickerPack(identifier=$identifier, name=$name, publisher=$publisher, trayImageFile=$trayImageFile, image_data_version=$image_data_version)"
    }

    /**
     * Resolves to a file URI for filesDir/<identifier>/<trayImageFile>. Because of string
     * concatenation, a null trayImageFile becomes the literal name null.
     */
    fun trayImageFilePath(context: Context): String =
        Uri.fromFile(File(context.filesDir.toString() + File.separator + identifier + File.separator + trayImageFile)).toString()

}
