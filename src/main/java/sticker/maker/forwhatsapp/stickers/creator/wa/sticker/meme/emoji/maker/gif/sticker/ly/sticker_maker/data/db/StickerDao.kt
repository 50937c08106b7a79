/*
 * Room data-access contract for single stickers, looked up by id, and for a pack's stickers,
 * looked up by packId.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db

import androidx.lifecycle.LiveData

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker

/**
 * Methods taking a continuation suspend. getStickerById, selectAllById and the LiveData query
 * return their results directly without one.
 */
interface StickerDao {
    suspend fun addSticker(sticker: Sticker)

    suspend fun deleteSticker(sticker: Sticker)

    /**
     * Blocks the caller; the result is null when no sticker has this id.
     */
    fun getStickerById(id: Int): Sticker?

    fun getStickersByPackId(packId: String): LiveData<List<Sticker>>

    /**
     * Blocking twin of getStickersByPackId, for callers that need one list right away.
     */
    fun selectAllById(packId: String): List<Sticker>

    suspend fun updateSticker(sticker: Sticker)
}
