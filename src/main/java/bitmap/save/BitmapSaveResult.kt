package bitmap.save

import android.graphics.Bitmap

/**
 * Both values are nullable, so only argument order tells bitmap and path apart.
 */
data class BitmapSaveResult private constructor(
    val savedBitmap: Bitmap?,
    val savedPath: String?
) {
    // The public constructor takes the path first.
    constructor(savedPath: String?, savedBitmap: Bitmap?) : this(savedBitmap, savedPath)
}
