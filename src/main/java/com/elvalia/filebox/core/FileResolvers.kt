/*
 * EXTERNAL uses app-specific external storage and falls back to internal files when
 * getExternalFilesDir returns null. Every folder lookup creates the directory and its parents if
 * they are missing.
 */
package com.elvalia.filebox.core

import android.content.Context
import file.resolve.FileResolver
import java.io.File

/** Where the files of a directory type are kept: the "filebox" folder of app storage or cache. */
internal fun fileResolverOf(context: Context, directoryType: DirectoryType): FileResolver {
    val root = when (directoryType) {
        DirectoryType.EXTERNAL -> context.getExternalFilesDir(null) ?: context.filesDir
        DirectoryType.CACHE -> context.cacheDir
    }
    return FileResolver({ folderName -> File(root, folderName).apply { mkdirs() } }, "filebox")
}
