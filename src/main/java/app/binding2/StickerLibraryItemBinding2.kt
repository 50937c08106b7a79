/*
 * Binds a sticker library item by decoding the file at the item's path into the root image view.
 * The setter sets bit 0x1 and invalidateAll sets 0x2, both under the object lock. executeBindings
 * takes and clears the bits and reloads the image when either bit is present.
 */
package app.binding2

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerlibrary.StickerLibItemViewState
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util.StickerFileUtils
import java.io.File

/**
 * The hierarchy maps into a single slot, the root, which must be the ImageView used as the icon.
 */
class StickerLibraryItemBinding2(bindingComponent: DataBindingComponent?, view: View) :
    StickerLibraryItemBinding(bindingComponent, view,
    ViewDataBinding.mapBindings(bindingComponent, view, 1, null,
        null
    )[0] as ImageView) {
    var dirtyFlags: Long = -1

    init {
        iconView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setMLibraryItem(libraryItem: StickerLibItemViewState?) {
        mLibraryItem = libraryItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyChange()
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0.toLong()
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val libraryItem = mLibraryItem
        var itemPath: String? = null
        if ((dirtyFlags and 0x3L) != 0L) {
            itemPath = if (libraryItem != null) {
                libraryItem.path
            } else {
                null
            }
        }
        if ((dirtyFlags and 0x3L) != 0L && itemPath != null) {
            val itemUriPath = Uri.fromFile(File(itemPath)).toString()
            val itemIconViewContext = iconView.context

            val itemBytes = StickerFileUtils.readBytes(itemIconViewContext, itemUriPath)

            val bitmap = BitmapFactory.decodeByteArray(itemBytes, 0, itemBytes.size)
            iconView.setImageBitmap(bitmap)
        }
    }

    /**
     * Only the typed setter feeds this binding.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
