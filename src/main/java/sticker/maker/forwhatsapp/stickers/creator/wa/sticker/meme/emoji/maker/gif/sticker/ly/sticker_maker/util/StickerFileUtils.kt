/*
 * Reads everything behind a Uri into memory through the ContentResolver; unreadable input comes
 * back as an empty array.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import android.content.Context
import android.net.Uri
import java.io.IOException

object StickerFileUtils {

    /**
     * The bytes behind a file or content Uri string; empty when it cannot be read.
     */
    @JvmStatic
    fun readBytes(context: Context, uri: String): ByteArray =
        try {
            // A null stream also gives an empty array; use closes the stream even if reading
            // throws; a missing file throws FileNotFoundException, an IOException, and so also
            // gives an empty array.
            context.contentResolver.openInputStream(Uri.parse(uri))?.use { it.readBytes() } ?: ByteArray(0)
        } catch (e: IOException) {
            ByteArray(0)
        } catch (e: SecurityException) {
            ByteArray(0)
        }
}
