/*
 * Content provider that exposes locally stored sticker packs through URIs: metadata rows for
 * packs, each pack's sticker file names, and read access to the tray and sticker image files.
 * onCreate registers the metadata and sticker-list paths. It also registers one asset path per
 * tray image and per preview sticker found in the database at that moment. query, openAssetFile
 * and getType then dispatch on the match code. Every lookup builds a fresh StickerDatabase, and
 * writes are refused.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.text.TextUtils
import java.io.FileNotFoundException
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db.StickerDatabase
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.repository.StickerRepository

class StickerContentProvider : ContentProvider() {
    companion object {
        /**
         * Lives in the companion object, so every provider instance registers into the same
         * matcher. It answers NO_MATCH until onCreate adds paths.
         */
        @JvmField
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

        private const val AUTHORITY = "sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.stickercontentprovider"
        /**
         * Match codes returned by uriMatcher. onCreate passes 1, 2 and 3 as literals, so these
         * three values must stay in step with those literals.
         */
        private const val METADATA_CODE = 1
        private const val METADATA_CODE_FOR_SINGLE_PACK = 2
        private const val STICKERS_CODE = 3

        // Sticker image of a pack
        private const val STICKERS_ASSET2 = 4

        // Tray image of a pack
        private const val STICKERS_ASSET = 5
    }

    /**
     * Returns null without opening the database when the provider has no context. A null
     * identifier throws through the not-null assertion.
     */
    @Synchronized
    fun loadPack(identifier: String?): StickerPack? {
        val database = StickerDatabase(context ?: return null)
        val repository = StickerRepository(database)
        return repository.getPack(identifier!!)
    }

    fun buildCursor(uri: Uri, packs: List<StickerPack>): MatrixCursor {
        // These column names and their order form the contract read by the querying app. Each row
        // below adds its values in the same order, so a new column needs an add at the matching
        // position.
        val cursor = MatrixCursor(
            arrayOf(
                "sticker_pack_identifier",
                "sticker_pack_name",
                "sticker_pack_publisher",
                "sticker_pack_icon",
                "android_play_store_link",
                "ios_app_download_link",
                "sticker_pack_publisher_email",
                "sticker_pack_publisher_website",
                "sticker_pack_privacy_policy_website",
                "sticker_pack_license_agreement_website",
                "image_data_version"
            )
        )
        for (pack in packs) {
            val builder = cursor.newRow()
            builder.add(pack.identifier)
            builder.add(pack.name)
            builder.add(pack.publisher)
            builder.add(pack.trayImageFile)
            builder.add("https://play.google.com/store/apps/details?id=sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker")
            builder.add("")
            builder.add(pack.publisherEmail)
            builder.add(pack.publisherWebsite)
            builder.add(pack.privacyPolicyWebsite)
            builder.add(pack.licenseAgreementWebsite)
            builder.add(pack.image_data_version)
        }
        // Registers the URI for change notifications. The context must be set here, or the
        // not-null assertion throws.
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    @Synchronized
    fun getPreviewStickers(identifier: String?): ArrayList<Sticker> {
        val database = StickerDatabase(context!!)
        val repository = StickerRepository(database)
        val list = repository.getStickers(identifier!!)
        val stickers = ArrayList<Sticker>()
        stickers.addAll(list)
        // Pads the list to three entries by repeating the last sticker
        if (list.size < 3) {
            // Example: [a] becomes [a, a, a] and [a, b] becomes [a, b, b]. An empty list stays
            // empty because there is no last sticker to repeat. Three or more stickers are
            // returned unchanged.
            for (i in list.size until 3) {
                if (list.isNotEmpty()) {
                    stickers.add(list.last())
                }
            }
        }
        return stickers
    }

    override fun onCreate(): Boolean {
        val authority = AUTHORITY
        if (context != null) {
            // Start-up fails when the authority does not begin with the package name. The check is
            // skipped when context is null.
            if (!authority.startsWith(context!!.packageName)) {
                throw IllegalStateException("your authority ($authority) for the content provider should start with your package name: ${context!!.packageName}")
            }
        }
        // metadata lists all packs, metadata/<identifier> lists one pack, and
        // stickers/<identifier> lists its stickers. The * matches a single path segment.
        uriMatcher.addURI(authority, "metadata", 1)
        uriMatcher.addURI(authority, "metadata/*", 2)
        uriMatcher.addURI(authority, "stickers/*", 3)
        val packs = synchronized(this) {
            return@synchronized StickerRepository(StickerDatabase(context!!)).getAllPacks()
        }
        // Asset URIs are registered one by one, only for packs and file names present when the
        // provider is created. getType looks up other asset URIs in the database.
        packs.forEach { pack ->
            uriMatcher.addURI(authority, "stickers_asset/" + pack.identifier + "/" + pack.trayImageFile, STICKERS_ASSET)
            // Uses the padded preview list, so a repeated last sticker adds the same path again
            // under the same code.
            getPreviewStickers(pack.identifier).forEach { sticker ->
                uriMatcher.addURI(authority, "stickers_asset/" + pack.identifier + "/" + sticker.imageFileName, STICKERS_ASSET2)
            }
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        val code = uriMatcher.match(uri)
        // Projection, selection, selection arguments and sort order are all ignored.
        return when (code) {
            METADATA_CODE -> {
                val packs = synchronized(this) {
                    return@synchronized StickerRepository(StickerDatabase(context!!)).getAllPacks()
                }
                buildCursor(uri, packs)
            }
            METADATA_CODE_FOR_SINGLE_PACK -> {
                // For metadata/<identifier>, the last segment is the identifier. An unknown pack
                // yields a cursor that has columns but no rows.
                val packs = loadPack(uri.lastPathSegment)
                buildCursor(uri, if (packs != null) listOf(packs) else ArrayList<StickerPack>())
            }
            STICKERS_CODE -> {
                val identifier = uri.lastPathSegment
                // One row is added per preview sticker, so a pack with fewer than three stickers
                // shows its last file name repeated. The emoji column is always empty.
                val cursor = MatrixCursor(arrayOf("sticker_file_name", "sticker_emoji"))
                getPreviewStickers(identifier).forEach {
                    cursor.addRow(arrayOf(it.imageFileName, ""))
                }
                cursor.setNotificationUri(context!!.contentResolver, uri)
                cursor
            }
            else -> {
                throw IllegalArgumentException("Unknown URI: $uri")
            }
        }
    }

    @Throws(FileNotFoundException::class)
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        val uriSegments = uri.pathSegments

        if (uriSegments.size != 3) {
            throw IllegalArgumentException("path segments should be ${3}, uri is: $uri")
        }
        val fileName = uriSegments[uriSegments.size - 1]
        val identifier = uriSegments[uriSegments.size - 2]

        if (TextUtils.isEmpty(identifier)) {
            throw IllegalArgumentException("identifier is empty, uri: $uri")
        }
        if (TextUtils.isEmpty(fileName)) {
            throw IllegalArgumentException("file name is empty, uri: $uri")
        }
        val pack = loadPack(identifier)
        if (pack != null && identifier == pack.identifier) {
            if (fileName == pack.trayImageFile) {
                val resolver = context!!.contentResolver
                // Opens the image at its files-directory path read-only through the content
                // resolver, with offset 0 and unknown length, so the whole file is readable.
                val descriptor = resolver.openFileDescriptor(Uri.parse(pack.trayImageFilePath(context!!)), "r")
                return AssetFileDescriptor(descriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH)
            }
            // Sticker file names are matched against this pack's rows in the stickers table, not
            // against the padded preview list.
            val sticker = StickerDatabase(context!!).stickerDao().selectAllById(identifier).find { it.imageFileName == fileName }
            if (sticker != null) {
                val resolver = context!!.contentResolver
                val descriptor = resolver.openFileDescriptor(Uri.parse(sticker.iconPath(context!!)), "r")
                return AssetFileDescriptor(descriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH)
            }
        }
        return null
    }

    override fun getType(uri: Uri): String? {
        val matchCode = uriMatcher.match(uri)
        // Fixed paths map to cursor MIME types. Asset paths registered in onCreate map to PNG for
        // tray images and WebP for sticker images.
        return when (matchCode) {
            METADATA_CODE -> "vnd.android.cursor.dir/vnd.$AUTHORITY.metadata"
            METADATA_CODE_FOR_SINGLE_PACK -> "vnd.android.cursor.item/vnd.$AUTHORITY.metadata"
            STICKERS_CODE -> "vnd.android.cursor.dir/vnd.$AUTHORITY.stickers"
            STICKERS_ASSET -> "image/png"
            STICKERS_ASSET2 -> "image/webp"
            else -> {
                // Asset paths whose pack or file was saved after onCreate are missing from the
                // matcher, so they are resolved against the database. A tray file name gives PNG,
                // and a sticker file name of that pack gives WebP.
                val segments = uri.pathSegments
                if (segments.size == 3 && segments[0] == "stickers_asset") {
                    val pack = loadPack(segments[1])
                    if (pack != null && segments[2] == pack.trayImageFile) return "image/png"
                    if (pack != null && StickerDatabase(context!!).stickerDao().selectAllById(segments[1]).any { it.imageFileName == segments[2] }) return "image/webp"
                }
                throw IllegalArgumentException("Unknown URI: $uri")
            }
        }
    }

    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        // The provider is read-only: insert, delete and update all throw.
        throw UnsupportedOperationException("Not supported")
    }

    override fun delete(uri: Uri, s: String?, strings: Array<String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }

    override fun update(uri: Uri, contentValues: ContentValues?, s: String?, strings: Array<String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }
}
