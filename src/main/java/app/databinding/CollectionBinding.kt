/*
 * Binds a CollectionNotDownloadedItem to a row that shows a localized collection name, three
 * sticker previews and a "more" count. setActionItem stores the item and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; both then ask for a rebind. executeBindings takes and clears the
 * flags under the same lock and, only when one of those bits was set, computes every value and
 * writes it into the views. The views come from the slot array built by mapBindings, which this
 * class shares with the StickerActionsBinding superclass; the superclass receives slots 2, 4, 3
 * and 6 in that order.
 */
package app.databinding

import res.R

import android.content.res.Configuration
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.drawables.CollectionNotDownloadedItem
import com.elvalia.stickerlibdata.repository.collection.CloseableHelper

class CollectionBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : StickerActionsBinding(
    bindingComponent,
    view,
    os[2] as AppCompatImageView,
    os[4] as AppCompatImageView,
    os[3] as AppCompatImageView,
    os[6] as LinearLayout
) {

    /**
     * Starts at -1 so every bit is set until init calls invalidateAll. Every read and write
     * happens inside synchronized(this), because setters and binding passes can run on different
     * threads.
     */
    var dirtyFlags: Long = -1
    val collectionNameView: AppCompatTextView
    val moreCountView: AppCompatTextView

    /**
     * Nothing is bound here: notifyChange informs observers and requestRebind schedules
     * executeBindings, so several calls before the next pass only OR the same bit and lead to one
     * binding.
     */
    override fun setActionItem(actionItem: CollectionNotDownloadedItem?) {
        this.actionItem = actionItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * VIEW_IDS makes mapBindings also collect the view with R.id.layoutDownload into slot
     * 6, which the superclass receives as a LinearLayout.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_IDS))

    public override fun executeBindings() {
        val flag: Long
        // The flags are read and cleared in one locked step. A setter call made while this pass
        // runs sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            flag = dirtyFlags
            dirtyFlags = 0
        }
        val actionItem = actionItem
        var firstAssetImageUrl: String? = null
        var secondAssetImageUrl: String? = null
        var thirdAssetImageUrl: String? = null
        var collectionName: String? = null
        val visibility: Int
        var moreCountText: String? = null
        // Covers both the setter bit 0x1 and the invalidateAll bit 0x2; a pass with neither bit
        // set leaves the views untouched.
        val dirtyFlagsBitmask = 0x3
        if ((flag and dirtyFlagsBitmask.toLong()) != 0L) {
            // With a null item every text and URL stays null and visibility is 0, which is
            // View.VISIBLE, so the views are cleared but the name view still shows.
            if (actionItem != null) {
                val collectionEntity = actionItem.collectionEntity
                val configuration: Configuration = root.context.resources.configuration
                val locale = configuration.locales.get(0)!!
                val language = locale.language
                collectionName = collectionEntity.collectionName
                // The loop never breaks, so the last entry whose lang matches the first device
                // locale's language wins, ignoring case. For example, language "de" with entries
                // "en" and "DE" gives the "DE" name. With no match, the base collectionName stays.
                for (localeName in collectionEntity.localeNames) {
                    if (localeName.lang.equals(language, ignoreCase = true)) {
                        collectionName = localeName.collectionName
                    }
                }
                val collection = collectionEntity.collectionStickers
                val getFirstSticker = {collection.getOrNull(1)?.stickerUrl?:""}
                firstAssetImageUrl  = collection.getOrNull(0)?.stickerUrl?:""
                secondAssetImageUrl = getFirstSticker.invoke()
                thirdAssetImageUrl = collection.getOrNull(2)?.stickerUrl?:""
                val getContext = root.context
                // The number passed to the string is the list size minus the three previews, e.g.
                // 10 stickers give "7".
                moreCountText = getContext.getString(R.string.plurals_more, (collection.size - 3).toString())
                // Visibility follows the base collectionName, not the localized name chosen above.
                visibility = if (collectionEntity.collectionName.isNotEmpty()) View.VISIBLE else View.GONE
            } else {
                visibility = 0
            }
        } else {
            visibility = 0
        }
        if ((flag and dirtyFlagsBitmask.toLong()) != 0L) {
            CloseableHelper.loadStickerImage(imageViewFirst, firstAssetImageUrl)
            CloseableHelper.loadStickerImage(imageViewSecond, thirdAssetImageUrl)
            CloseableHelper.loadStickerImage(imageViewThird, secondAssetImageUrl)
            TextViewBindingAdapter.setText(collectionNameView, collectionName)
            collectionNameView.visibility = visibility
            TextViewBindingAdapter.setText(moreCountView, moreCountText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigns instead of ORing, so a pending 0x1 bit is replaced. Either bit triggers the same
     * full rebind, so no update is skipped.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    companion object {
        @JvmField
        val VIEW_IDS = SparseIntArray()
        init {
            VIEW_IDS.put(R.id.layoutDownload, 6)
        }
    }

    /**
     * Runs after the superclass has taken its slots. It clears the layout tags on every bound view
     * and on the root in slot 0, links this binding to the root with setRootTag, and ends with
     * invalidateAll so the first pass binds.
     */
    init {
        imageViewFirst.tag = null
        imageViewSecond.tag = null
        imageViewThird.tag = null
        collectionNameView = os[1] as AppCompatTextView
        collectionNameView.tag = null
        moreCountView = os[5] as AppCompatTextView
        moreCountView.tag = null
        (os[0] as LinearLayout).tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * No variable ids are handled, so the generic setVariable path always returns false; the item
     * can only be set through setActionItem.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * No observable fields are tracked, so only setActionItem and invalidateAll ever mark this
     * binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
