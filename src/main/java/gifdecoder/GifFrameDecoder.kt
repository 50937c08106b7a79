/*
 * Reads the file once, checks that it parses as a GIF, then serves frames by index. The decoder
 * only steps forward, so decodeFrame rewinds for an earlier frame and decodes the frames in
 * between. Calls are synchronized because they share the decoder's position.
 */
package gifdecoder

import android.graphics.Bitmap
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import java.io.File
import java.io.IOException

/**
 * Decodes the frames of a GIF file (Glide's GIF decoder) into ARGB pixel arrays, one frame at a
 * time in any order.
 */
class GifFrameDecoder @Throws(IOException::class) constructor(file: File) {
    private val decoder = StandardGifDecoder(object : GifDecoder.BitmapProvider {
        override fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)
        override fun release(bitmap: Bitmap) {}
        override fun obtainByteArray(size: Int) = ByteArray(size)
        override fun release(bytes: ByteArray) {}
        override fun obtainIntArray(size: Int) = IntArray(size)
        override fun release(array: IntArray) {}
    }).apply {
        if (read(file.readBytes()) != GifDecoder.STATUS_OK) throw IOException("Not a GIF: $file")
    }

    @JvmField
    val width: Int = decoder.width

    @JvmField
    val height: Int = decoder.height

    /**
     * duration adds every frame's delay as a Long, so 10 frames of 100 ms give 1000.
     */
    @JvmField
    val info: GifInfo = GifInfo(decoder.frameCount, (0 until decoder.frameCount).sumOf { decoder.getDelay(it).toLong() })

    @Throws(IOException::class)
    @Synchronized
    fun decodeFrame(index: Int): IntArray {
        // Rewinds for a frame behind the current one, or before the first advance, when the index
        // is -1.
        if (index < decoder.currentFrameIndex || decoder.currentFrameIndex < 0) decoder.resetFrameIndex()
        while (decoder.currentFrameIndex < index) {
            decoder.advance()
            // Earlier frames are decoded too, because a GIF frame may draw over them. index must
            // lie in 0 until frameCount, since advance wraps to 0 after the last frame.
            if (decoder.currentFrameIndex < index) decoder.nextFrame
        }
        val frame = decoder.nextFrame ?: throw IOException("Frame $index can not be decoded")
        // Rows use stride width, so pixel (x, y) lands at y × width + x; a 4 × 3 GIF gives 12
        // ints.
        return IntArray(width * height).also { frame.getPixels(it, 0, width, 0, 0, width, height) }
    }
}
