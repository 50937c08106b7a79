package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

/**
 * How the ads consent flow ended.
 */
sealed class ConsentResult {
    /** The flow is over; [isError] is true when it ended with an error. */
    data class Completed(val isError: Boolean) : ConsentResult()
}
