// Stand-in for the Google Fonts provider (the font provider app that FontsContractCompat asks):
// a content provider in this app, named by the settings market_font_provider_authority/_package,
// that answers a query "name=<family>&..." with the font file stubs/server/fonts/google/<family>.ttf.
package fontprovider

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.core.provider.FontsContractCompat.Columns
import java.io.File

class GoogleFontsProvider : ContentProvider() {
    private val root = File("stubs/server/fonts/google")

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        // Only the name= field of the query is read; the weight, width and italic that a query can
        // ask for are ignored.
        val family = selectionArgs?.firstOrNull().orEmpty().split('&')
            .firstOrNull { it.startsWith("name=") }?.removePrefix("name=").orEmpty()
        val files = root.listFiles().orEmpty().sortedBy { it.name }
        val index = files.indexOfFirst { it.nameWithoutExtension == family }
        val cursor = MatrixCursor(arrayOf(Columns._ID, Columns.FILE_ID, Columns.TTC_INDEX, Columns.VARIATION_SETTINGS, Columns.WEIGHT, Columns.ITALIC, Columns.RESULT_CODE))
        if (index >= 0) {
            // Weight is always 400 and italic 0, whatever the query asks, unlike the Google Fonts
            // provider, which answers with the style requested.
            cursor.addRow(arrayOf<Any?>(index, index, 0, null, 400, 0, Columns.RESULT_CODE_OK))
        } else {
            cursor.addRow(arrayOf<Any?>(0, 0, 0, null, 400, 0, Columns.RESULT_CODE_FONT_NOT_FOUND))
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = root.listFiles().orEmpty().sortedBy { it.name }[ContentUris.parseId(uri).toInt()]
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
