/*
 * Click handler that runs the supplied rename callback and then dismisses the popup holding it.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import android.view.View
import android.widget.PopupWindow

class RenameClickListener(private val renameClicked: () -> Unit, private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {

        renameClicked.invoke()

        popupWindow.dismiss()
    }
}
