/*
 * Describes one bitmap save: the bitmap, a string resource id naming the target directory, and
 * fixed PNG format settings. The file name is the creation time in milliseconds, so requests built
 * in different milliseconds target different files and are never equal. resolveFilePath joins the
 * cache directory, the directory string, the name and the extension.
 */
package bitmap.save

import android.content.Context
import android.graphics.Bitmap
import com.elvalia.android_core.bitmapsaver.ImageFileExtension

class BitmapSaveRequest(
    val bitmap: Bitmap?,
    val directoryResId: Int
) {

    val imageFileExtension = ImageFileExtension.PNG

    val fileName = System.currentTimeMillis().toString()

    val quality = 100

    fun resolveFilePath(context: Context): String {
        val directoryPath = context.cacheDir.toString()
        val directoryName = context.getString(directoryResId)

        val fileExtension = imageFileExtension.extensionName
        // No separators are added, so any slash must come from the directory string or the
        // extension name.
        return "$directoryPath$directoryName$fileName$fileExtension"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapSaveRequest) return false

        if (bitmap != other.bitmap) return false
        if (imageFileExtension != other.imageFileExtension) return false
        if (directoryResId != other.directoryResId) return false
        if (fileName != other.fileName) return false
        return quality == other.quality
    }

    override fun hashCode(): Int {
        var result = bitmap?.hashCode() ?: 0
        result = 31 * result + imageFileExtension.hashCode()
        result = 31 * result + directoryResId
        result = 31 * result + fileName.hashCode()
        result = 31 * result + quality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapSaveRequest(bitmap=$bitmap, imageFileExtension=$imageFileExtension, directory=$directoryResId, fileName=$fileName, quality=$quality)"
    }
}
