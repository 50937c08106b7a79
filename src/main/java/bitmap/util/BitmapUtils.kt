/*
 * Holds bitmap and UI helpers. createLetterboxBitmap fits a bitmap into a square canvas, keeping
 * its aspect ratio, centering it and leaving uncovered bands transparent. applyDialogWidth sets an
 * AlertDialog's window to 80% of the screen width.
 */
package bitmap.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

object BitmapUtils {

    @JvmStatic
    fun createLetterboxBitmap(
        bitmap: Bitmap,
        newWidth: Int,
        newHeight: Int
    ): Bitmap {
        require(newWidth == newHeight) { "new bitmap size must be equal ($newWidth, $newHeight)" }

        val letterboxBitmap =
            Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)

        val letterboxCanvas = Canvas(letterboxBitmap)
        val letterboxMatrix = Matrix()

        // Taking the smaller ratio makes the whole source fit; e.g. 200x100 into 100x100 gives
        // min(0.5, 1.0) = 0.5, so the image is drawn at 100x50.
        val scaleFactor: Float = minOf(
            letterboxBitmap.width.toFloat() / bitmap.width,
            letterboxBitmap.height.toFloat() / bitmap.height
        )

        // This centers the scaled image; in that example the offsets are (100 - 100) / 2 = 0 and
        // (100 - 50) / 2 = 25, leaving transparent bands above and below.
        val translateWidth: Float =
            (letterboxBitmap.width - bitmap.width * scaleFactor) / 2.0f
        val translateHeight: Float =
            (letterboxBitmap.height - bitmap.height * scaleFactor) / 2.0f

        // Scaling comes first and the translation after it, so the offsets are in target pixels.
        letterboxMatrix.setScale(scaleFactor, scaleFactor)
        letterboxMatrix.postTranslate(translateWidth, translateHeight)
        letterboxCanvas.drawBitmap(bitmap, letterboxMatrix, null)

        val reflectionMatrix = Matrix()


        val reflectionMargin = 8f

        val reflectionScaleFactor = minOf(
            (letterboxBitmap.width.toFloat() - (reflectionMargin * 2)) / bitmap.width,
            (letterboxBitmap.height.toFloat() - (reflectionMargin * 2)) / bitmap.height
        )

        val reflectionTranslateWidth: Float =
            ((letterboxBitmap.width.toFloat() - (reflectionMargin * 2) -
                    bitmap.width * reflectionScaleFactor) / 2.0f) + reflectionMargin
        val reflectionTranslateHeight: Float =
            ((letterboxBitmap.height.toFloat() - (reflectionMargin * 2) -
                    bitmap.height * reflectionScaleFactor) / 2.0f) + reflectionMargin

        reflectionMatrix.preScale(reflectionScaleFactor, reflectionScaleFactor)
        reflectionMatrix.postTranslate(reflectionTranslateWidth, reflectionTranslateHeight)

        return letterboxBitmap
    }

    @JvmStatic
    fun AlertDialog.applyDialogWidth() {
        val width = context.resources.displayMetrics.widthPixels
        val dialogWindow = WindowManager.LayoutParams()
        val layoutParams = window?.attributes
        // Copying the current attributes keeps every other window setting, and only the width
        // changes; e.g. a screen 1080 pixels wide gives 864.
        dialogWindow.copyFrom(layoutParams)
        dialogWindow.width = (width * 0.80f).toInt()

        window?.attributes = dialogWindow
    }

    @JvmStatic
    fun Context.showToast(duration: Int, message: String) {
        Toast.makeText(this, message, duration).show()
    }
}
