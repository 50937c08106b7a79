/*
 * Checks that StickerViewCreator turns each kind of picked sticker into its own child view on a
 * StickerFrameLayout canvas. One bundled drawable sticker and one GIF copied into the app's files
 * directory are added in turn. After each add the test waits for the canvas child count to rise.
 * It then reads the children back by index, so their order must follow the order of the calls.
 */
package net.elvalia.stickerkeyboardlib

import android.app.Application
import android.os.Looper
import app.drawables.DrawableIds
import com.elvalia.gif.GifImageView
import com.elvalia.sticker.StickerFrameLayout
import com.elvalia.sticker.StickerView
import com.elvalia.stickerlibdata.StickerCatalogueTest
import com.elvalia.stickerlibdata.data.asset.model.AssetSticker
import com.elvalia.stickerlibdata.data.db.collection.LocalSticker
import net.elvalia.stickerkeyboardlib.util.StickerViewCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A picked sticker on the canvas: a bundled PNG as a sticker view, a downloaded GIF as a GIF view. */
@RunWith(RobolectricTestRunner::class)
class StickerViewCreatorTest {
    private val application: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aBundledPngBecomesAStickerViewAndADownloadedGifAGifView() {
        val canvas = StickerFrameLayout(application)
        val creator = StickerViewCreator(application)
        val gif = File(application.filesDir, "party_dance.gif")
        // The GIF is copied from a path relative to the test's working directory into filesDir,
        // and the LocalSticker is given that copy's path.
        File("stubs/server/stickerkeyboard/v2/files/party/party_dance.gif").copyTo(gif)

        creator.addSticker(AssetSticker("emojis_face_sticker_1", DrawableIds.emojis_face_sticker_1), canvas)
        // The child count is polled instead of read at once, because the sticker view appears only
        // after main-looper work has run.
        assertTrue(idleUntil { canvas.childCount == 1 })
        creator.addSticker(LocalSticker("http://localhost/party_dance.gif", gif.path), canvas)
        assertTrue(idleUntil { canvas.childCount == 2 })

        // Index 0 is the drawable sticker, since it was added first; it must be a plain
        // StickerView and carry the same drawable id it was given.
        val png = canvas.getChildAt(0) as StickerView
        assertFalse(png is GifImageView)
        assertEquals(DrawableIds.emojis_face_sticker_1, png.stickerData.resId)
        // This app is a photo app (no VIDEO app type), so the GIF shows its first frame.
        val gifView = canvas.getChildAt(1) as GifImageView
        assertEquals(gif.path, gifView.stickerData.path)
        // A width of 64 shows that a decoded first-frame bitmap is present on the GIF view.
        assertEquals(64, gifView.stickerBitmap!!.width)
    }

    /**
     * Delegates the polling and its time limit to StickerCatalogueTest.waitUntil; each poll first
     * drains the main looper and then checks the condition.
     */
    private fun idleUntil(condition: () -> Boolean): Boolean = StickerCatalogueTest.waitUntil {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }
}
