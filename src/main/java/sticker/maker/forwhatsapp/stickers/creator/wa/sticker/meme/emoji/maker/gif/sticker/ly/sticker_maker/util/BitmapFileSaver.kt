/*
 * Writes a bitmap to a file as WEBP, shrinking the picture until the encoded bytes fit a limit. It
 * prepares the parent folder and removes any old file, then encodes and shrinks in memory and
 * writes only the final bytes. On any exception it logs and deletes the file.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object BitmapFileSaver {

    @JvmStatic
    fun saveCompressedBitmap(bitmap: Bitmap, file: File, maxSize: Long) {
        val parentFile = file.parentFile
        // The byte limit is an eighth of maxSize, e.g. a maxSize of 800000 gives 100000 bytes.
        val limit = maxSize / 8
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }
        if (file.exists()) {
            file.delete()
        }

        try {
            var outputStream: ByteArrayOutputStream
            // Shrinks the picture inside the same canvas until the WEBP output fits the limit
            do {
                outputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.WEBP, 75, outputStream)
                
                val acturalSize = outputStream.toByteArray().size.toLong()
                // Each pass re-encodes at quality 75, so only the shrinking below lowers the size.
                if (acturalSize > limit) {
                    val scaledWidth = bitmap.width - 40
                    val scaledHeight = bitmap.height - 40
                    
                    val scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
                    // Draws into the caller's bitmap, which therefore must be mutable. Its
                    // dimensions stay fixed while the content shrinks: 512x512 content becomes
                    // 472x472 drawn at (20,20), leaving a 20-pixel clear border, and the next pass
                    // shrinks that whole image again.
                    val canvas = Canvas(bitmap)
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                    canvas.drawBitmap(scaled, 20f, 20f, null)
                }
            } while (outputStream.toByteArray().size.toLong() > limit)

            val fileOutputStream = FileOutputStream(file)

            fileOutputStream.write(outputStream.toByteArray())
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
            file.delete()
        }
    }
}
