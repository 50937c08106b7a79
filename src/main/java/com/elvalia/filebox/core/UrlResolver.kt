/*
 * The same url always yields the same encoded name: its SHA-256 digest as 64 lowercase hex
 * characters, two per byte. The extension runs from the last dot of the last segment, so
 * photo.tar.gz gives .gz. A name whose only dot comes first, such as .nomedia, or a name with no
 * dot gives "".
 */
package com.elvalia.filebox.core

import android.net.Uri
import java.security.MessageDigest

/**
 * Splits a url into the parts a stored file is named by: the last path segment, its extension
 * (with the dot, or "") and an encoded name unique to the whole url.
 */
internal class UrlResolver {
    fun resolve(url: String): ResolvedUrlData {
        val fileName = Uri.parse(url).lastPathSegment.orEmpty()
        val dot = fileName.lastIndexOf('.')
        val extension = if (dot > 0) fileName.substring(dot) else ""
        val encodedFileName = MessageDigest.getInstance("SHA-256").digest(url.toByteArray())
            .joinToString("") { "%02x".format(it) }
        return ResolvedUrlData(fileName, encodedFileName, FileExtension(extension), url)
    }
}
