/*
 * Drives StickerAdjustActivity end to end with native graphics, so pixel counts and getPixel
 * reflect real drawing. A 300×200 white bitmap with a red disc is written to the cache directory
 * and passed as "image_path". The tests wait for CropFragment's segmentation and crop a rectangle
 * to reach ModifyFragment. From there they cover masks, erasing with undo and redo, added text,
 * fonts downloaded during the edit, saving to a result file, and the discard sheet on back.
 * waitFor polls the main looper, because segmentation and fragment switches finish asynchronously.
 */
package com.elvalia.selectionlib.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.elvalia.adlib.AppServices
import com.elvalia.selectionlib.R
import com.elvalia.selectionlib.ui.crop.CropFragment
import com.elvalia.selectionlib.ui.crop.CropView
import com.elvalia.dialogslib.actionbottomsheet.ActionBottomSheetDialog
import com.elvalia.selectionlib.ui.modify.ModifyFragment
import com.elvalia.selectionlib.ui.modify.text.AddTextControllerView
import com.elvalia.android_core.data.Status
import com.elvalia.selectionlib.data.font.FontProvider
import fonts.download.FontDownloadManager
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit
import localserver.LocalFileServer
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R as AppR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerAdjustActivityTest {

    @Before
    fun setUp() {
        AppServices.start(RuntimeEnvironment.getApplication())
    }

    /** A red disc on white, written where a picked image would be. */
    private fun launchWithImage(): StickerAdjustActivity {
        val app = RuntimeEnvironment.getApplication()
        // The disc has radius 60 at the centre, so it covers about 3.14 × 60² ≈ 11310 of the 60000
        // pixels, well under the half-image bound the smart-mask check uses.
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawCircle(150f, 100f, 60f, Paint().apply { color = Color.RED })
        }
        val file = File(app.cacheDir, "picked.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, StickerAdjustActivity::class.java).putExtra("image_path", file.path)
        val activity = Robolectric.buildActivity(StickerAdjustActivity::class.java, intent).setup().get()
        // Segmentation must finish before the crop tools respond to touches.
        waitFor { cropFragment(activity).isSegmentationCompleted }
        return activity
    }

    private fun cropFragment(activity: StickerAdjustActivity) = activity.cropFragment as CropFragment

    /**
     * Up to 200 rounds of draining the main looper with 25 ms sleeps, about 5 s, before "condition
     * not met" is thrown.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        // Events are obtained from a pool, so each one is recycled once it has been dispatched.
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /**
     * Selects the rectangle tool and drags from 20 % across and 80 % down, through the centre, to
     * 80 % across and 20 % down, covering the middle of the view. Clicking btn_cancel then leads
     * on to the modify screen, as the wait for its view shows.
     */
    private fun cropRectangle(activity: StickerAdjustActivity) {
        activity.findViewById<View>(R.id.rect_layout).performClick()
        val cropView: CropView = cropFragment(activity).binding.cropView
        val w = cropView.width.toFloat()
        val h = cropView.height.toFloat()
        touch(cropView, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.8f)
        touch(cropView, MotionEvent.ACTION_MOVE, w * 0.5f, h * 0.5f)
        touch(cropView, MotionEvent.ACTION_UP, w * 0.8f, h * 0.2f)
        activity.findViewById<View>(R.id.btn_cancel).performClick()
        waitFor { activity.modifyFragment?.view != null }
    }

    @Test
    fun cropWithRectangleThenSaveReturnsTheStickerFile() {
        val activity = launchWithImage()
        assertEquals(View.VISIBLE, cropFragment(activity).binding.cropView.visibility)

        cropRectangle(activity)
        val modify = activity.modifyFragment as ModifyFragment
        assertNotNull(modify.initialBitmap)
        activity.findViewById<View>(R.id.menu_save).performClick()

        // Saving finishes the activity with RESULT_OK and a file URI as the result data.
        waitFor { activity.isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val saved = File(result.resultIntent.data!!.path!!)
        assertTrue(saved.exists() && saved.length() > 0)
    }

    /**
     * Counts pixels whose alpha byte is above 127: for example, alpha 0x80 (128) counts and 0x7F
     * does not. A null bitmap counts 0.
     */
    private fun opaquePixels(bitmap: Bitmap?): Int {
        bitmap ?: return 0
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count { (it ushr 24) > 127 }
    }

    @Test
    fun eachSelectionModeGivesAMask() {
        val activity = launchWithImage()
        val cropView = cropFragment(activity).binding.cropView
        val w = cropView.width.toFloat()
        val h = cropView.height.toFloat()
        fun maskAfter(button: Int, vararg points: Pair<Float, Float>): Int {
            // The view is reset to the original bitmap before each mode, so one mode's mask does
            // not carry over into the next.
            cropView.setImageBitmap(cropView.originalBitmap!!)
            activity.findViewById<View>(button).performClick()
            points.forEachIndexed { i, (x, y) ->
                val action = when (i) {
                    0 -> MotionEvent.ACTION_DOWN
                    points.lastIndex -> MotionEvent.ACTION_UP
                    else -> MotionEvent.ACTION_MOVE
                }
                touch(cropView, action, x * w, y * h)
            }
            return opaquePixels(cropView.drawBitmap)
        }
        // The subject of the picked image is the red disc the segmentation finds.
        val smart = maskAfter(R.id.smart_layout)
        // The mask must be non-empty but under 30000 pixels, half of 300 × 200, so it picks out
        // the disc and not the whole image.
        assertTrue(smart in 1 until 300 * 200 / 2)
        assertTrue(maskAfter(R.id.rect_layout, 0.3f to 0.7f, 0.5f to 0.5f, 0.7f to 0.3f) > 0)
        assertTrue(maskAfter(R.id.ellipse, 0.3f to 0.7f, 0.5f to 0.5f, 0.7f to 0.3f) > 0)
        // Freehand traces a closed square through the four corners at 30 % and 70 %.
        assertTrue(maskAfter(R.id.freehand_layout, 0.3f to 0.3f, 0.7f to 0.3f, 0.7f to 0.7f, 0.3f to 0.7f) > 0)
    }

    @Test
    fun adjustEraseUndoRedoThenSaveKeepsThePhotoClearWhereErased() {
        val activity = launchWithImage()
        cropRectangle(activity)
        val modify = activity.modifyFragment as ModifyFragment
        activity.findViewById<View>(R.id.adjust).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val modifyView = modify.binding.modifyView
        val before = opaquePixels(modifyView.result)
        val w = modifyView.width.toFloat()
        val h = modifyView.height.toFloat()
        // A horizontal stroke at half height, from 20 % to 80 % of the width, erases across the
        // middle of the result.
        touch(modifyView, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f)
        touch(modifyView, MotionEvent.ACTION_MOVE, w * 0.5f, h * 0.5f)
        touch(modifyView, MotionEvent.ACTION_UP, w * 0.8f, h * 0.5f)
        val erased = opaquePixels(modifyView.result)
        assertTrue(erased < before)

        modify.binding.doneButton.performClick() // undo
        // Undo and redo must restore the exact opaque counts from before and after the erase.
        assertEquals(before, opaquePixels(modifyView.result))
        modify.binding.saveButton.performClick() // redo
        assertEquals(erased, opaquePixels(modifyView.result))

        activity.findViewById<View>(R.id.menu_save).performClick() // apply the adjust
        activity.findViewById<View>(R.id.menu_save).performClick() // save the sticker
        waitFor { activity.isFinishing }
        val saved = BitmapFactory.decodeFile(shadowOf(activity).resultIntent.data!!.path)
        // The stroke ran through the vertical middle, so the centre pixel is cleared. A point a
        // quarter of the way down lies above the stroke and still shows the disc's red.
        assertEquals(Color.TRANSPARENT, saved.getPixel(saved.width / 2, saved.height / 2))
        assertEquals(Color.RED, saved.getPixel(saved.width / 2, saved.height / 4))
    }

    @Test
    fun addedTextIsDrawnIntoTheResult() {
        val activity = launchWithImage()
        cropRectangle(activity)
        val modify = activity.modifyFragment as ModifyFragment
        val resultView = modify.binding.resultView
        // A snapshot taken before any text, so the comparison below proves the text changed the
        // rendered pixels.
        val plain = resultView.getResult()!!

        activity.findViewById<View>(R.id.text).performClick()
        val editor = activity.findViewById<AddTextControllerView>(R.id.addTextControllerView)
        assertEquals(View.VISIBLE, editor.visibility)
        editor.binding.editTextNewText.setText("Hello")
        editor.binding.doneButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, resultView.numberOfTexts)
        assertFalse(plain.sameAs(resultView.getResult()))
    }

    @Test
    fun fontsDownloadedDuringTheEditAreOfferedInItsTextPanel() {
        val app = RuntimeEnvironment.getApplication()
        val manager = FontDownloadManager.getInstance(app)
        // No font downloaded yet when the modify screen is built
        manager.repository.typefaceCache.let { synchronized(it) { it.typefaces.clear() } }
        val activity = launchWithImage()
        cropRectangle(activity)

        // The server starts only after the modify screen exists, so the font arrives during the
        // edit.
        val server = LocalFileServer(port = URI(app.getString(AppR.string.market_font_list_url)).port)
        server.start()
        try {
            val pack = manager.repository.fetchMarketObservable().filter { it.status == Status.SUCCESS }
                .timeout(20, TimeUnit.SECONDS).blockingFirst().data!!.first { it.marketGroupId == "script_pack" }
            // The served font; the other comes through the main looper
            manager.downloadFonts(pack.fontItemList.filter { it.fontId == "lycian" })
                .timeout(20, TimeUnit.SECONDS).blockingLast()
        } finally {
            server.stop()
        }

        activity.findViewById<View>(R.id.text).performClick()
        val editor = activity.findViewById<AddTextControllerView>(R.id.addTextControllerView)
        val fonts = editor.binding.fontAdapter!!
        // The downloaded font must now be present in the text panel's adapter for its position to
        // be selected.
        fonts.selectPosition(fonts.fonts.indexOfFirst { it.id == "lycian" })
        editor.binding.editTextNewText.setText("Hello")
        editor.binding.doneButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val text = (activity.modifyFragment as ModifyFragment).binding.resultView.textController.textModels.single()
        // The text model's typeface must match what FontProvider loads for "lycian".
        assertEquals(FontProvider.loadTypeface(app, "lycian"), text.viewState.fontItem!!.typeFace)
    }

    @Test
    fun backAsksBeforeItDiscards() {
        val activity = launchWithImage()
        // Back goes through the dispatcher, so the activity's registered back handling runs and
        // shows the discard sheet under "SelectionLibDiscardDialog" instead of finishing.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("SelectionLibDiscardDialog")
        assertTrue(sheet is ActionBottomSheetDialog)
        assertFalse(activity.isFinishing)

        // The primary button confirms the discard, and only then does the activity finish.
        sheet!!.requireView().findViewById<View>(com.elvalia.dialogslib.R.id.primary_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backAsksAlsoWhenTheImageCouldNotBeRead() {
        val app = RuntimeEnvironment.getApplication()
        // The file is never written, so the image cannot be read; back must still ask before
        // discarding.
        val intent = Intent(app, StickerAdjustActivity::class.java).putExtra("image_path", File(app.cacheDir, "gone.png").path)
        val activity = Robolectric.buildActivity(StickerAdjustActivity::class.java, intent).setup().get()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("SelectionLibDiscardDialog") is ActionBottomSheetDialog)
    }
}
