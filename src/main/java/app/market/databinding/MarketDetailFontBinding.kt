/*
 * Binds a font market detail screen: one view state supplies the cover image, the group name, and
 * the look of an action button and a badge. Setting the item or invalidating sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes the flags and zeroes them under a
 * lock, derives every value from the item and the global pro and reward state, then writes them to
 * the views. The constructor maps the layout into an array whose fixed slots the base class, the
 * init block and sViewsWithIds all rely on.
 */
package app.market.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import common.AppGlobals
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import androidx.databinding.library.R.id as BindingTags
import androidx.core.content.ContextCompat as ContextResources
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.id as BindingIds
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.color as ColorIds
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.drawable as DrawableIds
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.string as StringIds
import com.google.android.material.appbar.AppBarLayout
import com.elvalia.fontslib.model.AvailableType
import com.elvalia.stickerlibdata.repository.collection.CloseableHelper
import font.download.FontDownloadResult
import net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragmentViewState as FontMarketDetailViewState

/**
 * The mapped view array arrives here, and slots 8, 3 and 2 go to the base class as an image view,
 * a linear layout and a text view. sViewsWithIds puts the view with id imageViewBack in slot 8.
 */
class MarketDetailFontBinding private constructor(component: DataBindingComponent?, root: View, os: Array<Any?>) :
    MarketDetailBindingBase(component, root, (os[8] as AppCompatImageView), (os[3] as LinearLayout), (os[2] as AppCompatTextView)) {
    /** Called when the data binding is updated. */
    override fun executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter running during this bind
        // re-marks its bit for the next pass instead of losing it.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val fontItem = this.fontItem
        // Bit 0x1 comes from setFontItem and bit 0x2 from invalidateAll. Either one recomputes and
        // rewrites every view, since all of them depend on the single item.
        val flags = dirtyFlags and 0x03L

        // 0 is View.VISIBLE and 0x8 is View.GONE. This value stays 0 whenever the item is null.
        var badgeVisibility = 0
        val buttonBackground: Drawable?
        val coverImage: String?
        val buttonTextColor: Int
        val groupName: String?
        val buttonText: String?

        if (flags != 0L && fontItem != null) {
            val context = root.context
            val downloadResponse = fontItem.multipleFontDownloadResponse
            val marketDetailModel = fontItem.marketDetailModel

            // A finished download (Partial: every font answered) or a fully available item gets the "use" background, and
            // anything else gets the download one.
            buttonBackground = if (downloadResponse is FontDownloadResult.Partial) {
                ContextResources.getDrawable(context, DrawableIds.bg_button_use)
            } else if (marketDetailModel.isFullyAvailable()) {
                ContextResources.getDrawable(context, DrawableIds.bg_button_use)
            } else {
                ContextResources.getDrawable(context, DrawableIds.bg_button_download)
            }

            coverImage = marketDetailModel.marketItem.marketDetailCoverImage

            // The badge shows only for a REWARDED or PRO item that is not downloaded and not fully
            // available, with the app not pro and no reward unlock. FREE items never show it.
            badgeVisibility = if (downloadResponse !is FontDownloadResult.Partial) {
                if (!marketDetailModel.isFullyAvailable() && !AppGlobals.isAppPro.value && !AppGlobals.isRewardUnlocked) {
                    when (marketDetailModel.marketItem.marketAvailableType) {
                        AvailableType.FREE -> 0x8
                        AvailableType.REWARDED, AvailableType.PRO -> 0
                    }
                } else {
                    0x8
                }
            } else {
                0x8
            }

            // The text colour follows the same rule as the background: black on the use
            // background, white on the download one.
            buttonTextColor = if (downloadResponse is FontDownloadResult.Partial) {
                ContextResources.getColor(context, ColorIds.marketlib_black)
            } else if (marketDetailModel.isFullyAvailable()) {
                ContextResources.getColor(context, ColorIds.marketlib_black)
            } else {
                ContextResources.getColor(context, ColorIds.marketlib_white)
            }

            groupName = marketDetailModel.marketItem.marketGroupName

            // The three result kinds pick the text first. With none of them, availability, pro
            // state, reward unlock and item type are checked in that order. For example, a
            // REWARDED item that is not fully available reads promo_free when the app is pro, and
            // unlock_for_free when it is not pro and has no reward unlock.
            buttonText = when (downloadResponse) {
                is FontDownloadResult.Success -> context.getString(StringIds.downloading)
                is FontDownloadResult.Partial -> context.getString(StringIds.use)
                is FontDownloadResult.Failure -> context.getString(StringIds.try_process_again)
                else -> if (marketDetailModel.isFullyAvailable()) {
                    context.getString(StringIds.use)
                } else if (AppGlobals.isAppPro.value) {
                    context.getString(StringIds.promo_free)
                } else if (AppGlobals.isRewardUnlocked) {
                    context.getString(StringIds.free_download)
                } else {
                    when (marketDetailModel.marketItem.marketAvailableType) {
                        AvailableType.FREE -> context.getString(StringIds.free_download)
                        AvailableType.REWARDED -> context.getString(StringIds.unlock_for_free)
                        AvailableType.PRO -> context.getString(StringIds.unlock_for_free)
                    }
                }
            }
        } else {
            // A null item still clears the cover, texts, colour and background when the flags are
            // dirty, because the writes below run on the flags alone.
            buttonBackground = null
            buttonTextColor = 0
            coverImage = null
            buttonText = null
            groupName = null
        }

        // The views are written only when a relevant bit was dirty, so a rebind with nothing
        // pending leaves them untouched.
        if (flags != 0L) {
            this.linearLayout.setBackground(buttonBackground)
            CloseableHelper.setImageUrl(this.imageViewCover, coverImage)
            this.imageViewBadge.setVisibility(badgeVisibility)
            TextBindingAdapter.setText(this.textViewButton, buttonText)
            this.textViewButton.setTextColor(buttonTextColor)
            TextBindingAdapter.setText(this.textViewGroupName, groupName)
        }
    }

    /**
     * Assigned in init from slot 1, and read by executeBindings for the cover image.
     */
    val imageViewCover: AppCompatImageView

    val imageViewBadge: AppCompatImageView

    val textViewButton: AppCompatTextView

    /**
     * Flag for invalidate needed calls.
     */
    var mDirtyFlags: Long = -(1).toLong()

    init {
        // Slots 6, 7, 9 and 10 are only cast and never stored. The casts still throw
        // ClassCastException if the layout holds another view type in those slots.
        val appBarLayout = os[6] as AppBarLayout
        val guideBtnEnd = os[10] as Guideline
        val guideBtnStart = os[9] as Guideline
        val toolbar = os[7] as Toolbar
        this.linearLayout.setTag(null)
        val constraintLayout = os[0] as ConstraintLayout
        constraintLayout.setTag(null)
        this.imageViewCover = (os[1] as AppCompatImageView)

        this.imageViewCover.setTag(null)

        this.imageViewBadge = (os[4] as AppCompatImageView)

        this.imageViewBadge.setTag(null)

        this.textViewButton = (os[5] as AppCompatTextView)

        this.textViewButton.setTag(null)

        this.textViewGroupName.setTag(null)

        // Storing this binding on the root under the dataBinding tag lets the data binding library
        // find it again from the root view.
        root.setTag(BindingTags.dataBinding, this)
        invalidateAll()
    }

    /** Sets the font item and schedules a rebind. */
    override fun setFontItem(fontItem: FontMarketDetailViewState?) {
        this.fontItem = fontItem
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Main binding constructor.
     *
     * @param component the binding component.
     * @param root The root View for the bindings.
     */
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, sViewsWithIds)) {
    }

    /**
     * @return Whether any bound value changed since the last bind.
     */
    override fun hasPendingBindings(): Boolean {
        // Any nonzero value counts as pending, including the initial -1.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /** Marks all bindings dirty and schedules a rebind. */
    override fun invalidateAll() {
        synchronized(this) {
            // Assigning instead of or-ing drops a pending 0x1. The 0x03 mask in executeBindings
            // still matches 0x2 alone, so everything is rebound.
            this.mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    companion object {
        @JvmStatic
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                this.put(
                    BindingIds.appBarLayout,
                    0x6
                )
                this.put(
                    BindingIds.toolbarMarketDetail,
                    0x7
                )
                this.put(
                    BindingIds.imageViewBack,
                    0x8
                )
                this.put(
                    BindingIds.guideBtnStart,
                    0x9
                )
                this.put(
                    BindingIds.guideBtnEnd,
                    0xa
                )
            }
    }


}
