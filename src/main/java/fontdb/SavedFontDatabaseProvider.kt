/*
 * A process-wide slot that stays null until set. @Volatile makes a write visible to every thread.
 */
package fontdb

import com.elvalia.fontslib.db.SavedFontDatabase

/**
 * Holds the one saved-font database; FontDownloadManager builds it on first use.
 */
object SavedFontDatabaseProvider {
    @Volatile
    var database: SavedFontDatabase? = null
}
