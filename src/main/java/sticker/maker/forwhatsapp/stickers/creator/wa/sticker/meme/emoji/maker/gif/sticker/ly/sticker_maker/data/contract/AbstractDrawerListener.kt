/*
 * Implements every DrawerLayout.DrawerListener callback as an empty method, so subclasses override
 * only the drawer events they need.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.contract

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

abstract class AbstractDrawerListener : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
    override fun onDrawerOpened(drawerView: View) {}
    override fun onDrawerClosed(drawerView: View) {}
    override fun onDrawerStateChanged(newState: Int) {}
}
