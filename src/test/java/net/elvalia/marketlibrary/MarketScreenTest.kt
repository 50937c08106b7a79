/*
 * Drives the sticker and font market through the sticker keyboard under Robolectric, against a
 * catalogue server on port 8089. Before each test the catalogue singletons are reset and the
 * reward and PRO flags are cleared. openMarket builds a host activity with the keyboard on the
 * first call only, then clicks the keyboard's market button and waits for the market fragment. row
 * switches the pager tab and finds the shown list whose adapter holds the pack. waitFor idles the
 * main looper between polls, since the fragments' work completes on it. The tests cover a free
 * sticker pack from download to use, a PRO pack after a purchase, a rewarded pack, and a font
 * pack.
 */
package net.elvalia.marketlibrary

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elvalia.billinguilib.fragment.SubscriptionFragment
import com.elvalia.filebox.recorder.client.RecorderProvider
import com.elvalia.sticker.StickerFrameLayout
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
import net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragment
import net.elvalia.marketlibrary.ui.detail.sticker.StickerMarketDetailFragment
import net.elvalia.marketlibrary.ui.list.fonts.FontsAdapter
import net.elvalia.marketlibrary.ui.list.sticker.StickerAdapter
import net.elvalia.stickerkeyboardlib.ui.StickerKeyboard
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import java.io.File
import net.elvalia.stickerkeyboardlib.R as KeyboardR

@RunWith(RobolectricTestRunner::class)
class MarketScreenTest {
    // The catalogue and the font list, on the port of their settings
    private val server = CatalogueServer(File("stubs/server"), 8089).start()
    /**
     * activity and keyboard are set on the first openMarket and kept for the rest of the test,
     * while market is looked up again on every call.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var keyboard: StickerKeyboardFragment
    private lateinit var market: MainMarketFragment

    @Before
    fun reset() {
        // Points the catalogue at this test's server and drops the previous test's provider and
        // database.
        StickerCatalogueTest.resetCatalogue(server.apiUrl)
        // Both flags are global, so they are cleared before every test and PRO is cleared again in
        // tearDown.
        AppGlobals.isRewardUnlocked = false
        AppGlobals.isAppPro.value = false
    }

    // Through the keyboard's market button, the keyboard shown as the editor shows it
    private fun openMarket() {
        // Only the first call builds the activity and shows the keyboard; later calls just reopen
        // the market on the same keyboard.
        if (!::activity.isInitialized) {
            activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val container = FrameLayout(activity).apply { id = View.generateViewId() }
            activity.setContentView(container)
            StickerKeyboard.show(activity.supportFragmentManager, StickerFrameLayout(activity), container.id, 0) {}
            // single() throws unless the keyboard is the activity's only fragment at this point.
            keyboard = activity.supportFragmentManager.fragments.single() as StickerKeyboardFragment
        }
        // The market button may appear after the keyboard inflates, so it is waited for before
        // being clicked.
        waitFor { activity.findViewById<View>(KeyboardR.id.market) }.performClick()
        market = waitFor { activity.supportFragmentManager.fragments.firstOrNull { it is MainMarketFragment } as MainMarketFragment? }
    }

    /**
     * Idling after back lets the fragment pop finish before the next lookup.
     */
    private fun back() = activity.onBackPressedDispatcher.onBackPressed().also { shadowOf(Looper.getMainLooper()).idle() }

    @After
    fun tearDown() {
        server.stop()
        // Clears approvals made on the billing object so a purchase does not carry into the next
        // test.
        BillingStandIn.reset()
        AppGlobals.isAppPro.value = false
    }

