package com.elvalia.selectionlib.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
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
import com.elvalia.selectionlib.ui.modify.ModifyFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerAdjustActivityTest {

    private lateinit var controller: ActivityController<StickerAdjustActivity>

    @Before
    fun setUp() {
        AppServices.start(RuntimeEnvironment.getApplication())
    }

    /** A red disc on white, written where a picked image would be. */
    private fun launchWithImage(): StickerAdjustActivity {
        val app = RuntimeEnvironment.getApplication()
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawCircle(150f, 100f, 60f, Paint().apply { color = Color.RED })
        }
        val file = File(app.cacheDir, "picked.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, StickerAdjustActivity::class.java).putExtra("image_path", file.path)
        controller = Robolectric.buildActivity(StickerAdjustActivity::class.java, intent).setup()
        val activity = controller.get()
        waitFor { cropFragment(activity).isSegmentationCompleted }
        return activity
    }

    private fun cropFragment(activity: StickerAdjustActivity) = activity.cropFragment as CropFragment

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
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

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

        waitFor { activity.isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val saved = File(result.resultIntent.data!!.path!!)
        assertTrue(saved.exists() && saved.length() > 0)
    }
}
