/*
 * Binds a font market item's state onto a list card: its download result, downloaded flag and
 * availability type, together with the global pro and reward flags, set the button background,
 * label text and colour, badge visibility and preview image. The secondary constructor maps the
 * inflated views into an array by index. The init block takes and untags those views, then queues
 * a full rebind. setItem and invalidateAll set bits in dirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes and clears those bits and, if either low bit was
 * set, writes every view in one pass.
 */
package app.market.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import common.AppGlobals
import app.market.R
import androidx.databinding.library.R.id as BindingTags
import com.elvalia.fontslib.model.AvailableType
import com.elvalia.stickerlibdata.repository.collection.CloseableHelper
import font.download.FontDownloadResult
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import net.elvalia.marketlibrary.ui.list.fonts.FontsMarketItemViewState

/**
 * The base class receives slots 0, 5 and 2 of the mapped array: the card, the layoutFontItem
 * RelativeLayout and the download LinearLayout.
 */
class FontItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    book: Array<Any?>
) : FontItemBindingBase(
    bindingComponent,
    root,
    book[0] as CardView,
    book[5] as RelativeLayout,
    book[2] as LinearLayout
) {
    /**
     * mapBindings fills a six-slot array. Views carrying layout binding tags land at their tag
     * index, and the untagged view with id layoutFontItem lands at slot 5 through indexMap.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            6,
            null,
            FontItemBinding.indexMap
        )
    )

    // Bit 0 marks a changed item, bit 1 a full rebind.
    var dirtyFlags: Long = -1

    val imageViewPreview: AppCompatImageView
    val imageViewIcon: AppCompatImageView
    val textViewLabel: AppCompatTextView

    /**
     * Clearing each tag removes the layout binding tags that mapBindings used for lookup. The root
     * is then tagged with this binding so it can be found from the view.
     */
    init {
        this.cardViewFont.tag = null
        this.layoutDownload.tag = null
        this.imageViewPreview = book[1] as AppCompatImageView
        this.imageViewPreview.tag = null
        this.imageViewIcon = book[3] as AppCompatImageView
        this.imageViewIcon.tag = null
        this.textViewLabel = book[4] as AppCompatTextView
        this.textViewLabel.tag = null
        root.setTag(BindingTags.dataBinding, this)
        invalidateAll()
    }

    /**
     * Returns true while any dirty bit is set, including the initial all-ones value before
     * invalidateAll replaces it with 2.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Reading and clearing dirtyFlags in one locked block means a setItem arriving during this
     * pass sets fresh bits and schedules another rebind instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val item: FontsMarketItemViewState? = mItem
        var iconVisibility: Int = 0
        var textColorDefine: Int = 0
        var drawableDefine: Drawable? = null
        var coverUrl: String? = null
        var textDefine: String? = null
        // With a null item the locals keep their defaults. The views are still written below with
        // a null background, image URL and text, colour 0, and visibility 0, which is
        // View.VISIBLE, for the badge.
        if (dirtyFlags and 3 != 0L && item != null) {
            val context = root.context
            // A Partial result or a fully downloaded item gets black text on the "use" background;
            // every other case gets white text on the availability-type background.
            textColorDefine = if (item.multipleFontDownloadResponse is FontDownloadResult.Partial) {
                ContextCompat.getColor(context, R.color.marketlib_black)
            } else if (item.isAllFontsDownloaded) {
                ContextCompat.getColor(context, R.color.marketlib_black)
            } else {
                ContextCompat.getColor(context, R.color.marketlib_white)
            }
            drawableDefine = if (item.multipleFontDownloadResponse is FontDownloadResult.Partial) {
                ContextCompat.getDrawable(context, R.drawable.bg_button_use)
            } else if (item.isAllFontsDownloaded) {
                ContextCompat.getDrawable(context, R.drawable.bg_button_use)
            } else {
                ContextCompat.getDrawable(context, R.drawable.bg_button_available_type)
            }
            coverUrl = item.marketItem.marketGroupPreviewImage
            // The badge icon is visible only for REWARDED or PRO items that have no Partial
            // result, are not fully downloaded, and have AppGlobals.isAppPro.value and AppGlobals.isRewardUnlocked both false.
            iconVisibility = if (item.multipleFontDownloadResponse !is FontDownloadResult.Partial &&
                !item.isAllFontsDownloaded &&
                !AppGlobals.isAppPro.value &&
                !AppGlobals.isRewardUnlocked
            ) {
                when (item.marketItem.marketAvailableType) {
                    AvailableType.FREE -> View.GONE
                    AvailableType.REWARDED, AvailableType.PRO -> View.VISIBLE
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            } else {
                View.GONE
            }
            // Labels are uppercased in the default locale. For example, Partial yields the "use"
            // string in capitals and Failure the retry string.
            textDefine = when (item.multipleFontDownloadResponse) {
                is FontDownloadResult.Success -> context.getString(R.string.downloading)
                    .uppercase(Locale.getDefault())

                is FontDownloadResult.Partial -> context.getString(R.string.use)
                    .uppercase(Locale.getDefault())

                is FontDownloadResult.Failure -> context.getString(R.string.try_process_again)
                    .uppercase(Locale.getDefault())

                else -> {
                    // Reached when the result is none of Success, Partial or Failure, including
                    // null. A downloaded item reads "use" and every other path here reads the
                    // promo string.
                    if (item.isAllFontsDownloaded) {
                        context.getString(R.string.use).uppercase(Locale.getDefault())
                    } else if (AppGlobals.isAppPro.value) {
                        context.getString(R.string.promo_free).uppercase(Locale.getDefault())
                    } else if (AppGlobals.isRewardUnlocked) {
                        context.getString(R.string.promo_free).uppercase(Locale.getDefault())
                    } else {
                        when (item.marketItem.marketAvailableType) {
                            AvailableType.FREE -> context.getString(R.string.promo_free)
                                .uppercase(Locale.getDefault())

                            AvailableType.REWARDED -> context.getString(R.string.promo_free)
                                .uppercase(Locale.getDefault())

                            AvailableType.PRO -> context.getString(R.string.promo_free)
                                .uppercase(Locale.getDefault())

                            else -> {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
        }
        // With mask 3, the item bit from setItem or the full bit from invalidateAll each trigger
        // the writes. For example, setItem after construction leaves 2 or 1, which is 3.
        if (dirtyFlags and 3 != 0L) {
            this.layoutDownload.background = drawableDefine
            CloseableHelper.loadImage(this.imageViewPreview, coverUrl)
            this.imageViewIcon.visibility = iconVisibility
            TextViewBindingAdapter.setText(this.textViewLabel, textDefine)
            this.textViewLabel.setTextColor(textColorDefine)
        }
    }

    /**
     * Stores the state, marks bit 0, notifies observers and schedules executeBindings instead of
     * binding at once.
     */
    override fun setItem(variable: FontsMarketItemViewState?) {
        this.mItem = variable
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyChange()
        requestRebind()
    }

    companion object {
        val indexMap = SparseIntArray().apply {
            put(R.id.layoutFontItem, 5)
        }
    }
}
