/*
 * Returns the named subfolder of the app's cache directory, creating it and any missing parents
 * first; an existing folder is returned as is.
 */
package app.files

import android.content.Context
import java.io.File

class InternalCacheDirectoryProvider(private val appContext: Context) : FileProvider {

    override fun openFile(folderName: String): File {
        val directory =
            File(
                appContext.cacheDir,
                folderName
            ).also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
        return directory
    }
}
