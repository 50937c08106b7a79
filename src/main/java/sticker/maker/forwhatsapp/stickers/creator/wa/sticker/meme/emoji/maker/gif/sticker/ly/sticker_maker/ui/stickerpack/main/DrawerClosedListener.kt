/*
 * A drawer listener that fires once: when the activity's nav drawer finishes closing, it runs the
 * given callback and then unregisters itself, so later closings do not run it again.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

import android.view.View
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.contract.AbstractDrawerListener

class DrawerClosedListener internal constructor(
    private val callback: (() -> Unit),
    private val activity: MainActivity,
) : AbstractDrawerListener() {
    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        callback()
        activity.binding.navDrawer.removeDrawerListener(this)
    }
}
