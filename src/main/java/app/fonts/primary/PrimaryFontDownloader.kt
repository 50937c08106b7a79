/*
 * Serves fonts of the MAIN display list from the app's assets, treating fontItem.fontUri as an
 * asset path. The stream emits Loading, then exactly one Success holding the typeface or one
 * Error, and then completes.
 */
package app.fonts.primary

import android.content.Context
import android.graphics.Typeface
import com.elvalia.fontslib.downloader.FontDownloadError
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.DisplayListType
import com.elvalia.fontslib.model.FontItem
import font.download.FontDownloader
import io.reactivex.Observable

/**
 * The fonts of the main list ship with the app: their uri is an asset path, loaded from the assets.
 */
class PrimaryFontDownloader(private val context: Context) : FontDownloader {

    override fun isSupported(fontItem: FontItem): Boolean {
        return fontItem.displayListType == DisplayListType.MAIN
    }

    override fun download(fontItem: FontItem): Observable<FontDownloadResponse> {
        // Loading first, as every downloader answers, so the zipped pack results stay paired.
        return Observable.fromCallable {
            try {
                FontDownloadResponse.Success(fontItem).apply {
                    typeface = Typeface.createFromAsset(context.assets, fontItem.fontUri)
                }
            } catch (e: RuntimeException) {
                FontDownloadResponse.Error(fontItem, FontDownloadError(404, "Asset font ${fontItem.fontUri}: ${e.message}"))
            }
        }.startWith(FontDownloadResponse.Loading(fontItem))
    }
}
