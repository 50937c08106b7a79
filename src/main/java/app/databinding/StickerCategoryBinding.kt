/*
 * Binds a StickerKeyboardCategoryTabItem to a keyboard category tab. The icon is chosen by the
 * category's runtime type, and a second view from slot 2 is hidden when the entry has no new
 * collection. setStickerEntry and invalidateAll set dirty bits, and executeBindings reads and
 * clears them under the lock, touching the views only when one was set.
 */
package app.databinding

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCategory
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity
import zensaza.StickerKeyboardCategoryTabItem
import com.elvalia.stickerlibdata.repository.collection.CloseableHelper

class StickerCategoryBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : StickerViewBinding(
    bindingComponent,
    view,
    os[1] as AppCompatImageView,
    os[2] as View
) {
    public override fun executeBindings() {
        val flag: Long
        synchronized(this) {
            flag = dirtyFlags
            dirtyFlags = 0
        }
        val stickerEntry = stickerEntry
        // Bits 0x1 from setStickerEntry and 0x2 from invalidateAll.
        val l = flag and 3L
        var stickerCategory: StickerCategory? = null
        // Starts at 0, View.VISIBLE; only an entry without a new collection switches it to GONE,
        // so a null entry leaves the view visible.
        var notificationVisibility = 0
        if (l != 0L && stickerEntry != null) {
            if (!stickerEntry.hasNewCollection) {
                notificationVisibility = View.GONE
            }
            stickerCategory = stickerEntry.stickerCategory
        }
        if (l != 0L)
        {
            // Asset categories show a bundled drawable and StickerCategoryEntity loads its URL.
            // Any other type, or null, leaves the image view unchanged.
            if (stickerCategory is AssetStickerCategory) {
                imageView.setImageResource(stickerCategory.iconRes)
            } else if (stickerCategory is StickerCategoryEntity) {
                CloseableHelper.loadStickerImage(imageView, stickerCategory.iconUrl)
            }

            rootView.visibility = notificationVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigns 0x2 instead of ORing; both bits cause the same full rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }


    /**
     * Marks bit 0x1 and schedules a rebind; the tab changes only when executeBindings next runs.
     */
    override fun setStickerEntry(entry: StickerKeyboardCategoryTabItem?) {
        stickerEntry = entry
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Although it is declared after the methods, its initializer runs before the init block below,
     * because Kotlin runs initializers and init blocks in source order.
     */
    var dirtyFlags: Long = -1

    /**
     * Three slots and no id map: 0 is the root RelativeLayout, 1 the icon and 2 the view whose
     * visibility follows hasNewCollection.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            3,
            null,
            null
        )
    )


    /**
     * Clears the layout tags, links the binding to the root, then queues the first pass.
     */
    init {
        imageView.tag = null
        rootView.tag = null
        (os[0] as RelativeLayout).tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
