package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

// Runs when the insert job completes, with or without an error.
class StickerPackInsertFailureHandler(private val completed: () -> Unit) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {

        // completed runs on success, failure or cancellation alike. The throwable is not passed
        // on.
        completed()
    }

}
