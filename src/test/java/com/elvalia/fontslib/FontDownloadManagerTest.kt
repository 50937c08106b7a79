/*
 * Checks that FontDownloadManager reports a failed font download. A LocalFileServer listens on the
 * port taken from the market font list URL, so the repository's market request reaches it. The
 * "broken_pack" group is looked up in the market, its fonts are downloaded, and the last emitted
 * result must be a Failure that leaves no "missing" font saved. The server is started before and
 * stopped after each test, so every call in between is served locally.
 */
package com.elvalia.fontslib

import com.elvalia.android_core.data.Status
import com.elvalia.fontslib.model.MarketItem
import fontdb.SavedFontDatabaseProvider
import fonts.download.FontDownloadManager
import font.download.FontDownloadResult
import localserver.LocalFileServer
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FontDownloadManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every access asks getInstance(app) again rather than holding a reference.
     */
    private val manager get() = FontDownloadManager.getInstance(app)

    // The font list server on the port of its setting
    private val server = LocalFileServer(port = java.net.URI(app.getString(R.string.market_font_list_url)).port)

    @Before
    fun startServer() {
        server.start()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Skips emissions that are not SUCCESS and takes the first one that is; if none arrives within
     * 20 s, a TimeoutException is thrown.
     */
    private fun market(): List<MarketItem> = manager.repository.fetchMarketObservable()
        .filter { it.status == Status.SUCCESS }.timeout(20, TimeUnit.SECONDS).blockingFirst().data!!

    private fun savedFontIds(): List<String> = SavedFontDatabaseProvider.database!!.savedFontDao().getSavedFonts()
        .subscribeOn(Schedulers.io()).timeout(10, TimeUnit.SECONDS).blockingFirst().map { it.fontId }

    @Test
    fun failedFontDownloadIsReported() {
        val pack = market().first { it.marketGroupId == "broken_pack" }
        // blockingLast waits for the download stream to complete, so the final emitted result is
        // the one judged.
        val result = manager.downloadFonts(pack.fontItemList).timeout(20, TimeUnit.SECONDS).blockingLast()
        assertTrue(result is FontDownloadResult.Failure)
        // The failed font must leave no row in the saved font database.
        assertTrue("missing" !in savedFontIds())
    }
}