    private fun <T> waitFor(what: () -> T?): T {
        // Up to 300 rounds 20 ms apart, so about six seconds plus the idle time; each round runs
        // pending main-looper work before checking.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Lists the view and all its descendants depth first, starting with the view itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * isShown also needs every ancestor to be visible, so texts on hidden parts of the screen are
     * left out.
     */
    private fun shownTexts(view: View) = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Opens the tab and waits for the row of the pack [groupId]. */
    private fun row(tab: Int, groupId: String): View {
        // The pager may appear only after the market view fills in, so it is waited for too.
        val pager = waitFor { views(market.requireView()).firstOrNull { it is ViewPager } as ViewPager? }
        pager.currentItem = tab
        return waitFor {
            // Only shown lists are searched, so a list on another tab is ignored; if the pack is
            // not among the ids, indexOf gives -1, no holder is found, and the wait continues.
            views(market.requireView()).filterIsInstance<RecyclerView>().filter { it.isShown }.firstNotNullOfOrNull { list ->
                val ids = when (val adapter = list.adapter) {
                    is StickerAdapter -> adapter.items.map { it.marketItem.marketGroupId }
                    is FontsAdapter -> adapter.items.map { it.marketItem.marketGroupId }
                    else -> emptyList()
                }
                // Also null while the row is not yet bound, which keeps waitFor polling until the
                // row has a view.
                list.findViewHolderForAdapterPosition(ids.indexOf(groupId))?.itemView
            }
        }
    }

    private fun stickerDetail() = waitFor {
        // Only a resumed detail counts, so one that is still being added or removed is not
        // returned.
        market.childFragmentManager.fragments.firstOrNull { it is StickerMarketDetailFragment && it.isResumed } as StickerMarketDetailFragment?
    }

    private fun downloadedCollection(id: Int) = Single.fromCallable {
        // The DAO call runs on the io scheduler while the test blocks for it; 1 means the row is
        // present.
        DBServiceLocator.getDatabase(market.requireContext()).getStickerCollectionDao().isCollectionExist(id)
    }.subscribeOn(Schedulers.io()).blockingGet() == 1

    @Test
    fun stickerPackDownloadedThenUsedInTheKeyboardAndListedForUse() {
        openMarket()
        // In these tests tab 1 lists sticker packs and tab 0 lists font packs.
        row(1, "cats").performClick()
        // The market's images come through the app's Picasso, so FileBox records them
        val preview = server.apiUrl + "files/icons/cats.png"
        // The recorder reports an empty url until the preview has been recorded; ifEmpty turns
        // that into null so waitFor keeps polling.
        waitFor { RecorderProvider.getRecorder(activity).read(preview).blockingGet().url.ifEmpty { null } }
        val detail = stickerDetail()
        detail.binding.layoutDownload.performClick()
        // Collection 301 is the one the "cats" pack downloads, as this wait expects.
        waitFor { downloadedCollection(301).takeIf { it } }
        waitFor { shownTexts(detail.requireView()).firstOrNull { it == "Use" } }
        // Once the pack's category "8" is a tab of the keyboard, "Use" closes the market on it
        val categories = { keyboard.viewModel!!.viewState.value!!.categories.map { it.stickerCategory.categoryId } }
        waitFor { categories().takeIf { "8" in it } }
        // The same button now reads "Use", so this second click closes the market instead of
        // downloading again.
        detail.binding.layoutDownload.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(market.isAdded)
        // The selected keyboard tab must be category "8", the one the pack brought in.
        assertEquals("8", categories()[keyboard.binding.tabLayout.selectedTabPosition])

        // Opened again, the list reads USE for it
        openMarket()
        waitFor { shownTexts(row(1, "cats")).firstOrNull { it == "USE" } }
    }

    private fun listedPacks(): List<String> = views(market.requireView()).filterIsInstance<RecyclerView>()
        .mapNotNull { it.adapter as? StickerAdapter }.flatMap { adapter -> adapter.items.map { it.marketItem.marketGroupId } }

    @Test
    fun proPackLockedWhileUnpaidThenUnlockedByTestMadePro() {
        openMarket()
        // Waiting for the row means the list has loaded, so the check below sees a filled adapter
        // and not an empty one.
        row(1, "cats")
        assertTrue("party_pro" !in listedPacks())

        // Only the test's own approval on the billing stand-in makes the purchase paid
        BillingStandIn.approvePayment(BillingProviders.PRO_PRODUCT_ID)
        runBlocking {
            // The cast throws if product details do not come back as Success, which fails the test
            // there.
            val item = (PayBoxInstance.getProductDetails(BillingProviders.PRO_PRODUCT_ID) as ProductDetailResult.Success).productDetailItem
            PayBoxInstance.purchase(market.requireActivity(), item, PayBoxInstance.getUserId(), emptyMap())
        }
        // runBlocking waits for the purchase to finish, so the PRO flag must already be set here.
        assertTrue(AppGlobals.isAppPro.value)
        row(1, "party_pro").performClick()
        stickerDetail().binding.layoutDownload.performClick()
        // Collection 202 is the one downloaded for the PRO pack.
        waitFor { downloadedCollection(202).takeIf { it } }
    }

    @Test
    fun rewardedPackUnlocksAfterTheReward() {
        // Rewarded ads on, as the remote config can turn them on
        AppGlobals.adManager = AdControllerImpl(
            org.robolectric.RuntimeEnvironment.getApplication(), AdModes.appOpen, AdModes.interstitial, AdRewardedInterstitialMode.ON,
            AdNativeMode.OFF, AdModes.banner, arrayListOf()
        )
        // The test goes no further until the ad controller reports a rewarded ad ready.
        waitFor { AppGlobals.adManager!!.isRewardedInterstitialReady.takeIf { it } }
        openMarket()
        row(1, "party_rewarded").performClick()
        stickerDetail().binding.layoutDownload.performClick()
        // Collection 201 is the one downloaded for the rewarded pack.
        waitFor { downloadedCollection(201).takeIf { it } }

        // The reward unlocked that pack only: the PRO one still asks for its own
        back()
        row(1, "party_pro").performClick()
        assertTrue("Unlock for free" in shownTexts(stickerDetail().requireView()))
    }

    @Test
    fun fontPackListedAndDownloaded() {
        // The Google Fonts provider stand-in is this app: its signature is the certificate the request names
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(android.content.pm.Signature(byteArrayOf(0)))
        openMarket()
        row(0, "script_pack").performClick()
        // The detail's button downloads the FREE pack (MultiActionClickListener), then reads USE
        val detail = waitFor { market.childFragmentManager.fragments.firstOrNull { it is FontMarketDetailFragment && it.isResumed } as FontMarketDetailFragment? }
        // One click on the detail's button starts the download.
        detail.binding.linearLayout.performClick()
        // Matched ignoring case, so "Use" and "USE" both end the wait.
        waitFor { shownTexts(detail.requireView()).firstOrNull { it.equals("Use", ignoreCase = true) } }
        // each font is recorded when its own download ends, which may come after the button shows USE
        waitFor {
            // blockingFirst takes the saved list as it is now; the wait ends only when both font
            // ids are in it.
            SavedFontDatabaseProvider.database!!.savedFontDao().getSavedFonts()
                .subscribeOn(Schedulers.io()).blockingFirst().map { it.fontId }
                .takeIf { it.containsAll(listOf("lycian", "ogham")) }
        }
    }
}
