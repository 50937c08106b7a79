/*
 * Produces a soft alpha mask of the same size as the source bitmap. The source is letterboxed onto
 * a black canvas with the model's transform matrix, then packed as normalized RGB floats, and the
 * interpreter is run. A per-pixel argmax over the output classes gives a white or transparent
 * mask. That mask is drawn back through the inverse matrix into an ALPHA_8 bitmap and blurred with
 * OpenCVLib.
 */
package segmentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import com.elvalia.opencvlib.OpenCVLib
import java.nio.ByteBuffer
import java.nio.ByteOrder

class Segmenter(context: Context) {

    val model = SegmentationModel(context)

    /**
     * Result of inference: the alpha mask bitmap.
     */
    inner class SegmentationResult(val mask: Bitmap)

    /**
     * Runs segmentation inference on [srcBitmap] and returns a mask.
     */
    fun segment(srcBitmap: Bitmap): SegmentationResult {
        var currentTimestamp = System.nanoTime()
        var elapsedMillis: Long

        // 1. Prepare input bitmap
        val inputConfig = Bitmap.Config.ARGB_8888
        val scaledBitmap = Bitmap.createBitmap(model.inputWidth, model.inputHeight, inputConfig)
        val canvas = Canvas(scaledBitmap)

        // Compute scale+translate to fit src into the 513×513 input
        val scaleFactor = 513f / maxOf(srcBitmap.width, srcBitmap.height)
        // Example: a 1026×513 source gives scaleFactor 0.5, so dx = (513 − 513) / 2 = 0 and dy =
        // (513 − 256.5) / 2 = 128.25, which centres the image vertically.
        val dx = (513f - srcBitmap.width * scaleFactor) / 2f
        val dy = (513f - srcBitmap.height * scaleFactor) / 2f

        // Reset and set new transform
        model.transformMatrix.reset()
        // Scaling is applied before the translation, so the dx and dy offsets are in target pixels
        // and are not scaled again.
        model.transformMatrix.preScale(scaleFactor, scaleFactor)
        model.transformMatrix.postTranslate(dx, dy)
        // FILLS BLACK BORDERS
        canvas.drawColor(Color.BLACK)
        canvas.drawBitmap(srcBitmap, model.transformMatrix, null)

        // 2. Preprocess to ByteBuffer (normalize to [-1,1])
        val inputBuffer = ByteBuffer.allocateDirect(model.inputBufferSize).apply {
            order(ByteOrder.nativeOrder())
        }

        val pixels = IntArray(model.inputWidth * model.inputHeight)
        scaledBitmap.getPixels(
            pixels, 0,
            scaledBitmap.width, 0, 0,
            scaledBitmap.width, scaledBitmap.height
        )

        for (pixel in pixels) {
            // Each channel byte c becomes c / 128 − 1, so 0 maps to −1 and 255 to about 0.992; the
            // alpha byte is dropped.
            inputBuffer.putFloat((((pixel shr 16) and 0xFF)) / 128f - 1f) // R
            inputBuffer.putFloat((((pixel shr 8) and 0xFF)) / 128f - 1f) // G
            inputBuffer.putFloat(((pixel and 0xFF)) / 128f - 1f) // B
        }

        elapsedMillis = (System.nanoTime() - currentTimestamp) / 1_000_000
        currentTimestamp = System.nanoTime()

        // 3. Run inference
        val outputBuffer = Array(1) { Array(model.outputRows) { Array(model.outputCols) { FloatArray(model.outputChannels) } } }
        model.interpreter.run(inputBuffer, outputBuffer)

        elapsedMillis = (System.nanoTime() - currentTimestamp) / 1_000_000
        currentTimestamp = System.nanoTime()

        // 4. Build mask bitmap (1 = foreground)
        val bins = outputBuffer[0] // shape: [rows][cols][classes]
        // The output rows become the mask width and the columns its height, and each pixel is
        // written at index x * height + y.
        val width = bins.size
        val height = bins[0].size
        val maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val maskPixels = IntArray(width * height)
        for (x in 0 until width) {
            for (y in 0 until height) {
                val binVals = bins[x][y]
                // argmax over channels
                var maxIndex = 0
                var maxVal = Float.NEGATIVE_INFINITY
                // The comparison is strict, so on a tie the lower class index wins; an all-NaN
                // vector leaves index 0.
                binVals.forEachIndexed { idx, v ->
                    if (v > maxVal) {
                        maxVal = v
                        maxIndex = idx
                    }
                }
                // Only class index 1 counts as foreground; every other class gives a transparent
                // pixel.
                maskPixels[x * height + y] = if (maxIndex == 1) Color.WHITE else Color.TRANSPARENT
            }
        }
        maskBitmap.setPixels(maskPixels, 0, width, 0, 0, width, height)

        elapsedMillis = (System.nanoTime() - currentTimestamp) / 1_000_000

        // In ALPHA_8 only the alpha of the drawn mask is kept, so white becomes 255 and
        // transparent becomes 0.
        val alphaMask = Bitmap.createBitmap(srcBitmap.width, srcBitmap.height, Bitmap.Config.ALPHA_8)

        val alphaCanvas = Canvas(alphaMask)

        // Invert the scaling transform to map mask → original size
        val invMatrix = Matrix()
        model.transformMatrix.invert(invMatrix)
        alphaCanvas.drawBitmap(maskBitmap, invMatrix, null)

        // Compute blur radius in original coordinates
        val scaleRadius = invMatrix.mapRadius(9f)
        // The 9-pixel model-space radius is scaled by the inverse matrix, forced odd, and capped
        // at 25. With the 1026-wide source above, the inverse scale is 2, so 18 becomes 19; a
        // 2052-wide source gives 36, then 37, which is capped to 25.
        val gaussianRadius = 25.coerceAtMost(
            if (scaleRadius.toInt() % 2 == 0) {
                scaleRadius.toInt() + 1
            } else {
                scaleRadius.toInt()
            }
        )

        currentTimestamp = System.nanoTime()
        OpenCVLib.gaussBlur(alphaMask, gaussianRadius, 0)

        elapsedMillis = (System.nanoTime() - currentTimestamp) / 1_000_000

        model.interpreter.close()

        return SegmentationResult(alphaMask)
    }
}
