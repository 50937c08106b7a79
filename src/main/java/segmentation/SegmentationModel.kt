/*
 * Loads the segmentation TFLite model from the raw resource as a read-only memory map and builds a
 * two-thread interpreter on it. It caches the first input and output tensor dimensions and the
 * input byte size, and Segmenter uses these to size its buffers and output arrays.
 */
package segmentation

import android.content.Context
import android.graphics.Matrix
import com.elvalia.selectionlib.R
import org.tensorflow.lite.Interpreter
import java.io.FileInputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

/**
 * Holds a TFLite interpreter and caches its I/O tensor dims and buffer sizes.
 */
class SegmentationModel(context: Context) {
    /** Reusable transform: scale + translate computed each call. */
    val transformMatrix = Matrix()

    val interpreter: Interpreter
    val inputWidth: Int
    val inputHeight: Int
    val outputRows: Int
    val outputCols: Int
    val outputChannels: Int
    /**
     * Matches the three floats per pixel that Segmenter writes into its input buffer.
     */
    val inputBufferSize: Int

    init {

        // Any failure while opening or mapping the resource is printed and rethrown, so the
        // constructor fails and no interpreter is created.
        val mappedByteBuffer: MappedByteBuffer = try {
            val fileDescriptor = context.resources.openRawResourceFd(R.raw.segment)
            val inputStream = FileInputStream(fileDescriptor.fileDescriptor)
            inputStream.channel.map(
                FileChannel.MapMode.READ_ONLY,
                fileDescriptor.startOffset,
                fileDescriptor.declaredLength
            )
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        val options = Interpreter.Options().apply {
            setNumThreads(2)
        }

        interpreter = Interpreter(mappedByteBuffer, options)

        // Cache tensor metadata
        val inputShape = interpreter.getInputTensor(0).shape()
        // Dimension 0 of the shape is the batch, so the spatial sizes are read from indices 1 and
        // 2.
        inputWidth = inputShape[1]
        inputHeight = inputShape[2]

        val outputShape = interpreter.getOutputTensor(0).shape()
        outputRows = outputShape[1]
        outputCols = outputShape[2]
        outputChannels = outputShape[3] // Channels

        // Buffer: 4 bytes/float * 3 channels * width * height
        inputBufferSize = 4 * 3 * inputWidth * inputHeight
    }
}
