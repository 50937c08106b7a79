package net.elvalia.marketlibrary

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elvalia.billinguilib.fragment.SubscriptionFragment
import com.elvalia.stickerlibdata.StickerCatalogueTest
import com.elvalia.stickerlibdata.data.db.DBServiceLocator
import adconfig.AdModes
import billing.BillingStandIn
import com.elvalia.adlib.AdControllerImpl
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import com.elvalia.payboxlib.PayBoxInstance
import common.AppGlobals
import kotlinx.coroutines.runBlocking
import productdetail.ProductDetailResult
import provider.BillingProviders
import fontdb.SavedFontDatabaseProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import localserver.CatalogueServer
import net.elvalia.marketlibrary.ui.MainMarketFragment
import net.elvalia.marketlibrary.ui.detail.sticker.StickerMarketDetailFragment
import net.elvalia.marketlibrary.ui.list.fonts.FontsAdapter
import net.elvalia.marketlibrary.ui.list.sticker.StickerAdapter
import net.elvalia.marketlibrary.ui.model.MarketDetailModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MarketScreenTest {
    // The catalogue and the font list, on the port of their settings
    private val server = CatalogueServer(File("stubs/server"), 8089).start()
    private var handedBack: MarketDetailModel? = null
    private lateinit var market: MainMarketFragment

    @Before
    fun reset() {
        StickerCatalogueTest.resetCatalogue(server.apiUrl)
        AppGlobals.isRewardUnlocked = false
        AppGlobals.isAppPro.value = false
    }

    // As the keyboard's market button opens it
    private fun openMarket() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        market = MainMarketFragment().apply { detailModelListener = { handedBack = it } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, market).commitNow()
    }

    @After
    fun tearDown() {
        server.stop()
        BillingStandIn.reset()
        AppGlobals.isAppPro.value = false
    }

    private fun <T> waitFor(what: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun shownTexts(view: View) = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Opens the tab and waits for the row of the pack [groupId]. */
    private fun row(tab: Int, groupId: String): View {
        val pager = waitFor { views(market.requireView()).firstOrNull { it is ViewPager } as ViewPager? }
        pager.currentItem = tab
        return waitFor {
            views(market.requireView()).filterIsInstance<RecyclerView>().filter { it.isShown }.firstNotNullOfOrNull { list ->
                val ids = when (val adapter = list.adapter) {
                    is StickerAdapter -> adapter.items.map { it.marketItem.marketGroupId }
                    is FontsAdapter -> adapter.items.map { it.marketItem.marketGroupId }
                    else -> emptyList()
                }
                list.findViewHolderForAdapterPosition(ids.indexOf(groupId))?.itemView
            }
        }
    }

    private fun stickerDetail() = waitFor {
        market.childFragmentManager.fragments.firstOrNull { it is StickerMarketDetailFragment && it.isResumed } as StickerMarketDetailFragment?
    }

    private fun downloadedCollection(id: Int) = Single.fromCallable {
        DBServiceLocator.getDatabase(market.requireContext()).getStickerCollectionDao().isCollectionExist(id)
    }.subscribeOn(Schedulers.io()).blockingGet() == 1

    @Test
    fun stickerPackDownloadedThenHandedBackForUse() {
        openMarket()
        row(1, "cats").performClick()
        val detail = stickerDetail()
        detail.binding.layoutDownload.performClick()
        waitFor { downloadedCollection(301).takeIf { it } }
        waitFor { shownTexts(detail.requireView()).firstOrNull { it == "Use" } }
        detail.binding.layoutDownload.performClick()
        assertEquals("cats", (handedBack as MarketDetailModel.Sticker).marketItem.marketGroupId)
    }

    private fun listedPacks(): List<String> = views(market.requireView()).filterIsInstance<RecyclerView>()
        .mapNotNull { it.adapter as? StickerAdapter }.flatMap { adapter -> adapter.items.map { it.marketItem.marketGroupId } }

    @Test
    fun proPackLockedWhileUnpaidThenUnlockedByTestMadePro() {
        openMarket()
        row(1, "cats")
        assertTrue("party_pro" !in listedPacks())

        // Only the test's own approval on the billing stand-in makes the purchase paid
        BillingStandIn.approvePayment(BillingProviders.PRO_PRODUCT_ID)
        runBlocking {
            val item = (PayBoxInstance.getProductDetails(BillingProviders.PRO_PRODUCT_ID) as ProductDetailResult.Success).productDetailItem
            PayBoxInstance.purchase(market.requireActivity(), item, PayBoxInstance.getUserId(), emptyMap())
        }
        assertTrue(AppGlobals.isAppPro.value)
        row(1, "party_pro").performClick()
        stickerDetail().binding.layoutDownload.performClick()
        waitFor { downloadedCollection(202).takeIf { it } }
    }

    @Test
    fun rewardedPackUnlocksAfterTheReward() {
        // Rewarded ads on, as the remote config can turn them on
        AppGlobals.adManager = AdControllerImpl(
            org.robolectric.RuntimeEnvironment.getApplication(), AdModes.appOpen, AdModes.interstitial, AdRewardedInterstitialMode.ON,
            AdNativeMode.OFF, AdModes.banner, arrayListOf()
        )
        waitFor { AppGlobals.adManager!!.isRewardedInterstitialReady.takeIf { it } }
        openMarket()
        row(1, "party_rewarded").performClick()
        stickerDetail().binding.layoutDownload.performClick()
        waitFor { downloadedCollection(201).takeIf { it } }
        assertTrue(AppGlobals.isRewardUnlocked)
    }

    @Test
    fun fontPackListedAndDownloaded() {
        // The Google Fonts provider stand-in is this app: its signature is the certificate the request names
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(android.content.pm.Signature(byteArrayOf(0)))
        openMarket()
        val row = row(0, "script_pack")
        views(row).first { it is android.widget.LinearLayout && it.isClickable }.performClick()
        waitFor { shownTexts(row).firstOrNull { it == "USE" } }
        // each font is recorded when its own download ends, which may come after the button shows USE
        waitFor {
            SavedFontDatabaseProvider.database!!.savedFontDao().getSavedFonts()
                .subscribeOn(Schedulers.io()).blockingFirst().map { it.fontId }
                .takeIf { it.containsAll(listOf("lycian", "ogham")) }
        }
    }
}
