/*
 * Fills the saved-sticker directory on external storage and opens StickerLibraryActivity over it.
 * The first test checks that only image files are listed and that a tap finishes the activity with
 * the tapped file's path. The second test checks that an empty directory cancels the activity and
 * shows a toast. Listing runs off the main thread, so the test idles the looper before reading the
 * adapter.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerlibrary

import android.app.Activity
import android.os.Environment
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerLibraryActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The folder name comes from a string resource and is resolved against external storage, so
     * the test uses the same directory as the activity.
     */
    private val dir = File(Environment.getExternalStorageDirectory(), app.getString(R.string.whatsapp_sticker_directory))

    /**
     * Polls at most 40 times, 50 ms apart, which is about two seconds. It returns quietly when
     * time runs out, and the assertions that follow then report the failure.
     */
    private fun idle(done: () -> Boolean) {
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun tapReturnsThePathOfASavedSticker() {
        dir.mkdirs()
        File(dir, "a.webp").writeBytes(byteArrayOf(1))
        File(dir, "b.gif").writeBytes(byteArrayOf(1))
        File(dir, "notes.txt").writeBytes(byteArrayOf(1))
        val activity = Robolectric.buildActivity(StickerLibraryActivity::class.java).setup().get()
        idle { activity.adapter.itemCount > 0 }

        // notes.txt is left out, so only the webp and the gif are counted.
        assertEquals(2, activity.adapter.itemCount)
        // Position 0 holds b.gif in the activity's ordering, so that is the path expected in the
        // result.
        activity.binding.stickerList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(File(dir, "b.gif").path, shadowOf(activity).resultIntent.getStringExtra("image_path"))
    }

    @Test
    fun emptyStickerDirectoryCancelsWithToast() {
        // Deleting the directory first guarantees it is empty, whatever earlier tests left in it.
        dir.deleteRecursively()
        dir.mkdirs()
        val activity = Robolectric.buildActivity(StickerLibraryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(app.getString(R.string.saved_stickers), ShadowToast.getTextOfLatestToast())
    }
}
