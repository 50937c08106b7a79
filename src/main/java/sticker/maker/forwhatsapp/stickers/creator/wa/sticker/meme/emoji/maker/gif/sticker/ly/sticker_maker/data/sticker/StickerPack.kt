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

@Entity(tableName = "sticker_packs_table")
data class StickerPack(

    @JsonProperty("identifier")
    @PrimaryKey @ColumnInfo(name = "sticker_pack_identifier")
    var identifier: String = "1",

    @JsonProperty("name")
    @ColumnInfo(name = "sticker_pack_name")
    var name: String? = null,

    @JsonProperty("publisher")
    @ColumnInfo(name = "sticker_pack_publisher")
    var publisher: String? = null,

    @JsonProperty("tray_image_file")
    @ColumnInfo(name = "sticker_pack_icon")
    var trayImageFile: String? = null,

    @JsonProperty("image_data_version")
    @ColumnInfo(name = "sticker_pack_image_data_version")
    var image_data_version: Int = 1,
) {

    /**
     * Stored by Room but left out of the JSON form.
     */
    @ColumnInfo(name = "is_sticker_pack_white_listed")
    @JsonIgnore
    var isWhitelisted: Boolean = false

    @JsonProperty("privacy_policy_website")
    @ColumnInfo(name = "sticker_pack_privacy_policy_website")
    var privacyPolicyWebsite: String? = null

    @JsonProperty("license_agreement_website")
    @ColumnInfo(name = "sticker_pack_license_agreement_website")
    var licenseAgreementWebsite: String? = null

    @JsonProperty("publisher_email")
    @ColumnInfo(name = "sticker_pack_publisher_email")
    var publisherEmail: String? = null

    @JsonProperty("publisher_website")
    @ColumnInfo(name = "sticker_pack_publisher_website")
    var publisherWebsite: String? = null

    /**
     * Not stored by Room, so a pack read from the database gets the time it was constructed, not
     * when it was saved.
     */
    @JsonProperty("created_date")
    @Ignore
    var createdDate: Long = System.currentTimeMillis()

    /**
     * Not stored in this table; the stickers are kept as Sticker rows keyed by packId.
     */
    @JsonProperty("stickers")
    @Ignore
    var stickers: List<Sticker> = mutableListOf()

    /**
     * Leaves out the sticker list and the contact fields to keep log output short.
     */
    override fun toString(): String {
        return "StickerPack(identifier=$identifier, name=$name, publisher=$publisher, trayImageFile=$trayImageFile, image_data_version=$image_data_version)"
    }

    /**
     * Same layout as Sticker.iconPath: files/<identifier>/<trayImageFile>.
     */
    fun trayImageFilePath(context: Context): String =
        Uri.fromFile(File(context.filesDir.toString() + File.separator + identifier + File.separator + trayImageFile)).toString()

}
