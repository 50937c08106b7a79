/*
 * Binds one sticker row of a pack detail list from a StickerItemViewState. Whether the sticker has
 * an image file name decides the divider and separator visibility, and its icon path is loaded
 * into the drawee view. The model setter sets bit 0x1 and invalidateAll sets 0x2, both under the
 * object lock. executeBindings takes and clears the bits and sets all three views when either bit
 * is present.
 */
package app.binding2

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.facebook.drawee.view.SimpleDraweeView
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.StickerItemViewState

class StickerDetailItemBinding : StickerPackFooterBinding {
    /**
     * Starts with every bit set so the first pass binds.
     */
    var dirtyFlags: Long = -1

    /**
     * Maps 5 slots with no includes; only image_container is found by id.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View)
            : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            5,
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
        os[3] as View,
        os[4] as FrameLayout,
        os[2] as SimpleDraweeView,
        os[1] as View,
        os[0] as ConstraintLayout
    ) {
        // Clears the mapping tags, then marks the root as this binding's before scheduling the
        // first pass.
        headerDivider.setTag(null)
        iconView.setTag(null)
        separatorView.setTag(null)
        rootLayout.setTag(null)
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

    override fun setMFooterViewModel(footerViewModel: StickerItemViewState?) {
        mFooterViewModel = footerViewModel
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
        val footerViewModel = mFooterViewModel
        var headerDividerVisibility = 0
        var separatorVisibility = 0
        var footerViewModelStickerImageFileNamePath: String? = null
        // TextUtils.isEmpty treats a null sticker or file name as empty. With a name, the divider
        // is VISIBLE and the separator GONE. Without one, the divider is GONE and the separator
        // stays 0 (VISIBLE).
        if ((dirtyFlags and 0x3L) != 0L && footerViewModel != null) {
            headerDividerVisibility =
                if (!TextUtils.isEmpty(footerViewModel.sticker?.imageFileName)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            if (!TextUtils.isEmpty(footerViewModel.sticker?.imageFileName)) {
                separatorVisibility = View.GONE
            }
            val viewContext = root.context
            // A null sticker gives an empty path, while a null model leaves the path null for
            // setImageURI below.
            footerViewModelStickerImageFileNamePath =
                footerViewModel.sticker?.iconPath(viewContext) ?: ""
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            headerDivider.setVisibility(headerDividerVisibility)
            iconView.setImageURI(footerViewModelStickerImageFileNamePath)
            separatorView.setVisibility(separatorVisibility)
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.image_container, 4)
        }
    }

    /**
     * Only the typed setter feeds this binding; no variables or fields are handled here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
