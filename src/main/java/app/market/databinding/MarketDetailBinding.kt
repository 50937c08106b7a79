/*
 * Binds a sticker market detail state onto the detail screen: preview and cover images, the
 * category name, and a download button whose text, badge and clickability follow the fetch status
 * and availability. A progress bar and a percentage label show the download progress. The status
 * from downloadFetchingData decides whether the download button or the progress layout is shown,
 * so for a non-null item they are never visible together. setItem and invalidateAll set dirty bits
 * under the instance lock and request a rebind. executeBindings clears those bits and writes all
 * views at once whenever bit 0 or 1 was set.
 */
package app.market.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import common.AppGlobals
import app.market.R
import com.google.android.material.imageview.ShapeableImageView
import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.common.AvailableType
import com.elvalia.stickerlibdata.repository.collection.CloseableHelper
import kotlin.NoWhenBranchMatchedException
import net.elvalia.marketlibrary.ui.detail.sticker.StickerMarketDetailFragmentViewState as StickerMarketDetailViewState

/**
 * The base class takes slots 11, 1, 4, 7 and 2, so its first image view is slot 11, the
 * imageViewBack view placed there by indexMap.
 */
class MarketDetailBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    book: Array<Any?>
) : StickerDetailBindingBase(
    bindingComponent,
    root,
    book[11] as AppCompatImageView,
    book[1] as ShapeableImageView,
    book[4] as LinearLayout,
    book[7] as RelativeLayout,
    book[2] as AppCompatTextView
) {
    /**
     * mapBindings fills a fourteen-slot array. Slots 10 to 13 come from the ids in indexMap
     * (toolbar, back button and two guides), and the other views are found by their layout binding
     * tags.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            14,
            null,
            MarketDetailBinding.indexMap
        )
    )

    // Bit 0 marks a changed item, bit 1 a full rebind.
    var dirtyFlags: Long = -1

    val imageViewCover: AppCompatImageView
    val imageViewIcon: AppCompatImageView
    val textViewAction: AppCompatTextView
    val progressBar: ProgressBar
    val textViewPercent: AppCompatTextView

    /**
     * The root ConstraintLayout at slot 0 is untagged like the other views but is not kept in a
     * field.
     */
    init {
        this.imageViewPreview.tag = null
        this.layoutDownload.tag = null
        this.layoutProgress.tag = null
        (book[0] as ConstraintLayout).tag = null
        this.imageViewCover = book[3] as AppCompatImageView
        this.imageViewCover.tag = null
        this.imageViewIcon = book[5] as AppCompatImageView
        this.imageViewIcon.tag = null
        this.textViewAction = book[6] as AppCompatTextView
        this.textViewAction.tag = null
        this.progressBar = book[8] as ProgressBar
        this.progressBar.tag = null
        this.textViewPercent = book[9] as AppCompatTextView
        this.textViewPercent.tag = null
        this.textViewCategory.tag = null
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Returns true while any dirty bit remains, including the initial all-ones value before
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
     * Taking and clearing the flags under the lock lets a concurrent setItem re-mark the binding
     * for another pass instead of being dropped.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val item: StickerMarketDetailViewState? = mItem
        var drawableDefine: Drawable? = null
        var previewUrl: String? = null
        var progressVisibility: Int = 0
        var iconVisibility: Int = 0
        var coverUrl: String? = null
        var progress: Int = 0
        var textColorDefine: Int = 0
        var downloadButtonVisibility: Int = 0
        var percentage: String? = null
        var buttonText: String? = null
        var boolItemSticker: Boolean = false
        var categoryName: String? = null
        // status is null when downloadFetchingData is null. A null status takes every non-SUCCESS
        // and non-LOADING branch: the button stays clickable and visible, the progress layout
        // hides, and the label follows the downloaded, pro, reward and availability checks.
        if (dirtyFlags and 3 != 0L && item != null) {
            val context = root.context
            val status = item.downloadFetchingData?.status
            // The download button is clickable in every state except LOADING.
            boolItemSticker = status != Status.LOADING
            drawableDefine = if (status == Status.SUCCESS) {
                ContextCompat.getDrawable(context, R.drawable.bg_button_download)
            } else if (item.sticker.marketItem.isDownloaded) {
                ContextCompat.getDrawable(context, R.drawable.bg_button_download)
            } else {
                ContextCompat.getDrawable(context, R.drawable.bg_button_download)
            }
            previewUrl = item.sticker.marketItem.marketGroupPreviewImage

            // The badge icon shows only when all of these hold: no successful fetch, the item not
            // yet downloaded, the app not pro and no reward unlock, and a PRO or REWARDED type.
            iconVisibility = if (status != Status.SUCCESS) {
                val sticker = item.sticker
                if (!sticker.marketItem.isDownloaded &&
                    !AppGlobals.isAppPro.value &&
                    !AppGlobals.isRewardUnlocked
                ) {
                    when (sticker.marketItem.getAvailableType()) {
                        AvailableType.FREE -> View.GONE
                        AvailableType.PRO, AvailableType.REWARDED -> View.VISIBLE
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }

            coverUrl = item.sticker.marketItem.marketDetailCoverImage
            // getProgressPercent feeds both the bar and the label. For a value of 42 the bar is
            // set to 42 and the label reads "42%".
            progress = item.getProgressPercent()
            textColorDefine = if (status == Status.SUCCESS) {
                ContextCompat.getColor(context, R.color.marketlib_white)
            } else if (item.sticker.marketItem.isDownloaded) {
                ContextCompat.getColor(context, R.color.marketlib_white)
            } else {
                ContextCompat.getColor(context, R.color.marketlib_white)
            }
            // LOADING hides the button and shows the progress layout; any other status, including
            // null, does the reverse.
            downloadButtonVisibility = if (status == Status.LOADING) {
                View.GONE
            } else {
                View.VISIBLE
            }
            progressVisibility = if (status == Status.LOADING) {
                View.VISIBLE
            } else {
                View.GONE
            }
            categoryName = item.sticker.marketItem.categoryName
            percentage = "${item.getProgressPercent()}%"

            // These labels keep the resource string's case, unlike the uppercased font card
            // labels.
            buttonText = when (status) {
                Status.SUCCESS -> {
                    context.getString(R.string.use)
                }

                Status.LOADING -> {
                    context.getString(R.string.downloading)
                }

                Status.ERROR -> {
                    context.getString(R.string.try_process_again)
                }

                else -> {
                    // With no matching status, a downloaded sticker reads "use" and pro or
                    // reward-unlocked users see the free-download text. Otherwise FREE items show
                    // free-download and PRO or REWARDED ones the unlock text.
                    val sticker = item.sticker
                    if (sticker.marketItem.isDownloaded) {
                        context.getString(R.string.use)
                    } else if (AppGlobals.isAppPro.value) {
                        context.getString(R.string.free_download)
                    } else if (AppGlobals.isRewardUnlocked) {
                        context.getString(R.string.free_download)
                    } else {
                        when (sticker.marketItem.getAvailableType()) {
                            AvailableType.FREE -> context.getString(R.string.free_download)
                            AvailableType.PRO, AvailableType.REWARDED -> context.getString(R.string.unlock_for_free)
                            else -> {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
        }
        // The cover goes through loadCoverImage and the preview through loadImage. With a null
        // item every view receives the defaults above, for example progress 0 and null text.
        if (dirtyFlags and 3 != 0L) {
            CloseableHelper.loadImage(this.imageViewPreview, previewUrl)
            this.layoutDownload.background = drawableDefine
            this.layoutDownload.isClickable = boolItemSticker
            this.layoutDownload.visibility = downloadButtonVisibility
            this.layoutProgress.visibility = progressVisibility
            CloseableHelper.loadCoverImage(this.imageViewCover, coverUrl)
            this.imageViewIcon.visibility = iconVisibility
            TextViewBindingAdapter.setText(this.textViewAction, buttonText)
            this.textViewAction.setTextColor(textColorDefine)
            this.progressBar.progress = progress
            TextViewBindingAdapter.setText(this.textViewPercent, percentage)
            TextViewBindingAdapter.setText(this.textViewCategory, categoryName)
        }
    }

    /**
     * Stores the state and marks bit 0 under the lock. The views change only when the requested
     * executeBindings pass runs.
     */
    override fun setItem(variable: StickerMarketDetailViewState?) {
        this.mItem = variable
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyChange()
        requestRebind()
    }

    companion object {
        val indexMap = SparseIntArray().apply {
            put(R.id.toolbarMarketDetail, 10)
            put(R.id.imageViewBack, 11)
            put(R.id.guideBtnStart, 12)
            put(R.id.guideBtnEnd, 13)
        }
    }
}
