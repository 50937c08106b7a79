/*
 * Makes sure a folder named by the pack's identifier exists under the app's files directory, then
 * adds the pack through the DAO.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

import android.content.Context
import java.io.File

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack

suspend fun StickerPackHomeViewModel.insertStickerPack(stickerPack: StickerPack, context: Context) {
    val stickerPackFolder = File(context.filesDir, stickerPack.identifier)
    if (!stickerPackFolder.exists()) {
        stickerPackFolder.mkdirs()
    }
    // Runs after the folder step, so the folder exists before the row is added.
    repository.database.stickerPackDao().addStickerPack(stickerPack)
}
