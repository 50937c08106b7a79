/*
 * Queries StickerContentProvider through the content resolver the way WhatsApp would, using
 * content URIs under the app's own authority. The first test sets up a pack in the same way the
 * pack list does, adds a sticker row and writes its file. It then reads pack metadata, the sticker
 * list, a MIME type and the file bytes. The other tests cover a pack created after the provider
 * started, and a pack id that does not exist. File opens and late type lookups go through offMain.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.provider

import android.content.Context
import android.net.Uri

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db.StickerDatabase
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.repository.StickerRepository
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.StickerPackHomeViewModel
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.insertStickerPack
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class StickerContentProviderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This must match the authority the provider is registered with; the add-to-WhatsApp test in
     * the detail screen expects the same suffix.
     */
    private val authority = context.packageName + ".stickercontentprovider"

    private fun uri(path: String) = Uri.parse("content://$authority/$path")

    /** Runs off the main thread, as WhatsApp's calls arrive on a binder thread. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun whatsAppReadsPackStickersAndFiles() {
        val repository = StickerRepository(StickerDatabase(context))
        runBlocking {
            // As the pack list creates a pack: its folder, then its row.
            StickerPackHomeViewModel(repository).insertStickerPack(StickerPack("p1", "Cats", "me", "tray.png"), context)
            // Position 1 gives the pack a single sticker; that lone sticker is what the padded
            // count below starts from.
            repository.database.stickerDao().addSticker(Sticker("s1.webp", 1).apply { packId = "p1" })
        }
        File(context.filesDir, "p1/s1.webp").writeBytes(byteArrayOf(1, 2, 3))
        // The provider is registered only after the data exists; the second test covers the
        // reverse order.
        Robolectric.setupContentProvider(StickerContentProvider::class.java, authority)

        context.contentResolver.query(uri("metadata/p1"), null, null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("Cats", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
        }
        // The database can outlive a test, so the list of all packs is only required to include at
        // least this one.
        context.contentResolver.query(uri("metadata"), null, null, null, null)!!.use { assertTrue(it.count >= 1) }
        // One sticker is padded to the three WhatsApp asks for.
        context.contentResolver.query(uri("stickers/p1"), null, null, null, null)!!.use {
            // The provider pads the one stored sticker to three rows.
            assertEquals(3, it.count)
        }
        assertEquals("image/webp", context.contentResolver.getType(uri("stickers_asset/p1/s1.webp")))
        // The file is opened on a worker thread and its stream fully read there; the written bytes
        // 1, 2, 3 must come back unchanged.
        val bytes = offMain {
            context.contentResolver.openAssetFileDescriptor(uri("stickers_asset/p1/s1.webp"), "r")!!
                .createInputStream().use { it.readBytes() }
        }
        assertArrayEquals(byteArrayOf(1, 2, 3), bytes)
    }

    @Test
    fun packMadeAfterTheProviderStartedHasItsAssetTypes() {
        // The provider starts before the pack exists, so the type answers below cannot come from
        // data the provider read at startup.
        Robolectric.setupContentProvider(StickerContentProvider::class.java, authority)
        val repository = StickerRepository(StickerDatabase(context))
        runBlocking {
            StickerPackHomeViewModel(repository).insertStickerPack(StickerPack("late", "Dogs", "me", "tray.png"), context)
            repository.database.stickerDao().addSticker(Sticker("s9.webp", 1).apply { packId = "late" })
        }

        // The tray file name gives image/png and the sticker file name gives image/webp, both for
        // the pack added after startup.
        assertEquals("image/png", offMain { context.contentResolver.getType(uri("stickers_asset/late/tray.png")) })
        assertEquals("image/webp", offMain { context.contentResolver.getType(uri("stickers_asset/late/s9.webp")) })
    }

    @Test
    fun unknownPackGivesNoRowsAndNoFile() {
        val provider = Robolectric.setupContentProvider(StickerContentProvider::class.java, authority)

        context.contentResolver.query(uri("metadata/nope"), null, null, null, null)!!.use {
            assertEquals(0, it.count)
        }
        // openAssetFile is called on the provider instance directly; for an unknown pack it
        // returns null instead of a descriptor.
        assertNull(offMain { provider.openAssetFile(uri("stickers_asset/nope/s.webp"), "r") })
    }
}
