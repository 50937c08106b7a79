/*
 * Binds one sticker market row to a StickersMarketItemViewState through the data binding
 * framework. Setting an item or invalidating sets bits in dirtyFlags under the instance lock and
 * asks for a rebind. executeBindings later takes and clears those bits, derives every visual value
 * from the item's download status, downloaded flag, available type and the global pro and reward
 * switches, then writes the values to the views. Views come from a nine-slot array built by
 * mapBindings, where slot 8 is found by id and the rest are assigned to fields in init.
 */
package app.market.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.R
import common.AppGlobals
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.id as BindingIds
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.color as ColorIds
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.drawable as DrawableIds
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.string as StringIds
import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.common.AvailableType
import com.elvalia.stickerlibdata.repository.collection.CloseableHelper
import net.elvalia.marketlibrary.ui.list.sticker.StickersMarketItemViewState
import java.util.Locale

class StickerItemViewBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) :
    ItemStickerBinding(
        bindingComponent,
        view,
        os[0] as CardView,
        os[1] as AppCompatImageView,
        os[8] as ConstraintLayout,
        os[2] as LinearLayout
    ) {

    // Bit 1: view state changed, bit 2: full rebind requested
    var dirtyFlags : Long
    val iconView: AppCompatImageView
    val actionLabel: AppCompatTextView
    val priceContainer: FrameLayout
    val progressBar: ProgressBar
    val categoryLabel: AppCompatTextView

    /**
     * Nine is the slot count of the array, so every index read in the primary constructor and in
     * init must be below it.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewsWithIds)
    )

    init {
        // The -1 does not last: invalidateAll at the end of init replaces it with 2, the
        // full-rebind bit alone.
        dirtyFlags = -1
        // Each view's binding tag is cleared once mapBindings has used it to place that view in
        // its slot.
        cardView.setTag(null)
        previewImageView.setTag(null)
        actionButton.setTag(null)
        iconView = os[3] as AppCompatImageView
        iconView.setTag(null)
        actionLabel = os[4] as AppCompatTextView
        actionLabel.setTag(null)
        priceContainer = os[5] as FrameLayout
        priceContainer.setTag(null)
        progressBar = os[6] as ProgressBar
        progressBar.setTag(null)
        categoryLabel = os[7] as AppCompatTextView
        categoryLabel.setTag(null)
        // Registering this binding on the root view lets it be looked up from that view later.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * The flags are read and cleared in one locked step. A setStickerItem that arrives while the
     * views are being written sets bit 1 again, so it causes a further pass instead of being lost.
     */
    override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0
        }

        val item = stickerItem
        // The mask covers both bits, so a full rebind also refreshes every item-driven view. For
        // example, dirty 2 gives itemDirty 2.
        val itemDirty = 3L and dirty
        val drawable: Drawable?
        val iconVisibility: Int
        val buttonVisibility: Int
        val textColor: Int
        val categoryName: String?
        val str: String?
        val clickable: Boolean
        val progressVisibility: Int
        val previewImage: String?
        if (itemDirty != 0L && item != null) {
            // Null download data counts as not loading, so the button stays clickable unless the
            // status is LOADING.
            clickable = item.downloadFetchingData?.status != Status.LOADING

            val context = root.context
            // The use background appears on SUCCESS or for an item that is already downloaded;
            // otherwise the available-type background is used.
            drawable = if (item.downloadFetchingData?.status == Status.SUCCESS) {
                ContextCompat.getDrawable(context, DrawableIds.bg_button_use)
            } else {
                val downloaded = item.marketItem.isDownloaded
                if (downloaded) {
                    ContextCompat.getDrawable(context, DrawableIds.bg_button_use)
                } else {
                    if (downloaded) {
                        throw NoWhenBranchMatchedException()
                    }
                    ContextCompat.getDrawable(context, DrawableIds.bg_button_available_type)
                }
            }

            val context1 = root.context
            // The icon is shown (0, VISIBLE) only for a not-downloaded PROMO_FREE or ADS_FREE item
            // when the app is not pro and no reward unlocked it. FREE and every other case use 8, GONE.
            iconVisibility =
                if (item.downloadFetchingData?.status != Status.SUCCESS && !item.marketItem.isDownloaded && !AppGlobals.isAppPro.value && !AppGlobals.isRewardUnlocked
                ) {
                    // FREE hides the icon (8, GONE), while REWARDED and PRO show it (0). Any type
                    // not listed reaches else and throws NoWhenBranchMatchedException.
                    when (
                        item.marketItem.getAvailableType()
                    ) {
                        AvailableType.FREE -> {
                            8
                        }
                        AvailableType.REWARDED, AvailableType.PRO -> {
                            0
                        }
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                } else {
                    8
                }

            // The button and priceContainer always take opposite visibilities: while LOADING the
            // button is GONE and the container VISIBLE, and the reverse in every other case.
            buttonVisibility =
                if (item.downloadFetchingData?.status == Status.LOADING) {
                    8
                } else {
                    0
                }

            val context2 = root.context
            // Black text goes with the use background and white text with the available-type one,
            // because both follow the same SUCCESS-or-downloaded test. For example, a null status
            // on an item that is not downloaded gives white text on bg_button_available_type.
            textColor =
                if (item.downloadFetchingData?.status != Status.SUCCESS) {
                    if (item.marketItem.isDownloaded) {
                        ContextCompat.getColor(context2, ColorIds.marketlib_black)
                    } else {
                        ContextCompat.getColor(context2, ColorIds.marketlib_white)
                    }
                } else {
                    ContextCompat.getColor(context2, ColorIds.marketlib_black)
                }

            categoryName = item.marketItem.categoryName

            previewImage = item.marketItem.marketGroupPreviewImage

            progressVisibility =
                if (item.downloadFetchingData?.status == Status.LOADING) {
                    0
                } else {
                    8
                }

            val context3 = root.context
            // A null status, or any status not listed, falls to else, where the label depends on
            // the item itself. Every label is upper-cased with the default locale.
            when (item.downloadFetchingData?.status) {
                Status.SUCCESS -> {
                    str = context3.getString(StringIds.use).uppercase(Locale.getDefault())
                }
                Status.LOADING -> {
                    str = context3.getString(StringIds.downloading).uppercase(Locale.getDefault())
                }
                Status.ERROR -> {
                    str = context3.getString(StringIds.try_process_again).uppercase(Locale.getDefault())
                }
                else -> {
                    if (item.marketItem.isDownloaded) {
                        str = context3.getString(StringIds.use).uppercase(Locale.getDefault())
                    } else {
                        if (AppGlobals.isAppPro.value) {
                            str = context3.getString(StringIds.promo_free).uppercase(Locale.getDefault())
                        } else {
                            if (AppGlobals.isRewardUnlocked) {
                                str = context3.getString(StringIds.promo_free).uppercase(Locale.getDefault())
                            } else {
                                // All three listed types give the same promo_free label, so only
                                // an unlisted type changes the outcome here, by throwing.
                                when (
                                    item.marketItem.getAvailableType()
                                ) {
                                    AvailableType.FREE -> {
                                        str = context3.getString(StringIds.promo_free).uppercase(Locale.getDefault())
                                    }
                                    AvailableType.REWARDED -> {
                                        str = context3.getString(StringIds.promo_free).uppercase(Locale.getDefault())
                                    }
                                    AvailableType.PRO -> {
                                        str = context3.getString(StringIds.promo_free).uppercase(Locale.getDefault())
                                    }
                                    else -> {
                                        throw NoWhenBranchMatchedException()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // These values reach the views only when the item is null and an item bit is set. A
            // value of 0 leaves the icon, the button and priceContainer VISIBLE, loadImage
            // receives null, and a text color of 0 is fully transparent.
            progressVisibility = 0
            previewImage = null
            str = null
            clickable = false
            textColor = 0
            categoryName = null
            drawable = null
            iconVisibility = 0
            buttonVisibility = 0
        }
        if (itemDirty != 0L) {
            CloseableHelper.loadImage(previewImageView, previewImage)
            actionButton.background = drawable

            actionButton.isClickable = clickable
            actionButton.setVisibility(buttonVisibility)

            iconView.setVisibility(iconVisibility)

            TextViewBindingAdapter.setText(actionLabel, str)

            actionLabel.setTextColor(textColor)

            // progressVisibility is applied to priceContainer; progressBar itself only gets its
            // tint, below.
            priceContainer.setVisibility(progressVisibility)

            TextViewBindingAdapter.setText(categoryLabel, categoryName)
        }
        // The tint does not depend on the item, so it is set only on a full rebind and not on each
        // item change.
        if ((dirty and 2L) != 0L) {
            val progressBar2 = this.progressBar

            progressBar2.indeterminateTintList = android.content.res.ColorStateList.valueOf(progressBar2.context.getColor(ColorIds.marketlib_white))
        }
    }

    /**
     * A set bit from either source counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment drops a pending bit 1, which does no harm because itemDirty also
            // masks bit 2.
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun setStickerItem(
        item: StickersMarketItemViewState
    ) {
        // The item is stored before its bit is set, so a rebind that sees bit 1 also sees the new
        // item. notifyChange and then requestRebind let observers and the scheduled pass pick up
        // the change.
        this.stickerItem = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyChange()
        requestRebind()
    }

    companion object {
        val viewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Slot 8 is the only view located by id; the primary constructor reads it as the
            // ConstraintLayout.
            viewsWithIds.put(BindingIds.layoutStickerItem, 8)
        }
    }
}
