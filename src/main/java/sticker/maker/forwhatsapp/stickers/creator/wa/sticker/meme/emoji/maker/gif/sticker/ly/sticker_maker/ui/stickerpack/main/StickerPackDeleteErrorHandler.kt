package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

// Completion of the delete job is ignored, with or without an error.
object StickerPackDeleteErrorHandler : (Throwable?) -> Unit {
    /**
     * A cancellation also arrives here and is dropped too.
     */
    override fun invoke(it: Throwable?) {

    }
}
