package loader

import android.graphics.Bitmap

/** A decoded sticker image; null when it could not be decoded. */
class ImageResult(val bitmap: Bitmap?)
