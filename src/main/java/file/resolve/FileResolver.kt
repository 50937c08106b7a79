/*
 * Maps resolved URL data to a File inside the folder FileProvider opens for folderName, named by
 * the encoded file name followed by the extension string with no separator.
 */
package file.resolve

import com.elvalia.filebox.core.ResolvedUrlData
import app.files.FileProvider
import java.io.File
import java.io.FileNotFoundException

class FileResolver(
    private val folderProvider: FileProvider,
    private val folderName: String
) {

    @Throws(FileNotFoundException::class)
    fun resolveFile(resolvedUrlData: ResolvedUrlData): File {
        val file = folderProvider.openFile(folderName)
        val fileName: String = resolvedUrlData.encodedFileName
        val fileExtension: String = resolvedUrlData.fileExtension.extension

        return File(file, "$fileName$fileExtension")
    }
}
