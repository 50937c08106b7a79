/*
 * Resolves fonts for a font market and builds the market listing. downloadFont serves a typeface
 * from the shared cache or from the first downloader that supports the item. It caches new
 * typefaces, records the font id as saved, and pushes updates into an emitter supplied by the
 * caller. fetchMarket combines the market data load with the stream of saved font ids, gives each
 * market its fonts with downloaded flags, and emits Resource states. Cache writes synchronize on
 * the cache object, as do the reads that fetch the typeface.
 */
package com.elvalia.fontslib.repository

import app.result.Resource
import com.google.android.gms.internal.ads.TypefaceCache
import com.elvalia.fontslib.downloader.FontDownloadError
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.FontItem
import com.elvalia.fontslib.model.FontResponse
import com.elvalia.fontslib.model.MarketItem
import com.elvalia.fontslib.preferences.FontMarketPreferences
import com.elvalia.android_core.data.Status
import datasource.FontDataSource
import font.FontRequest
import font.download.FontDownloaders
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.observers.EmptyCompletableObserver

class FontMarketRepository(
    val typefaceCache: TypefaceCache,
    val resolverRegistry: FontDownloaders,
    val fontPreferences: FontMarketPreferences,
    val fontDataSource: FontDataSource
) {

    /**
     * Loading updates pass straight through, and each branch ends with one Success or Error
     * followed by onComplete. When the item is not cached and no downloader supports it, this
     * throws IllegalArgumentException before anything is emitted.
     */
    fun downloadFont(
        fontItem: FontItem,
        emitter: ObservableEmitter<FontDownloadResponse>
    ) {

        // Serve the font from the in-memory typeface cache when it is already there
        val fontId = fontItem.fontId
        // The unlocked check is only a fast path; the typeface is read again under the lock and
        // null-checked before use.
        if (typefaceCache.typefaces[fontId] != null) {
            val typeface = synchronized(typefaceCache) {
                typefaceCache.typefaces[fontItem.fontId]
            }
            if (typeface != null) {
                // The font id is recorded as saved on a cache hit as well as after a fresh
                // download.
                recordAddFontDatabase(fontItem.fontId)
                val finalTypeface = synchronized(typefaceCache) {
                    typefaceCache.typefaces[fontItem.fontId]
                }
                val response = FontDownloadResponse.Success(fontItem)
                response.typeface = finalTypeface!!

                emitter.onNext(response)
                emitter.onComplete()
                return
            }
        }

        // The first supporting downloader in registry order wins, so list order decides between
        // downloaders that accept the same item.
        val downloader = resolverRegistry.downloaders.firstOrNull { it.isSupported(fontItem) }
        val observableFont =
            downloader?.download(fontItem) ?: throw IllegalArgumentException(
                "Can not handle this font uri ${fontItem.fontUri}"
            )

        observableFont.subscribe(Function1Consumer<FontDownloadResponse>(0) {
            if (it is FontDownloadResponse.Loading) {
                emitter.onNext(it)
            } else if (it is FontDownloadResponse.Success) {
                val downloadedFontId = it.fontItem.fontId
                val downloadedTypeface = it.typeface
                synchronized(typefaceCache) {
                    // A Success without a typeface is still recorded and forwarded, but it leaves
                    // the cache unchanged.
                    if (downloadedTypeface != null) {
                        typefaceCache.typefaces[downloadedFontId] =
                            downloadedTypeface
                    }
                }

                recordAddFontDatabase(it.fontItem.fontId)

                emitter.onNext(it)
                emitter.onComplete()
            } else if (it is FontDownloadResponse.Error) {
                emitter.onNext(it)
                emitter.onComplete()
            }
        }, Consumer<Throwable> {
            emitter.onNext(
                FontDownloadResponse.Error(
                    fontItem = fontItem,
                    throwable = FontDownloadError(
                        111,
                        "FontId : ${fontItem.fontId}Error Message : ${it.message}"
                    )
                )
            )
            emitter.onComplete()
        })
    }

    /**
     * Fire-and-forget insert on the io scheduler; callers do not wait for it and the subscription
     * is not kept.
     */
    private fun recordAddFontDatabase(fontId: String) {
        fontPreferences.savedFontDatabase
            .savedFontDao()
            .insert(FontRequest(fontId))
            .subscribeOn(Schedulers.io())
            .subscribe(EmptyCompletableObserver())
    }

    /**
     * Each subscription runs fetchMarket anew with its own emitter.
     */
    fun fetchMarketObservable(): Observable<Resource<List<MarketItem>>> =
        Observable.create { fetchMarket(it) }

    /**
     * Emits LOADING with an empty list, then one SUCCESS per combined update. The combined
     * subscription becomes the emitter's disposable, so disposing downstream cancels both sources,
     * and onComplete is never called.
     */
    fun fetchMarket(emitter: ObservableEmitter<Resource<List<MarketItem>>>) {

        // The same empty list is sent with LOADING and with any ERROR.
        val response = ArrayList<MarketItem>()
        emitter.onNext(Resource(Status.LOADING, response, null))

        // Combine the market data with the preference stream
        emitter.setDisposable(Observable.combineLatest(
            fontDataSource.loader.load(fontDataSource.request),
            Flowable.create(fontPreferences::fetchSavedFontIds, BackpressureStrategy.BUFFER).toObservable(),
            BiFunction { fontResponse: FontResponse, savedFontIds: List<String> ->
                // Each market item gets its fonts (by marketGroupItemIds), marked downloaded when saved
                fontResponse.markets.forEach { market ->
                    market.fontItemList = fontResponse.fonts
                        .filter { market.marketGroupItemIds.contains(it.fontId) }
                        .onEach { it.isDownloaded = savedFontIds.contains(it.fontId) }
                        .toMutableList()
                }
                Resource<List<MarketItem>>(Status.SUCCESS, fontResponse.markets, null)
            }
        ).observeOn(Schedulers.io()).subscribe(Function1Consumer(1) {
            emitter.onNext(it)
        }, Function1Consumer(1) {
            emitter.onNext(Resource(Status.ERROR, response, it))
        }))
    }
}
