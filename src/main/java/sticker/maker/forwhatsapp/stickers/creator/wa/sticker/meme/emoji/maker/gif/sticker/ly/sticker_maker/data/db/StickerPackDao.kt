/*
 * Contract that StickerPackDao_Impl fulfils for tb_sticker_pack: suspending writes, observable
 * reads (Flow and LiveData) and two one-shot lookups.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db

import androidx.lifecycle.LiveData

import kotlinx.coroutines.flow.Flow

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack

/**
 * select suspends and yields one pack. selectAll returns its list directly, with no continuation,
 * and blocks its caller.
 */
interface StickerPackDao {
    suspend fun addStickerPack(stickerPack: StickerPack)

    suspend fun deleteStickerPack(stickerPack: StickerPack)

    /**
     * The implementation re-emits on every tb_sticker_pack change, with the newest createdDate
     * first.
     */
    fun getAllStickerPacks(): Flow<List<StickerPack>>

    /**
     * The implementation emits null while no pack has the identifier.
     */
    fun getStickerPackByIdentifier(identifier: String): LiveData<StickerPack>

    /**
     * The implementation writes version straight into image_data_version.
     */
    suspend fun incrementDataVersion(identifier: String, version: Int)

    suspend fun select(identifier: String): StickerPack?

    fun selectAll(): List<StickerPack>

    suspend fun updateStickerPack(stickerPack: StickerPack)
}
