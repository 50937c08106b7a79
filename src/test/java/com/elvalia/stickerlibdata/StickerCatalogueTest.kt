/*
 * Checks the sticker catalogue against a local catalogue server under Robolectric. Each test first
 * points the catalogue at this server and clears the provider and database singletons, then
 * installs a remote config reader, so the provider is rebuilt from a fresh state every time. One
 * test follows the category stream until the served data arrives. Another calls the category
 * combiner twice by hand, one sets update times before asking the expiry filter, and one saves
 * rows and asks the use case to drop unreliable ones. The companion helpers are also used by the
 * keyboard and market tests.
 */
package com.elvalia.stickerlibdata

import android.content.Context
import app.drawables.StickerRepositoryProvider
import app.result.Resource
import com.applovin.impl.StickerCategoriesOnSubscribe
import com.elvalia.android_core.data.Status
import com.elvalia.remoteconfiglib.RemoteConfigReader
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.asset.category.AssetCategoryDataSource
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.db.DBServiceLocator
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity
import com.elvalia.stickerlibdata.data.db.collection.LocalSticker
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.data.remote.ServiceProvider
import com.elvalia.stickerlibdata.domain.ExpiredCollectionFilter
import com.elvalia.stickerlibdata.domain.FlagFilter
import com.elvalia.stickerlibdata.repository.category.StickerCategoryCombiner
import common.AppGlobals
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import localserver.CatalogueServer
import model.RestrictedStickerCategories
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/** The catalogue's rules: category merge and order, collection expiry and reliability. */
@RunWith(RobolectricTestRunner::class)
class StickerCatalogueTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The server starts when the test instance is built, so each test gets its own running server,
     * and tearDown stops it afterwards.
     */
    private val server = CatalogueServer(File("stubs/server")).start()
    private lateinit var provider: StickerRepositoryProvider

    @Before
    fun setUp() {
        // Must come before getInstance below, so the rebuilt provider and database use this
        // server's URL instead of the previous test's objects.
        resetCatalogue(server.apiUrl)
        // Answers "7" for the primary category key and an empty string for every other string key,
        // 0 for every long, and a restricted list holding "5" for every object request, whatever
        // type is asked for.
        AppGlobals.remoteConfig = object : RemoteConfigReader {
            override fun getString(key: String) = if (key == "primary_category_id") "7" else ""
            override fun getLong(key: String) = 0L
            @Suppress("UNCHECKED_CAST")
            override fun <T> getObject(expectedType: Class<T>, key: String): T = RestrictedStickerCategories(listOf("5")) as T
        }
        // Because the singleton was cleared in resetCatalogue, this builds a new provider.
        provider = StickerRepositoryProvider.getInstance(context)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun servedCategoriesAreStoredAndMergedWithBundledOnesPrimaryFirstRestrictedLeftOut() {
        // Only a SUCCESS whose list already contains the served category "7" passes the filter, so
        // earlier emissions without it are skipped; the test waits up to 20 seconds for that first
        // full list.
        val categories = Observable.create(StickerCategoriesOnSubscribe(FlagFilter(Ref.BooleanRef().apply { element = true }), provider.categoryUseCase.categoryRepository))
            .filter { it.status == Status.SUCCESS && it.data!!.any { category -> category.categoryId == "7" } }
            .timeout(20, TimeUnit.SECONDS).blockingFirst().data!!.map(StickerCategory::categoryId)

        // "7" is the primary one; "9" is for another app type and "5" is restricted.
        assertEquals(listOf("7", "1", "2", "3", "4", "6"), categories)
        // waitUntil polls for about ten seconds for the stored service update time to become
        // positive, and returns false instead of throwing.
        assertTrue(waitUntil { provider.preferences.getServiceUpdateTime() > 0 })
    }

    @Test
    fun aLocalCategoryIsMergedOnceHoweverOftenTheTableEmits() {
        // combineLatest hands the same bundled list to the combiner on each emission of the table.
        val bundled = AssetCategoryDataSource.getAssetStickerCategories()
        // Size of bundled category "1" before merging; the merged size is checked against it.
        val emojis = bundled.first { it.categoryId == "1" }.collectionMetadataList.size
        // A stored row for category "1" that holds one extra collection, 301.
        val local = listOf(StickerCategoryEntity("1", listOf(CollectionMetadata(301)), "", "", 1, "", 4, availableAppTypes = listOf("PHOTO")))
        val combiner = StickerCategoryCombiner()
        // This first result is discarded; it stands in for an earlier emission, so the second call
        // must not count 301 twice. For example, 10 bundled collections must merge to 11, not 12.
        combiner.apply(bundled, local)

        val merged = combiner.apply(bundled, local).first { it.categoryId == "1" }
        assertEquals(emojis + 1, merged.collectionMetadataList.size)
    }

    @Test
    fun aCollectionPastItsExpiryIsFetchedAgain() {
        val usecase = provider.collectionUseCase
        val filter = ExpiredCollectionFilter(listOf(CollectionMetadata(201), CollectionMetadata(202)), usecase)
        // 201 was updated just now, while 202 was updated 31 days ago; the asserts expect only the
        // 31-day-old one to count as expired.
        provider.preferences.setCollectionUpdateTime(201, System.currentTimeMillis())
        provider.preferences.setCollectionUpdateTime(202, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31))

        // The filter takes ids as strings, while the metadata holds them as ints.
        assertFalse(filter.matches("201"))
        assertTrue(filter.matches("202"))
    }

    @Test
    fun aDownloadedRowWhoseFilesAreMissingIsDroppedAsUnreliable() {
        val usecase = provider.collectionUseCase
        // kept.png is written with one byte; gone.png is named but never written, so its row has
        // no file behind it.
        val kept = File(context.filesDir, "kept.png").apply { writeBytes(byteArrayOf(1)) }
        val local = usecase.repository.localCollectionDataSource
        // Each save blocks until it is done, so both rows exist before the clean-up runs.
        local.saveCollection(entity(201, kept.path)).subscribeOn(Schedulers.io()).blockingGet()
        local.saveCollection(entity(202, File(context.filesDir, "gone.png").path)).subscribeOn(Schedulers.io()).blockingGet()

        // The timed blockingAwait returns false rather than throwing if it runs out of time, so
        // the existence check below is what catches an unfinished clean-up.
        usecase.clearUnreliableCollections(listOf(CollectionMetadata(201), CollectionMetadata(202))).subscribeOn(Schedulers.io()).blockingAwait(20, TimeUnit.SECONDS)

        val dao = DBServiceLocator.getDatabase(context).getStickerCollectionDao()
        // isCollectionExist gives 1 for a present row and 0 for an absent one, so [1, 0] means
        // only the row with the missing file was dropped.
        val exist = Single.fromCallable { listOf(dao.isCollectionExist(201), dao.isCollectionExist(202)) }.subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(1, 0), exist)
    }

    private fun entity(id: Int, path: String) = StickerCollectionEntity(
        id, false, "c$id", listOf(LocalSticker("http://localhost/$id.png", path)), listOf("PHOTO"), emptyList(), 1
    )

    companion object {
        fun waitUntil(condition: () -> Boolean): Boolean {
            // Up to 200 checks 50 ms apart, about ten seconds, plus one final check. The condition
            // runs on the caller's thread, which lets page tests idle the main looper inside it.
            repeat(200) { if (condition()) return true; Thread.sleep(50) }
            return condition()
        }

        /** A fresh catalogue for each test: server setting, provider and database. */
        fun resetCatalogue(apiUrl: String) {
            ServiceProvider.API_URL = apiUrl
            StickerRepositoryProvider.instance = null
            // The database singleton is a private field, so reflection is used to set it to null;
            // without this the previous test's database instance would carry over.
            DBServiceLocator::class.java.getDeclaredField("stickerKeyboardDatabase").apply { isAccessible = true }.set(DBServiceLocator, null)
        }
    }
}
