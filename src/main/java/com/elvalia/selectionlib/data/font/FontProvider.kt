/*
 * getFonts lists the asset fonts in alphabetical file order, then the downloaded fonts by sorted
 * id, as a new mutable list on every call. An asset font a.ttf gets the id fonts/a.ttf and the
 * name a, while a downloaded font uses its id for both. loadTypeface looks the id up among the
 * downloaded typefaces first, so an id found there wins; otherwise it treats the id as an asset
 * path.
 */
package com.elvalia.selectionlib.data.font

import android.content.Context
import android.graphics.Typeface
import fonts.download.FontDownloadManager

/**
 * The text editor's fonts: the font files under assets/fonts, named after their file names, then
 * the fonts downloaded in the font market, by their font id.
 */
object FontProvider {
    private const val FONT_FOLDER = "fonts"

    @JvmStatic
    fun getFonts(context: Context): MutableList<FontItem> =
        ((context.assets.list(FONT_FOLDER) ?: emptyArray())
            .sorted()
            .map { FontItem("$FONT_FOLDER/$it", it.substringBeforeLast('.')) } +
            downloadedTypefaces(context).keys.sorted().map { FontItem(it, it) })
            .toMutableList()

    /** A downloaded font's typeface (kept by the market's repository under its font id), else the asset's. */
    @JvmStatic
    fun loadTypeface(context: Context, id: String?): Typeface =
        downloadedTypefaces(context)[id] ?: Typeface.createFromAsset(context.assets, id)

    // The typefaces the font market delivered and recorded in the saved-font database
    @Suppress("UNCHECKED_CAST")
    private fun downloadedTypefaces(context: Context): Map<String, Typeface> {
        val cache = FontDownloadManager.getInstance(context).repository.typefaceCache
        // The copy is made while holding the cache's lock, so the caller reads a fixed snapshot
        // without holding the lock itself.
        return synchronized(cache) { HashMap(cache.typefaces) }
    }
}
