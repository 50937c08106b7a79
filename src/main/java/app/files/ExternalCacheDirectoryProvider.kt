/*
 * Resolves a named subfolder under the app's external files directory, falling back to internal
 * files and then cache storage, and creates it if it is absent.
 */
package app.files

import android.content.Context
import java.io.File
import java.io.FileNotFoundException

class ExternalCacheDirectoryProvider(
    private val appContext: Context
) : FileProvider {

    @Throws(FileNotFoundException::class)
    override fun openFile(folderName: String): File {
        // The first non-null root of the three wins; the exception is reached only if all three
        // are null.
        val baseDir =
            appContext.getExternalFilesDir(null)
                ?: appContext.filesDir
                ?: appContext.cacheDir
                ?: throw FileNotFoundException("Can not access external files.")

        val directory =
            File(
                baseDir,
                folderName
            ).also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
        return directory
    }
}
