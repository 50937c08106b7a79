/*
 * Writes a request's bitmap to the path the request resolves, creating missing parent directories,
 * and returns that path.
 */
package bitmap.save

import android.content.Context
import android.graphics.Bitmap
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class BitmapSaver(context: Context) {

    val appContext = context.applicationContext

    @Throws(IOException::class)
    fun saveBitmap(saveRequest: BitmapSaveRequest): String {
        val newPath = saveRequest.resolveFilePath(appContext)

        val fileToSave = File(newPath)
        fileToSave.parentFile?.mkdirs()

        val out = FileOutputStream(newPath)
        // JPG uses the request's quality, and any other extension is written as PNG at 100. The
        // bitmap is asserted non-null with !!.
        if (saveRequest.imageFileExtension == ImageFileExtension.JPG) {
            saveRequest.bitmap!!.compress(Bitmap.CompressFormat.JPEG, saveRequest.quality, out)
        } else {
            saveRequest.bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        out.flush()
        out.close()

        return newPath
    }
}
