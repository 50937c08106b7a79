/*
 * Binds a pack's first-item row from a FirstStickerItemViewState. The pack's tray image decides
 * the divider's visibility and supplies the thumbnail's image path. Bit 0x1 marks a model change
 * and 0x2 a full invalidation, both guarded by the object lock. executeBindings takes and clears
 * them together, then sets both views.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.facebook.drawee.view.SimpleDraweeView
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.FirstStickerItemViewState

class StickerItemBinding : StickerPackItemBinding {
    /**
     * Starts with every bit set so the first pass binds.
     */
    var dirtyFlags: Long = -1

    /**
     * Maps 4 slots; slot 3 is sticker_item_layout, found by id.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View)
            : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            4,
            null, sViewsWithIds
        )
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        os: Array<Any?>)
            : super(
        bindingComponent,
        view,
        os[1] as View,
        os[2] as SimpleDraweeView,
        os[3] as FrameLayout
    ) {
        // Slot 0, the root layout, is not passed to the superclass, but its mapping tag is still
        // cleared.
        divider.setTag(null)
        thumbnail.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setMItemViewModel(itemViewModel: FirstStickerItemViewState?) {
        mItemViewModel = itemViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyChange()
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var dividerVisibility = 0
        var trayImageFilePath: String? = null
        val itemViewModel = mItemViewModel
        // With a tray image file, the divider is GONE and the thumbnail gets trayImageFilePath for
        // the root's context. With no file, a null pack or a null model, the divider stays 0
        // (VISIBLE) and the thumbnail gets null.
        if ((dirtyFlags and 0x3L) != 0L && itemViewModel != null) {
            if (itemViewModel.stickerPack?.trayImageFile != null) {
                dividerVisibility = View.GONE
            }
            val viewContext = root.context
            val itemViewModelStickerPack = itemViewModel.stickerPack
            if (itemViewModelStickerPack != null && itemViewModelStickerPack.trayImageFile != null) {
                trayImageFilePath = itemViewModelStickerPack.trayImageFilePath(viewContext)
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            divider.setVisibility(dividerVisibility)
            thumbnail.setImageURI(trayImageFilePath)
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.sticker_item_layout, 3)
        }
    }

    /**
     * Only the typed setter feeds this binding; no variables or fields are handled here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
