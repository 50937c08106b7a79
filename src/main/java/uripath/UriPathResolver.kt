/*
 * Turns an Android Uri into a file path string. It reads the path straight from the Uri, queries a
 * content provider's data column, or copies the content into the external cache directory.
 * getPathFromUri picks one of these by document authority or by scheme, and getDataColumn does the
 * provider query. copyUriToCache streams the bytes into a new file and reports its own failures to
 * AppGlobals.errorListener. getPathSafely falls back to a copy when no path is found or a
 * non-security exception is thrown, while a SecurityException is reported and yields null.
 */
package uripath

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import common.AppGlobals
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

object UriPathResolver {

    /**
     * Returns null for document Uris from unhandled authorities, for external storage documents
     * not on the primary volume, and for schemes other than content and file.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        val applicationContext = context.applicationContext
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(applicationContext, uri)) {

            // For the authority built from this package name, the document id is returned
            // directly with no lookup.
            if (applicationContext.applicationContext.packageName + ".provider" == uri.authority) {
                return DocumentsContract.getDocumentId(uri)
            }

            if ("com.android.externalstorage.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                // Example: document id "primary:Download/a.pdf" splits into "primary" and
                // "Download/a.pdf", giving the external storage directory plus "/Download/a.pdf";
                // an id without a colon throws on split[1].
                val split: Array<String> = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return (Environment.getExternalStorageDirectory().toString() + "/" + split[1])
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val id = DocumentsContract.getDocumentId(uri)
                // The document id is parsed as a decimal number, so a non-numeric id throws
                // NumberFormatException, which getPathSafely turns into a cache copy.
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(id)
                )
                return getDataColumn(applicationContext, contentUri, null, null)
            } else if ("com.android.providers.media.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split: Array<String> = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]

                // Example: "image:42" queries the external images table with _id = "42"; for a
                // type other than image, video or audio contentUri stays null and the !! below
                // throws NullPointerException.
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                selection = "_id=?"
                selectionArgs = arrayOf(split[1])
                return getDataColumn(applicationContext, contentUri!!, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // For this photos authority the last path segment is returned as the path, with no
            // lookup.
            return if ("com.google.android.apps.photos.content" == uri.authority?.lowercase(
                    Locale.getDefault()
                )
            ) uri.lastPathSegment else {
                // The gallery authorities are matched by a case-sensitive prefix, while the
                // skydrive prefix ignores case; content from any of these is copied rather than
                // queried.
                if (
                    uri.authority?.lowercase(Locale.getDefault()) == "com.google.android.apps.photos.contentprovider" ||
                    uri.authority?.let { it.startsWith("com.android.gallery3d", false) } == true ||
                    uri.authority?.let { it.startsWith("com.google.android.gallery3d", false) } == true ||
                    uri.authority?.let { it.startsWith("com.microsoft.skydrive.content", true) } == true
                ) {
                    copyUriToCache(applicationContext, uri)
                } else {
                    // Any other content Uri is queried for its data column, which gives null when
                    // the provider returns no row.
                    getDataColumn(applicationContext, uri, null, null)
                }
            }

        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }


    /**
     * Returns the data column of the first row, or null when the provider returns no cursor or an
     * empty one. A null uri throws from !!, and a result without that column makes
     * getColumnIndexOrThrow throw IllegalArgumentException.
     */
    fun getDataColumn(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {

        var cursor: Cursor? = null
        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf(column)

        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } finally {
            // finally also runs on the early return inside the try, so the cursor is closed on
            // every path.
            cursor?.close()
        }
        return null
    }


    /**
     * Writes the whole stream to a new file named by the current time in milliseconds with a .jpg
     * suffix, whatever the content's type.
     */
    fun copyUriToCache(context: Context, uri: Uri): String? {
        var inputStream: InputStream? = null
        var output: FileOutputStream? = null
        try {

            // With no external cache directory this returns null without logging or reporting.
            val destinationDir = context.externalCacheDir?.absolutePath ?: return null

            val destinationFilePath = destinationDir + File.separator + System.currentTimeMillis() + ".jpg"

            // A provider that returns no stream also yields null.
            inputStream = context.contentResolver.openInputStream(uri) ?: return null
            output = FileOutputStream(destinationFilePath)
            // Reads in chunks of 1024 bytes and writes only the count each read returned; a
            // 2500-byte source writes 1024, 1024, then 452 bytes.
            val buffer = ByteArray(1024)

            var readSize = -1
            while (inputStream.read(buffer).also { readSize = it } != -1) {
                output.write(buffer, 0, readSize)
            }
            // The finally block still closes both streams before this path reaches the caller.
            return destinationFilePath
        } catch (e: Exception) {
            // Failures are logged and passed to the error listener when set, never rethrown.
            Log.e(
                "LyrebirdErrorReporter",
                "Did you forgot to call LyrebirdErrorReporter.setLogReporterListener() in your application?"
            )
            if (AppGlobals.errorListener == null) {
                Log.e(
                    "LyrebirdErrorReporter",
                    "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                )
            }
            AppGlobals.errorListener?.report(e)
        } finally {
            // Each close is guarded on its own, so a failed input close still lets the output
            // close.
            try {
                inputStream?.close()
            } catch (e: IOException) {
                // close failures are ignored
            }
            try {
                output?.close()
            } catch (e: IOException) {
                // close failures are ignored
            }
        }
        // Reached only after a caught exception, so a failed copy always gives null.
        return null
    }

    fun getPathSafely(context: Context, uri: Uri): String? {
        val applicationContext = context.applicationContext
        return try {
            // The copy runs only when the path lookup returns null.
            getPathFromUri(applicationContext, uri) ?: copyUriToCache(applicationContext, uri)
        } catch (e: SecurityException) {
            if (AppGlobals.errorListener == null) {
                Log.e(
                    "LyrebirdErrorReporter",
                    "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                )
            }
            AppGlobals.errorListener?.report(e)
            null
        } catch (e: Exception) {
            // Other exceptions, such as the parse and index errors from document ids or a null uri
            // in the query, fall back to copying, and copyUriToCache handles its own failures.
            copyUriToCache(applicationContext, uri)
        }
    }
}
