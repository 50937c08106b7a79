/*
 * Exercises the pack list on MainActivity against the real StickerDatabase. launch seeds packs
 * through the DAO and then waits until the view state lists the same number of items. Each test
 * acts through row views, the row's popup menu and dialogs. Results are checked both in the
 * database and on screen, and the tables are emptied after each test. Database calls go through db
 * so that they run on an IO thread, and waitFor polls while Room works.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db.StickerDatabase
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.StickerPackDetailActivity

@RunWith(RobolectricTestRunner::class)
class PackListTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use builds StickerDatabase(app) again and takes its DAO.
     */
    private val dao get() = StickerDatabase(app).stickerPackDao()

    /** Room refuses the main thread, which is the test's thread here. */
    private fun <T> db(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Idles the main looper until [done] holds; Room works on its own threads. */
    private fun waitFor(done: () -> Boolean) {
        // Polls up to 200 times, 10 ms apart, which is about two seconds.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        // Unlike the helpers in other tests, a timeout here fails the test at once.
        throw AssertionError("condition not reached")
    }

    /** The database is one per process: leave it empty for the next test. */
    @After
    fun emptyDatabase() = db { StickerDatabase(app).clearAllTables() }

    private fun launch(vararg packs: StickerPack): MainActivity {
        // The packs are inserted before the activity starts, so its first load already sees them.
        db { packs.forEach { dao.addStickerPack(it) } }
        val intent = Intent(app, MainActivity::class.java).putExtra("splashShowed", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // With no packs the wait is for an empty list, which also needs mainViewState to have been
        // set.
        waitFor { activity.binding.mainViewState?.items?.size == packs.size }
        return activity
    }

    private fun openMoreMenu(activity: MainActivity): View {
        // The row at position 0 must already be laid out; tapping its tray icon opens the pop-up
        // menu, read from the latest popup window.
        val row = activity.binding.stickerPackList.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.tray_icon).performClick()
        return shadowOf(app).latestPopupWindow.contentView
    }

    @Test
    fun createPackOpensItsDetail() {
        val activity = launch()
        // The create-pack view is visible because the list is empty.
        activity.findViewById<View>(R.id.create_pack_sticker).performClick()

        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        val packs = db { dao.selectAll() }
        // The first created pack is named My Sticker Pack 1.
        assertEquals(listOf("My Sticker Pack 1"), packs.map { it.name })
        assertEquals(StickerPackDetailActivity::class.java.name, started.component!!.className)
        assertEquals(packs[0].identifier, started.getStringExtra("${app.packageName}.EXTRA_STICKER_PACK_ID"))
        // After creating pack 1 the stored pack counter in the app's shared preferences reads 2.
        assertEquals(2, app.getSharedPreferences("lyrebird_sticker_maker_shared_preferences", Context.MODE_PRIVATE).getInt("key_num_of_sticker_pack", 0))
    }

    @Test
    fun rowCountsThePacksStickers() {
        // Stickers are stored for p1 before the pack exists, and the row still counts them: two
        // rows give the text 2 stickers.
        db { listOf(1, 2).forEach { StickerDatabase(app).stickerDao().addSticker(Sticker("s$it.webp", it).apply { packId = "p1" }) } }
        val activity = launch(StickerPack("p1", "Cats", "Me"))
        val row = activity.binding.stickerPackList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("2 stickers", row.findViewById<TextView>(R.id.pack_count_text).text.toString())
    }

    @Test
    fun renameRefusesEmptyNameThenSaves() {
        val activity = launch(StickerPack("p1", "Old", "Me"))
        // In the pop-up menu the view with id subtitle_text opens the rename dialog.
        openMoreMenu(activity).findViewById<View>(R.id.subtitle_text).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val name = dialog.findViewById<EditText>(R.id.sticker_pack_name_et)

        // An empty name shows the toast and leaves the dialog open, so the same dialog and field
        // are used again below.
        name.setText("")
        dialog.findViewById<View>(R.id.create_button).performClick()
        assertEquals(app.getString(R.string.sticker_pack_name_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        name.setText("Cats")
        dialog.findViewById<View>(R.id.create_button).performClick()
        // The new name must reach both the database and the row's text; either wait fails on its
        // own if it does not.
        waitFor { db { dao.selectAll() }.single().name == "Cats" }
        waitFor { activity.binding.stickerPackList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.pack_name_text)?.text == "Cats" }
    }

    @Test
    fun deleteOnlyAfterConfirm() {
        val activity = launch(StickerPack("p1", "Pack", "Me"))
        // In the pop-up menu the view with id title_text opens the delete confirmation.
        openMoreMenu(activity).findViewById<View>(R.id.title_text).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_NEGATIVE).performClick()
        // The negative button leaves the pack in place, which is read right away with no wait.
        assertEquals(1, db { dao.selectAll() }.size)

        // The menu is opened again, because the earlier choice closed it.
        openMoreMenu(activity).findViewById<View>(R.id.title_text).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        // Deletion must empty both the table and the view state before the empty layout is
        // checked.
        waitFor { db { dao.selectAll() }.isEmpty() && activity.binding.mainViewState?.items?.isEmpty() == true }
        // With no packs left, contentLayout is shown.
        assertEquals(View.VISIBLE, activity.binding.contentLayout.visibility)
    }
}
