/*
 * Click handler that passes the pack's current whitelist flag to updateWhitelist, using false when
 * the view state or its pack is null.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail

import android.view.View

class WhitelistClickListener(private val activity: StickerPackDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val isWhitelisted = activity.binding.viewState?.pack?.isWhitelisted ?: false
        activity.updateWhitelist(isWhitelisted)
    }
}
