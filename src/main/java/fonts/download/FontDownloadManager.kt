/*
 * Builds a font repository from a data source, typeface cache, downloaders and preferences backed
 * by a shared Room database, then turns a list of fonts into one stream of combined download
 * results. Each font becomes its own Observable that hands its emitter to the repository. Zip then
 * collects one response from every font before FontResponseCombiner folds them into a single
 * result. The companion's getInstance caches one manager for reuse.
 */
package fonts.download

import android.content.Context
import androidx.room.Room
import com.google.android.gms.internal.ads.TypefaceCache
import com.elvalia.fontslib.db.SavedFontDatabase
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.FontItem
import com.elvalia.fontslib.preferences.FontMarketPreferences
import com.elvalia.fontslib.repository.FontMarketRepository
import datasource.FontDataSource
import font.download.FontDownloadResult
import font.download.FontDownloaders
import fontdb.SavedFontDatabaseProvider
import io.reactivex.Observable

/**
 * Font download manager
 */
class FontDownloadManager(context: Context) {

    val appContext: Context = context.applicationContext

    val repository: FontMarketRepository

    init {
        val dataSource = FontDataSource(context)
        val typefaceCache = TypefaceCache()
        val downloaders = FontDownloaders(context)
        // the saved font database is created once and shared
        if (SavedFontDatabaseProvider.database == null) {
            // With the destructive fallback, a schema version change that has no migration drops
            // and recreates the saved font tables.
            SavedFontDatabaseProvider.database = Room.databaseBuilder(
                appContext,
                SavedFontDatabase::class.java,
                appContext.packageName + "_saved_font_db"
            ).fallbackToDestructiveMigration().build()
        }
        // Non-null here because the branch above assigns it whenever it was empty.
        val database = SavedFontDatabaseProvider.database!!
        repository = FontMarketRepository(
            typefaceCache,
            downloaders,
            FontMarketPreferences(database),
            dataSource
        )
    }

    /**
     * Download fonts
     */
    fun downloadFonts(fontItems: List<FontItem>): Observable<FontDownloadResult> {

        // Observable.create defers the work, so downloadFont runs for a font only when the zipped
        // stream is subscribed, and it reports through the emitter it is given.
        val downloadList = fontItems.map { fontItem ->
            Observable.create<FontDownloadResponse> { repository.downloadFont(fontItem, it) }
        }

        // Zip emits each time every font has produced its next response, passing them as an array
        // in list order; with fonts A and B, A's second response waits for B's second.
        return Observable.zip(downloadList, FontResponseCombiner())
    }


    companion object FontDownloadManagerProvider {
        @Volatile
        private var instance: FontDownloadManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the second check inside synchronized stops two threads from both constructing one.
         */
        fun getInstance(context: Context): FontDownloadManager = instance ?: synchronized(this) {
            instance ?: FontDownloadManager(context.applicationContext).also { instance = it }
        }
    }
}
