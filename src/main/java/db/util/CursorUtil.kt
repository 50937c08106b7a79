package db.util

import android.database.Cursor
import android.os.Build

object CursorUtil {
    /**
     * Returns the index of the given column in the cursor. The name is also matched when it is
     * quoted with backticks or, on older Android versions, prefixed with a table name.
     *
     * @param c The cursor.
     * @param name The name of the column
     * @return The index of the column.
     * @throws IllegalArgumentException if the column does not exist.
     */
    @JvmStatic
    fun getColumnIndex(c: Cursor, name: String): Int {
        // Exact name first, then the backtick-quoted form.
        var index = c.getColumnIndex(name)
        if (index >= 0) {
            return index
        }
        index = c.getColumnIndex("`$name`")
        if (index >= 0) {
            return index
        }
        // column names may be prefixed with the table name
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.isNotEmpty()) {
            val columnNames = c.columnNames
            val dotName = ".$name"
            val quotedDotName = ".$name`"
            index = columnNames.withIndex().firstOrNull { (_, columnName) ->
                columnName.length >= name.length + 2 &&
                        (columnName.endsWith(dotName) ||
                                columnName[0] == '`' && columnName.endsWith(quotedDotName))
            }?.index ?: -1
            if (index >= 0) {
                return index
            }
        }
        // make a good effort to print available columns
        var availableColumns = "unknown"
        // A failure listing the columns must not hide the missing-column error, so the message
        // then says "unknown".
        try {
            availableColumns = c.columnNames.joinToString()
        } catch (t: Exception) {
            // ignore
        }
        throw IllegalArgumentException(
            "column '$name' does not exist. Available columns: $availableColumns"
        )
    }
}
