package com.elvalia.fontslib.repository

import android.graphics.Typeface
import androidx.lifecycle.l0_2
import app.result2.Resource
import com.applovin.impl.sdk.ad.l_2
import com.google.android.gms.internal.ads.qe
import com.elvalia.filebox.downloader.FunctionConsumer
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.FontItem
import com.elvalia.fontslib.model.MarketItem
import com.elvalia.fontslib.preferences.FontMarketPreferences
import com.elvalia.japperlib.data.Status
import datasource.FontDataSource
import font.FontRequest
import font.download.FontDownloaders
import io.reactivex.BackpressureStrategy
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.internal.operators.flowable.FlowableCreate
import qb.n_2
import qb.o_2

/**
 * Serves typefaces from the shared cache, downloads missing ones, and records every font it
 * delivers in the saved-font preferences.
 */
class FontMarketRepository(
    val typefaceCache: qe,
    val resolverRegistry: FontDownloaders,
    val fontPreferences: FontMarketPreferences,
    val fontDataSource: FontDataSource
) {

    fun downloadFont(
        fontItem: FontItem,
        emitter: o_2<FontDownloadResponse>
    ) {

        // Serve the font from the in-memory typeface cache when it is already there
        val fontId = fontItem.fontId
        // The first lookup takes no lock. The later lookups hold the cache lock, so an entry
        // removed in between falls through to a download.
        if ((typefaceCache.c as HashMap<String, Typeface>)[fontId] != null) {
            val typeface = synchronized(typefaceCache) {
                (typefaceCache.c as HashMap<String, Typeface>)[fontItem.fontId]
            }
            if (typeface != null) {
                recordAddFontDatabase(fontItem.fontId)
                val finalTypeface = synchronized(typefaceCache) {
                    (typefaceCache.c as HashMap<String, Typeface>)[fontItem.fontId]
                }
                val response = FontDownloadResponse.Success(fontItem)
                response.typeface = finalTypeface!!

                emitter.c(response)
                emitter.a()
                return
            }
        }

        // The first downloader that accepts the item wins, so registry order decides. With none,
        // the exception goes straight to the caller, not through the emitter.
        val downloader = resolverRegistry.downloaders.firstOrNull { it.canHandle(fontItem) }
        val observableFont =
            downloader?.download(fontItem) ?: throw IllegalArgumentException(
                "Can not handle this font uri ${fontItem.fontUri}"
            )

        // Loading is forwarded without completing. Success and Error each emit once and then
        // complete. Any other response type is dropped.
        observableFont.k(Function1Consumer<FontDownloadResponse>(0) {
            if (it is FontDownloadResponse.Loading) {
                emitter.c(it)
            } else if (it is FontDownloadResponse.Success) {
                val downloadedFontId = it.item.fontId
                val downloadedTypeface = it.typeface
                synchronized(typefaceCache) {
                    // A Success without a typeface is not cached, but it is still recorded and
                    // emitted.
                    if (downloadedTypeface != null) {
                        (typefaceCache.c as HashMap<String, Typeface>)[downloadedFontId] =
                            downloadedTypeface
                    }
                }

                recordAddFontDatabase(it.item.fontId)

                emitter.c(it)
                emitter.a()
            } else if (it is FontDownloadResponse.Error) {
                emitter.c(it)
                emitter.a()
            }
        })
    }

    /**
     * The save runs without blocking, and its completion or error is ignored.
     */
    private fun recordAddFontDatabase(fontId: String) {
        fontPreferences.savedFontDatabase
            .a()
            .b(FontRequest(fontId))
            .c(ac.a_2.c)
            .a(EmptyCompletableObserver())
    }

    fun fetchMarket(emitter: o_2<Resource<List<MarketItem>>>) {

        val response = ArrayList<MarketItem>()
        // LOADING is sent with an empty list before the combined stream emits anything.
        emitter.c(Resource(Status.LOADING, response, null))

        // Combine the market data with the preference stream
        n_2.g(
            fontDataSource.loader.load(fontDataSource.request),
            io.reactivex.internal.operators.observable.g_2(
                FlowableCreate(l_2(fontPreferences), BackpressureStrategy.BUFFER)
            ),
            l0_2()
        ).n(ac.a_2.c).k(FunctionConsumer(1) {
            emitter.c(it)
        })
    }
}
