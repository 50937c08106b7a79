/*
 * Binds a CollectionHeader to a section header. The title gains the premium label for premium
 * entries and takes a colour by premium state; the image shows only for premium entries, and the
 * divider only for new entries that are not premium. setStickerItem sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings reads and clears both under one lock and writes the
 * views only when one of them was set. The superclass StickerPreviewBinding holds the image and
 * the divider, taken from the slot array built by mapBindings.
 */
package app.databinding

import res.R

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.stickers.collection.CollectionHeader
import text.TextJoiner

class CollectionHeaderBinding private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) :
    StickerPreviewBinding(bindingComponent, view, os[1] as AppCompatImageView, os[3] as View) {
    /**
     * Starts at -1 (all bits set) until init calls invalidateAll; it is always accessed under
     * synchronized(this).
     */
    var dirtyFlags: Long = -1

    val titleView: AppCompatTextView

    /**
     * Four slots with no extra id map: 0 is the root LinearLayout, 1 the image and 3 the divider
     * given to the superclass, and 2 the title.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null))

    public override fun executeBindings() {
        var flag: Long
        synchronized(this) {
            flag = dirtyFlags
            dirtyFlags = 0
        }
        val visibilityStart: Int
        // These defaults apply when the entry is null: visibility 0 is View.VISIBLE, colour 0 is
        // fully transparent, and a null title clears the text.
        var startVisibility = 0
        var stickerCategoryColor = 0
        var collectionName: String? = null
        var shouldShowDividerAlpha = 0
        val entry = stickerItem
        val dirtyFlagsBitmask = 0x3
        //if dirty variable set is defined
        if ((flag and dirtyFlagsBitmask.toLong()) != 0L) {
            if (entry != null) {
                visibilityStart  = if (entry.isPremium) View.VISIBLE else View.GONE
                val premium = root.context.getString(R.string.premium)
                collectionName = entry.collectionName

                if (entry.isPremium) {
                    // For a premium entry, TextJoiner.join combines the name, a space and the
                    // localized premium string.
                    collectionName = TextJoiner.join(collectionName, " ", premium)
                }

                stickerCategoryColor = if (entry.isPremium) {
                    ContextCompat.getColor(
                        root.context,
                        R.color.color_premium
                    )
                } else {
                    ContextCompat.getColor(
                        root.context,
                        R.color.color_collection_header
                    )
                }

                // Worked cases: new and not premium shows the divider; new and premium, or not new
                // at all, hides it.
                shouldShowDividerAlpha = if (!entry.isNew || entry.isPremium) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                startVisibility = visibilityStart
            }
        }
        // The same 0x3 mask as above, written as a literal, so the views change only in passes
        // where a dirty bit was set.
        if ((flag and 0x3L) != 0L) {
            imageView.visibility = startVisibility
            titleView.setTextColor(stickerCategoryColor)
            TextViewBindingAdapter.setText(titleView, collectionName)
            divider.visibility = shouldShowDividerAlpha
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigns 0x2 instead of ORing, which also drops a pending 0x1 bit; both bits lead to the same
     * full rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Stores the entry, marks bit 0x1 under the lock and schedules a rebind, so the views update
     * on the next pass and not in this call.
     */
    override fun setStickerItem(entry: CollectionHeader?) {
        stickerItem = entry
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Clears the layout tags on the bound views and the root, links the binding to the root, then
     * calls invalidateAll so the first pass fills the header.
     */
    init {
        imageView.tag = null
        titleView = os[2] as AppCompatTextView
        titleView.tag = null
        divider.tag = null
        (os[0] as LinearLayout).tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
