/*
 * Binds a CollectionDownloadingItem to a row that shows download progress: a localized collection
 * name, three sticker previews, a "more" count, a progress bar and a percent label.
 * setCollectionItem sets dirty bit 0x1 and invalidateAll sets bit 0x2, and each then schedules a
 * rebind. executeBindings clears the flags under the lock and recomputes all values only when one
 * of those bits was set. The superclass StickerItemBinding receives slots 2, 4 and 3 as nullable
 * image views. The other views are taken in init from the nine-slot array that mapBindings fills.
 */
package app.databinding

import res.R

import android.content.res.Configuration
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.stickers.collection.CollectionDownloadingItem
import com.elvalia.stickerlibdata.repository.collection.CloseableHelper

class DownloadingCollectionBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : StickerItemBinding(
    bindingComponent,
    view,
    os[2] as AppCompatImageView?,
    os[4] as AppCompatImageView?,
    os[3] as AppCompatImageView?
) {
    /**
     * Starts at -1 (all bits set) until init calls invalidateAll; every access holds the lock on
     * this binding.
     */
    var dirtyFlags: Long = -1
    val collectionNameView: AppCompatTextView
    val moreCountView: AppCompatTextView
    val progressBar: ProgressBar
    val percentView: AppCompatTextView

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VIEW_IDS)
    )

    public override fun executeBindings() {
        var flag: Long
        // The flags are read and cleared together, so a setter call during this pass schedules a
        // new pass instead of being cleared unseen.
        synchronized(this) {
            flag = dirtyFlags
            dirtyFlags = 0
        }
        var collectionName: String? = null
        var moreCountText: String? = null
        var stickerUrlStart: String? = null
        var stickerUrlMiddle: String? = null
        var stickerUrlEnd: String? = null
        // These defaults apply for a null item: visibility 0 is View.VISIBLE, progress is 0, and
        // null texts clear the labels.
        var collectionNameVisibility = 0
        var progressValue = 0
        var percentText: String? = null
        val item = collectionItem
        val dirtyFlagsBitmask = 0x3
        //if dirty variable set is defined
        if ((flag and dirtyFlagsBitmask.toLong()) != 0L) {
            if (item != null) {
                val collection = item.stickerCollection
                val stickerSize = collection.stickerCollectionStickerCount
                val stickers = collection.collectionStickers
                val stickersSize = stickers.size
                val start = stickers.getOrNull(1)
                stickerUrlEnd = start?.stickerUrl ?: ""
                val startObj = { stickers.getOrNull(0) }
                stickerUrlStart = startObj.invoke()?.stickerUrl ?: ""
                val context = root.context
                // The number shown is the list size minus the three previews; 12 stickers give
                // "9".
                moreCountText = context.getString(R.string.plurals_more, (stickersSize - 3).toString())
                val name = collection.collectionName
                collectionName = name
                // Visibility is decided from the base name, before any localized name replaces it.
                collectionNameVisibility = if (name.isNotEmpty()) View.VISIBLE else View.GONE
                // stickerCollectionVersion is divided by stickerCollectionStickerCount in doubles,
                // scaled by 100 and truncated: 30 and 120 give 25.0, then 25. A zero count makes
                // the quotient infinite or NaN, and toInt turns those into Int.MAX_VALUE or 0.
                progressValue = (collection.stickerCollectionVersion.toDouble() / stickerSize * 100).toInt()

                //get current locale
                val getContext = root.context
                val configuration: Configuration = getContext.resources.configuration
                val locale = configuration.locales.get(0)!!

                //get current language from locale
                val language = locale.language
                val localeNames = collection.localeNames
                val listCollectionNames = localeNames
                val percentSign = "%"
                // The same formula is computed again for the label, so 30 of 120 gives "25%".
                percentText =
                    (collection.stickerCollectionVersion.toDouble() / stickerSize * 100).toInt().toString() + percentSign

                // Every entry is checked, so the last one whose lang equals the first device
                // locale's language, ignoring case, wins. Without a match the base name stays.
                listCollectionNames.forEach { entry ->
                    //compare locale code with entry
                    if (entry.lang.equals(language, ignoreCase = true)) {
                        //set localized name
                        collectionName = entry.collectionName
                    }
                }
                stickerUrlMiddle = stickers.getOrNull(2)?.stickerUrl ?: ""
            }
        }
        // Views are written only in a pass that had a dirty bit set; otherwise they keep their
        // earlier content.
        if ((flag and dirtyFlagsBitmask.toLong()) != 0L) {
            CloseableHelper.loadStickerImage(imageViewStart, stickerUrlStart)
            CloseableHelper.loadStickerImage(imageViewMiddle, stickerUrlMiddle)
            CloseableHelper.loadStickerImage(imageViewEnd, stickerUrlEnd)
            TextViewBindingAdapter.setText(collectionNameView, collectionName)
            collectionNameView.visibility = collectionNameVisibility
            TextViewBindingAdapter.setText(moreCountView, moreCountText)
            progressBar.progress = progressValue
            TextViewBindingAdapter.setText(percentView, percentText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only marks bit 0x1 and schedules a rebind; the progress shown changes on the next binding
     * pass, not during this call.
     */
    override fun setCollectionItem(collectionItem: CollectionDownloadingItem?) {
        this.collectionItem = collectionItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    companion object {

        @JvmField
        val VIEW_IDS = SparseIntArray()

        init {
            // Filled once when the class loads. Slot 8 is the last of the nine slots, so the id
            // map is what gives layoutDownload a place in the array.
            VIEW_IDS.put(R.id.layoutDownload, 8)
        }
    }

    /**
     * Takes the remaining views from slots 1, 5, 6 and 7 and clears every layout tag, including
     * the root's in slot 0. It then links the binding to the root and calls invalidateAll to
     * schedule the first pass.
     */
    init {

        imageViewStart.tag = null
        imageViewMiddle.tag = null
        imageViewEnd.tag = null
        collectionNameView = os[1] as AppCompatTextView
        collectionNameView.tag = null
        moreCountView = os[5] as AppCompatTextView
        moreCountView.tag = null
        progressBar = os[6] as ProgressBar
        progressBar.tag = null
        percentView = os[7] as AppCompatTextView
        percentView.tag = null
        (os[0] as LinearLayout).tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * No variable ids are handled here, so the item can only be set through setCollectionItem.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
