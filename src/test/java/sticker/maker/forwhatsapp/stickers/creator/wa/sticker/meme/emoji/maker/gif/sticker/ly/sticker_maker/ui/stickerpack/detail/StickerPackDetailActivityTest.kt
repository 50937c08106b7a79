/*
 * Drives StickerPackDetailActivity for one pack that holds a single sticker. The tests cover the
 * slot grid, deleting the sticker, resetting the tray image, adding a sticker from the gallery or
 * the camera through the editor, and sending the pack to WhatsApp. open seeds the database and
 * then starts the activity. Each later change is checked by polling the repository through read,
 * because the activity writes on background threads. Result intents are fed back with
 * receiveResult in the order the activity starts them: picker first, then editor.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db.StickerDatabase
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.repository.StickerRepository
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerPackDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The repository here shares the app's database with the activity, so rows written by either
     * side are visible to the other.
     */
    private val repository = StickerRepository(StickerDatabase(app))

    /** The database outlives a test, so each test has its own pack. */
    private val pid = java.util.UUID.randomUUID().toString()

    /**
     * The pack and the sticker must exist before the activity starts, because it loads them by the
     * id passed in the intent extra.
     */
    private fun open(): StickerPackDetailActivity {
        runBlocking {
            repository.database.stickerPackDao().addStickerPack(StickerPack(pid, "Cats", "me", "tray.png"))
            repository.database.stickerDao().addSticker(Sticker("s1.webp", 1).apply { packId = pid })
        }
        val intent = Intent(app, StickerPackDetailActivity::class.java)
            .putExtra(StickerPackDetailActivity.EXTRA_STICKER_PACK_ID, pid)
        val activity = Robolectric.buildActivity(StickerPackDetailActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /** Lets the database threads and the main looper run until [done] holds. */
    private fun idle(done: () -> Boolean = { false }) {
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Each call gets a fresh single-thread executor and waits for the result, so the repository is
     * never read on the test's main thread.
     */
    private fun <T> read(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * The view holder must already be laid out; a position off screen gives null and the !! fails.
     */
    private fun slot(activity: StickerPackDetailActivity, position: Int) =
        activity.binding.stickersList.findViewHolderForAdapterPosition(position)!!

    /**
     * Only AlertDialog exposes getButton, so the latest dialog is assumed to be a confirmation
     * AlertDialog.
     */
    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Taps the empty slot 2, then [source] on the image source sheet; returns the intent started. */
    private fun pickFor(activity: StickerPackDetailActivity, source: Int): Intent {
        // Slot 2 is the first empty slot after the stored sticker at position 1, so tapping it
        // starts an add and not an edit.
        slot(activity, 2).itemView.performClick()
        idle()
        // The image source sheet is found by the tag image_source; requireView fails if the sheet
        // has not been created yet, which is why idle runs first.
        val sheet = activity.supportFragmentManager.findFragmentByTag("image_source") as DialogFragment
        sheet.requireView().findViewById<android.view.View>(source).performClick()
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /**
     * Writes a solid red PNG of the given size into the cache directory, to serve as a picked or
     * edited image.
     */
    private fun png(name: String, width: Int = 64, height: Int = 64): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        return File(app.cacheDir, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Test
    fun showsPackNameAndSlots() {
        val activity = open()
        assertEquals("Cats", activity.binding.packNameText.text.toString())
        // The list holds the tray at position 0, the stored sticker at 1 and empty slots up to 31
        // items in total.
        assertEquals(31, activity.binding.stickersList.adapter!!.itemCount)
    }

    @Test
    fun deletesStickerAfterConfirm() {
        val activity = open()
        // Tapping a filled slot asks for confirmation; the delete happens only after
        // confirmLatestDialog.
        slot(activity, 1).itemView.performClick()
        confirmLatestDialog()
        idle { read { repository.getStickers(pid) }.isEmpty() }

        assertTrue(read { repository.getStickers(pid) }.isEmpty())
        // A removed sticker also raises the pack's image_data_version, which is expected to read 2
        // after this one change.
        assertEquals(2, read { repository.getPack(pid) }!!.image_data_version)
    }

    @Test
    fun longPressOnTrayResetsIt() {
        // Slot 0 is the tray holder, and a long press on its thumbnail container starts the reset.
        val activity = open()
        (slot(activity, 0) as StickerAdapter.FirstItemViewHolder).binding.thumbnailContainer.performLongClick()
        confirmLatestDialog()
        // Resetting sets trayImageFile to an empty string and raises image_data_version in the
        // same way a delete does.
        idle { read { repository.getPack(pid) }!!.trayImageFile == "" }

        val pack = read { repository.getPack(pid) }!!
        assertEquals("", pack.trayImageFile)
        assertEquals(2, pack.image_data_version)
    }

    @Test
    fun pickedImageGoesToEditorAndEditedFileBecomesSticker() {
        val activity = open()
        val pick = pickFor(activity, R.id.open_gallery)
        // The gallery source uses ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)

        // The picked file is not stored directly; the activity first copies it to a path it hands
        // to the editor.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png("photo.png"))))
        idle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val editor = shadowOf(activity).nextStartedActivityForResult.intent
        // The editor is named by class name in another library, so only its component name is
        // compared.
        assertEquals("com.elvalia.selectionlib.ui.StickerAdjustActivity", editor.component!!.className)
        assertTrue(File(editor.getStringExtra("image_path")!!).length() > 0)

        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png("edited.png"))))
        idle { read { repository.getStickers(pid) }.size == 2 }
        // The new sticker takes the tapped slot's position 2, and its file is written under
        // filesDir/<pack id>.
        val added = read { repository.getStickers(pid) }.single { it.position == 2 }
        assertTrue(File(File(app.filesDir, pid), added.imageFileName).length() > 0)
    }

    @Test
    fun cameraPhotoGoesToEditorAndWideCutKeepsItsProportions() {
        val activity = open()
        val camera = pickFor(activity, R.id.open_camera)
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.action)

        val photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // The camera result carries a bitmap in the data extra instead of a file URI.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", photo))
        idle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val editor = shadowOf(activity).nextStartedActivityForResult.intent
        val sent = android.graphics.BitmapFactory.decodeFile(editor.getStringExtra("image_path"))
        // The 30x20 camera bitmap reaches the editor with the same size, so nothing is cropped or
        // scaled on the way.
        assertEquals(listOf(30, 20), listOf(sent.width, sent.height))

        // The edited image is 200x100, twice as wide as it is tall.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png("wide.png", 200, 100))))
        idle { read { repository.getStickers(pid) }.size == 2 }
        val added = read { repository.getStickers(pid) }.single { it.position == 2 }
        val saved = android.graphics.BitmapFactory.decodeFile(File(File(app.filesDir, pid), added.imageFileName).path)
        // Every saved sticker is 512x512. Here 200x100 scales by 512/200 = 2.56 to 512x256, and
        // that band is centred at rows 128 to 384.
        assertEquals(listOf(512, 512), listOf(saved.width, saved.height))
        // 200x100 fits as 512x256 in the middle: transparent above and below, the cut across.
        assertEquals(0, Color.alpha(saved.getPixel(256, 100)))
        assertEquals(255, Color.alpha(saved.getPixel(256, 256)))
        assertEquals(255, Color.alpha(saved.getPixel(2, 256)))
    }

    @Test
    fun addToWhatsAppSendsPackToWhatsApp() {
        val activity = open()
        // Off a device WhatsApp's whitelist provider is absent, so the pack is not in WhatsApp yet.
        assertEquals(app.getString(R.string.add_to_whatsapp), activity.binding.nameText.text.toString())
        // Tapping the name text sends the pack id and this app's provider authority with
        // WhatsApp's enable-pack action.
        activity.binding.nameText.performClick()
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.action)
        assertEquals(pid, intent.getStringExtra("sticker_pack_id"))
        assertEquals(app.packageName + ".stickercontentprovider", intent.getStringExtra("sticker_pack_authority"))
    }

    @Test
    fun withoutWhatsAppAddingShowsUpdatePrompt() {
        val activity = open()
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents
        // nothing resolves, so the activity takes its no-WhatsApp branch.
        shadowOf(app).checkActivities(true)
        activity.binding.nameText.performClick()
        assertEquals(app.getString(R.string.add_pack_fail_prompt_update_whatsapp), ShadowToast.getTextOfLatestToast())
    }
}
