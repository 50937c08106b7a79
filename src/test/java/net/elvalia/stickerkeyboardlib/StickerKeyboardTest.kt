/*
 * Goes through the editor in StickerAdjustActivity: a white 300x200 PNG is written and passed as
 * image_path, and the crop screen waits for segmentation. A rectangle is then dragged, and cancel
 * leads on to the modify screen, whose tool button opens the sticker keyboard. The test checks the
 * keyboard's tabs, taps a sticker onto the canvas, opens and leaves the market, then saves. It
 * expects RESULT_OK and a non-empty output file. Every wait goes through idleUntil, which runs the
 * main looper inside each poll.
 */
package net.elvalia.stickerkeyboardlib

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.adlib.AppServices
import com.elvalia.selectionlib.ui.StickerAdjustActivity
import com.elvalia.selectionlib.ui.crop.CropFragment
import com.elvalia.selectionlib.ui.modify.ModifyFragment
import com.elvalia.sticker.StickerView
import com.elvalia.stickerlibdata.StickerCatalogueTest
import com.google.android.material.tabs.TabLayout
import localserver.CatalogueServer
import net.elvalia.marketlibrary.ui.MainMarketFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The editor's emoji button opens the keyboard: bundled and served tabs; a tapped sticker goes on the canvas, stays there when the keyboard's market is left, and goes into the saved sticker. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerKeyboardTest {
    private val server = CatalogueServer(File("stubs/server")).start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun keyboardShowsBundledAndServedCategoriesAndATappedStickerIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        // Services start, then the catalogue reset runs, and both finish before the activity is
        // built, so the keyboard reads from this server.
        AppServices.start(app)
        StickerCatalogueTest.resetCatalogue(server.apiUrl)
        val picked = File(app.cacheDir, "picked.png")
        val image = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(Color.WHITE) }
        picked.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(StickerAdjustActivity::class.java,
            Intent(app, StickerAdjustActivity::class.java).putExtra("image_path", picked.path)).setup().get()
        assertTrue(idleUntil { (activity.cropFragment as CropFragment).isSegmentationCompleted })
        // Clicked only once segmentation has finished, as the wait above makes sure.
        activity.findViewById<View>(com.elvalia.selectionlib.R.id.rect_layout).performClick()
        val cropView = (activity.cropFragment as CropFragment).binding.cropView
        // Drags from 20%/80% to 80%/20% of the view. For example, a 1000x500 view goes from
        // (200,400) through (500,250) to (800,100).
        drag(cropView, cropView.width * 0.2f, cropView.height * 0.8f, cropView.width * 0.8f, cropView.height * 0.2f)
        activity.findViewById<View>(com.elvalia.selectionlib.R.id.btn_cancel).performClick()
        // Cancel leads on to the modify screen, so the test waits until that fragment has a view.
        assertTrue(idleUntil { activity.modifyFragment?.view != null })
        val modify = activity.modifyFragment as ModifyFragment

        modify.binding.toolContainer.performClick()

        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Bundled 1-6 and the served "Party" (7), which the catalogue stored.
        assertTrue(idleUntil { tabs.tabCount == 7 })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewStickerCollection)
        // The list is laid out again in every poll, so a row bound after the data arrives is
        // found.
        assertTrue(idleUntil { list.layout(0, 0, 1080, 1200); list.findViewHolderForAdapterPosition(1) != null })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val canvas = modify.binding.stickerFrame
        // Tapping the row adds exactly one child to the sticker frame.
        assertTrue(idleUntil { canvas.childCount == 1 })
        assertTrue(canvas.getChildAt(0) is StickerView)
        // The keyboard's market closes on back, the edit kept
        activity.findViewById<View>(R.id.market).performClick()
        assertTrue(idleUntil { activity.supportFragmentManager.fragments.any { it is MainMarketFragment } })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { activity.supportFragmentManager.fragments.none { it is MainMarketFragment } })
        // Leaving the market must not remove the sticker that was already on the canvas.
        assertEquals(1, canvas.childCount)

        activity.findViewById<View>(R.id.imageViewDone).performClick()
        activity.findViewById<View>(com.elvalia.selectionlib.R.id.menu_save).performClick()
        // Save finishes the activity; the result code and data are read only after that.
        assertTrue(idleUntil { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result's data path must point at a file with content.
        assertTrue(File(shadowOf(activity).resultIntent.data!!.path!!).length() > 0)
    }

    private fun drag(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        // Sends DOWN, a single MOVE at the midpoint, then UP, each with the current uptime as both
        // its down time and its event time.
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, x0, y0), Triple(MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2), Triple(MotionEvent.ACTION_UP, x1, y1))) {
            val time = SystemClock.uptimeMillis()
            // obtain takes the event from a pool, so each event is recycled once it has been
            // dispatched.
            MotionEvent.obtain(time, time, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        }
    }

    private fun idleUntil(condition: () -> Boolean): Boolean = StickerCatalogueTest.waitUntil {
        // Pending main-looper work runs before every check, because the screens update on that
        // looper.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }
}
