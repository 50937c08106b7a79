/*
 * Reads sticker packs and their stickers from the database through its pack and sticker DAOs. Each
 * method runs its query on the IO dispatcher and then blocks the calling thread until the result
 * arrives, so callers get plain values instead of coroutines. No state is kept besides the
 * database, and the calls need no particular order.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db.StickerDatabase
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack

class StickerRepository(val database: StickerDatabase) {

    fun getPack(identifier: String): StickerPack? {
        val deferredResult = GlobalScope.async(Dispatchers.IO) {
            database.stickerPackDao().select(identifier)
        }
        // runBlocking holds the caller until the IO query finishes, and await rethrows any
        // exception the query raised.
        return runBlocking { deferredResult.await() }
    }

    fun getAllPacks(): List<StickerPack> {
        val deferredResult = GlobalScope.async(Dispatchers.IO) {
            database.stickerPackDao().selectAll()
        }
        return runBlocking { deferredResult.await() }
    }

    fun getStickers(identifier: String): List<Sticker> {
        val deferredResult = GlobalScope.async(Dispatchers.IO) {
            database.stickerDao().selectAllById(identifier)
        }
        return runBlocking { deferredResult.await() }
    }
}
