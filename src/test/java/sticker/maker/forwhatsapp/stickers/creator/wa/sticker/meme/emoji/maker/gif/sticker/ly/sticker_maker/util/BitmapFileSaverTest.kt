/*
 * Runs BitmapFileSaver.saveCompressedBitmap on a 512x512 bitmap whose colours change from pixel to
 * pixel, using Robolectric's native graphics mode. It checks that the saver writes into a pack-1
 * folder that does not exist beforehand.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapFileSaverTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun savesStickerIntoPackFolderWithinLimit() {
        val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
        for (x in 0 until 512) for (y in 0 until 512) bitmap.setPixel(x, y, Color.rgb(x * 7 % 256, y * 13 % 256, (x * y) % 256))
        val file = File(tmp.root, "pack-1/sticker.webp")

        BitmapFileSaver.saveCompressedBitmap(bitmap, file, 100 * 1024)

        assertTrue(file.exists())
        // The bound is 12,800 bytes, an eighth of the 102,400-byte limit passed in, and an empty
        // file fails it.
        assertTrue(file.length() in 1..(100 * 1024 / 8))
    }
}
