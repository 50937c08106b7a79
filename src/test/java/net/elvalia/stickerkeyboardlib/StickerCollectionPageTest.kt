/*
 * Tests a sticker keyboard page against a local CatalogueServer that serves stub files from disk.
 * The first test points the catalogue at that server, adds a StickerCollectionFragment, waits for
 * the not-downloaded entry, taps download, and then waits until four stickers with non-empty local
 * files are listed. The second test checks that setting the emoji tab list twice replaces the
 * earlier tabs. Waiting is done by idleUntil, which drains the main looper between condition
 * checks.
 */
package net.elvalia.stickerkeyboardlib

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.drawables.CollectionNotDownloadedItem
import app.ui.tabs.SelectionItem
import com.elvalia.stickerlibdata.StickerCatalogueTest
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.db.collection.LocalSticker
import localserver.CatalogueServer
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerCollectionFragment
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview.FastSelectionTabView
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFragmentArguments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A keyboard page: a served collection is fetched, downloaded on a tap, and its stickers show. */
@RunWith(RobolectricTestRunner::class)
class StickerCollectionPageTest {
    /**
     * JUnit builds a new test instance for each method, so every test gets its own started server,
     * and tearDown stops it.
     */
    private val server = CatalogueServer(File("stubs/server")).start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aServedCollectionDownloadsFromTheServerAndItsStickersShow() {
        // The catalogue is reset to this server's API URL before the page is built, so its
        // requests go to the stub data.
        StickerCatalogueTest.resetCatalogue(server.apiUrl)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = StickerCollectionFragment().apply {
            arguments = Bundle().apply {
                // The collection name "party" matches the prefix of the first downloaded file name
                // checked at the end.
                putParcelable("KEY_COLLECTIONS_ARGUMENTS", CollectionFragmentArguments("7", listOf(CollectionMetadata(201, "party")), "grid", 4))
            }
        }
        // commitNow attaches the fragment and creates its view synchronously.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertTrue(idleUntil { page.adapter.items.any { it is CollectionNotDownloadedItem } })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewStickerCollection)
        // A RecyclerView only creates item views during layout, so without this the download entry
        // could not be found.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewById<android.view.View>(R.id.layoutDownload).performClick()

        assertTrue(idleUntil { page.adapter.items.count { it is LocalSticker } == 4 })
        val stickers = page.adapter.items.filterIsInstance<LocalSticker>()
        // Each listed sticker must have a file path pointing to a file with content on disk.
        assertTrue(stickers.all { File(it.filePath!!).length() > 0 })
        assertEquals("party_1.png", File(stickers.first().filePath!!).name)
    }

    @Test
    fun emojiTabsSetAgainReplaceTheOldOnesAndTheFirstIsSelected() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tabs = FastSelectionTabView(activity)
        val items = listOf(SelectionItem(R.drawable.ic_fast_tab_emoji_24px), SelectionItem(R.drawable.ic_fast_tab_flag_24px))
        tabs.setSelectionItemList(items)
        // A second call with the same two items must leave two children, not four.
        tabs.setSelectionItemList(items)
        assertEquals(2, tabs.childCount)
        // Full alpha on the first tab marks it as selected.
        assertEquals(1f, tabs.getChildAt(0).alpha)
    }

    /**
     * Each pass drains the main looper first, so callbacks posted by background work run before
     * the condition is evaluated.
     */
    private fun idleUntil(condition: () -> Boolean): Boolean = StickerCatalogueTest.waitUntil {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }
}
