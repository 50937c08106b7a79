/*
 * Binds a purchase or paywall screen's views to a PurchaseFragmentViewState via the data binding
 * framework. The secondary constructor maps the inflated view tree into a 49-slot array and hands
 * typed slots to FragmentPurchaseBinding. setViewState and invalidateAll set bits in dirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under a lock, derives
 * every text, icon and visibility from the state, and pushes them to the views. Progress bar
 * tinting happens only on a full rebind, which the constructor triggers once through
 * invalidateAll.
 */
package app.purchase.ui

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Space
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import androidx.databinding.library.R.id as BindingTags
import app.drawable2.DrawableIds
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.color as ColorIds
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.id as ResourceIds
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.string as StringIds
import com.facebook.shimmer.ShimmerFrameLayout
import com.elvalia.billinguilib.fragment.purchase.PurchaseFragmentViewState
import com.elvalia.billinguilib.fragment.purchase.PurchaseQueryState
import com.elvalia.billinguilib.fragment.purchase.PurchaseState
import com.elvalia.billinguilib.fragment.purchase.PurchaseEventKt.failOnError

/**
 * Each superclass constructor argument is one slot of the bindings array, cast to its view type;
 * slot 0 is the root layout and slot 44 the first button argument. Slot numbers must match those
 * produced by mapBindings and viewIndexMap, or a cast receives the wrong view type.
 */
class PurchaseScreenBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : FragmentPurchaseBinding(
    component,
    view,
    bindings[44] as AppCompatButton?,
    bindings[17] as ConstraintLayout?,
    bindings[28] as FrameLayout?,
    bindings[2] as Group?,
    bindings[1] as Group?,
    bindings[3] as Group?,
    bindings[29] as AppCompatImageView?,
    bindings[7] as AppCompatImageView?,
    bindings[8] as AppCompatImageView?,
    bindings[9] as AppCompatImageView?,
    bindings[24] as FrameLayout?,
    bindings[20] as FrameLayout?,
    bindings[0] as ConstraintLayout?,
    bindings[31] as ScrollView?,
    bindings[5] as ShimmerFrameLayout?,
    bindings[4] as View?,
    bindings[48] as Space?,
    bindings[26] as Space?,
    bindings[16] as AppCompatTextView?,
    bindings[18] as AppCompatTextView?,
    bindings[19] as AppCompatTextView?,
    bindings[11] as AppCompatTextView?,
    bindings[10] as AppCompatTextView?,
    bindings[23] as AppCompatTextView?,
    bindings[30] as AppCompatTextView?,
    bindings[39] as AppCompatTextView?,
    bindings[22] as AppCompatTextView?,
    bindings[13] as AppCompatTextView?,
    bindings[12] as AppCompatTextView?,
    bindings[37] as AppCompatTextView?,
    bindings[15] as AppCompatTextView?,
    bindings[14] as AppCompatTextView?,
    bindings[6] as AppCompatTextView?,
    bindings[33] as View?,
    bindings[32] as View?,
    bindings[40] as View?,
    bindings[36] as View?,
    bindings[34] as View?,
    bindings[27] as View?,
    bindings[35] as View?,
) {
    // Bit 1: view state changed, bit 2: full rebind requested.
    var dirtyFlags: Long = -1

    // Taken from slot 21 and kept here instead of in the superclass; it only receives a white
    // indeterminate tint, on a full rebind.
    val pbDiscard: ProgressBar

    // Taken from slot 25; it is tinted the same way and at the same time as pbDiscard.
    val pbPurchaseInProgress: ProgressBar

    init {
        // Every view that executeBindings writes to has its tag cleared here, so no layout tag
        // remains on it once binding starts.
        this.layoutContent.setTag(null)
        this.groupHidden.setTag(null)
        this.groupBillingUnavailable.setTag(null)
        this.groupOfferInformation.setTag(null)
        this.imgFirstStep.setTag(null)
        this.imgSecondStep.setTag(null)
        this.imgThirdStep.setTag(null)
        this.layoutPurchaseLoading.setTag(null)
        pbDiscard = bindings[21] as ProgressBar
        this.pbDiscard.setTag(null)
        pbPurchaseInProgress = bindings[25] as ProgressBar
        this.pbPurchaseInProgress.setTag(null)
        this.layoutLoading.setTag(null)
        this.layoutRoot.setTag(null)
        this.shimmerLayout.setTag(null)
        this.viewShimmer.setTag(null)
        this.tvOfferInformation.setTag(null)
        this.tvPurchaseButton.setTag(null)
        this.tvThenYearlyPrice.setTag(null)
        this.tvFirstStepSubtitle.setTag(null)
        this.tvFirstStepTitle.setTag(null)
        this.tvFreeTrialInfo.setTag(null)
        this.tvYearlyPrice.setTag(null)
        this.tvSecondStepSubtitle.setTag(null)
        this.tvSecondStepTitle.setTag(null)
        this.tvThirdStepSubtitle.setTag(null)
        this.tvThirdStepTitle.setTag(null)
        this.tvTitle.setTag(null)
        // Stores this binding on the root view under the data binding tag so the framework can
        // find the binding from that view.
        view.setTag(BindingTags.dataBinding, this)
        // Sets dirtyFlags to 2 and requests the first bind, so the initial -1 never reaches
        // executeBindings.
        invalidateAll()
    }

    // Reads and resets the dirty bits, computes every value from viewState, then applies them; all
    // work happens in this one pass.
    override fun executeBindings() {
        // The snapshot and reset happen inside one lock, so a setViewState call made after the
        // reset sets bit 1 again and causes another pass instead of being lost.
        val flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0
            pending
        }
        val state = this.viewState
        // Masking with 3 makes either a state change or a full rebind refresh all state-driven
        // views.
        val stateChanged = flags and 3L
        var contentTag: String? = null
        var secondStepTitle: String? = null
        var thirdStepSubtitle: String? = null
        // Defaults stay in place when viewState is null: icons 0, visibilities 0 (View.VISIBLE)
        // and texts null, and these defaults are still applied below.
        var firstStepIcon = 0
        var secondStepIcon = 0
        var purchaseButtonText: String? = null
        var firstStepTitle: String? = null
        var shimmerVisibility = 0
        var thirdStepIcon = 0
        var purchaseLoadingVisibility = 0
        var thenYearlyPrice: String? = null
        var billingUnavailableVisibility = 0
        var loadingVisibility = 0
        var offerInformation: String? = null
        var secondStepSubtitle: String? = null
        var thirdStepTitle: String? = null
        var firstStepSubtitle: String? = null
        var offerVisibility = 0
        var freeTrialInfo: String? = null
        var yearlyPrice: String? = null
        var title: String? = null
        var thenYearlyPriceVisibility = 0
        var hiddenGroupVisibility = 0
        // Values are computed only when the state exists; with a null state the apply block below
        // still runs on the defaults.
        if (stateChanged != 0L && state != null) {
            val context = this.root.context
            // The content layout gets tag "1" when billing is unavailable and "2" otherwise.
            contentTag = if (state.isBillingUnavailable) "1" else "2"
            if (state.hasFreeTrial) {
                // The free-trial step title gets the literal argument "5"; the third step title
                // below gets "7".
                secondStepTitle = context.getString(StringIds.billinguilib_star_and_notification_title, "5")
            } else {
                secondStepTitle = context.getString(StringIds.billinguilib_no_trial_step2_title)
            }
            if (state.hasFreeTrial) {
                thirdStepSubtitle = context.getString(StringIds.billinguilib_star_subtitle)
            } else {
                thirdStepSubtitle = context.getString(StringIds.billinguilib_no_trial_step3_subtitle)
            }
            val hasFreeTrial = state.hasFreeTrial
            firstStepIcon = if (hasFreeTrial) DrawableIds.billinguilib_ic_lock else DrawableIds.billinguilib_ic_endless
            secondStepIcon = if (hasFreeTrial) DrawableIds.billinguilib_ic_notification else DrawableIds.billinguilib_ic_watermark
            // The button text uses the same string resource whatever the state holds.
            purchaseButtonText = context.resources.getString(StringIds.billinguilib_purchase_btn_error)
            if (state.hasFreeTrial) {
                firstStepTitle = context.getString(StringIds.billinguilib_lock_title)
            } else {
                firstStepTitle = context.getString(StringIds.billinguilib_no_trial_step1_title)
            }
            // Example: with billing unavailable and products already loaded, the shimmer value is
            // still 0 (VISIBLE); it becomes 8 (GONE) only when the product query is not loading
            // and billing is available.
            if (state.productListState is PurchaseQueryState.Loading || state.isBillingUnavailable) {
                shimmerVisibility = 0
            } else {
                shimmerVisibility = 8
            }
            if (state.hasFreeTrial) {
                thirdStepIcon = DrawableIds.billinguilib_ic_star
            } else {
                thirdStepIcon = DrawableIds.billinguilib_ic_ad
            }
            // The purchase overlay follows only the purchase result state, not the product query.
            if (state.purchaseResultState is PurchaseState.Loading) {
                purchaseLoadingVisibility = 0
            } else {
                purchaseLoadingVisibility = 8
            }
            if (state.hasFreeTrial) {
                // The price argument comes from failOnError applied to productListState; without a
                // free trial the text is empty.
                thenYearlyPrice = context.getString(StringIds.billinguilib_then_yearly_price, failOnError(state.productListState))
            } else {
                thenYearlyPrice = ""
            }
            if (state.isBillingUnavailable) {
                billingUnavailableVisibility = 0
            } else {
                billingUnavailableVisibility = 8
            }
            // The general loading layout shows while either the purchase or the product query is
            // loading.
            if (state.purchaseResultState is PurchaseState.Loading ||
                state.productListState is PurchaseQueryState.Loading
            ) {
                loadingVisibility = 0
            } else {
                loadingVisibility = 8
            }
            // Offer text is built only when the state reports visibility 0, and the same
            // getVisibility value drives groupOfferInformation below, so text and group agree.
            if (state.getVisibility() == 0) {
                if (state.hasFreeTrial) {
                    // Both branches pass the same year word; they differ only in which offer
                    // template and whether it mentions the free trial.
                    val year = context.getString(StringIds.billinguilib_year)
                    offerInformation = context.getString(StringIds.billinguilib_offer_information_free_trial, failOnError(state.productListState), year)
                } else {
                    val year = context.getString(StringIds.billinguilib_year)
                    offerInformation = context.getString(StringIds.billinguilib_offer_information_no_free_trial, failOnError(state.productListState), year)
                }
            } else {
                offerInformation = ""
            }
            if (state.hasFreeTrial) {
                secondStepSubtitle = context.getString(StringIds.billinguilib_notification_subtitle)
            } else {
                secondStepSubtitle = context.getString(StringIds.billinguilib_no_trial_step2_subtitle)
            }
            if (state.hasFreeTrial) {
                thirdStepTitle = context.getString(StringIds.billinguilib_star_and_notification_title, "7")
            } else {
                thirdStepTitle = context.getString(StringIds.billinguilib_no_trial_step3_title)
            }
            if (state.hasFreeTrial) {
                firstStepSubtitle = context.getString(StringIds.billinguilib_lock_subtitle)
            } else {
                firstStepSubtitle = context.getString(StringIds.billinguilib_no_trial_step1_subtitle)
            }
            // The offer group takes the state's visibility value directly.
            offerVisibility = state.getVisibility()
            if (state.hasFreeTrial) {
                // Uses the literal argument "7"; without a free trial the info text is empty.
                freeTrialInfo = context.resources.getString(StringIds.billinguilib_free_trial_info, "7")
            } else {
                freeTrialInfo = ""
            }
            // The yearly price is always formatted, trial or not, from the same failOnError result
            // used above.
            yearlyPrice = context.getString(StringIds.billinguilib_yearly_price, failOnError(state.productListState))
            if (state.hasFreeTrial) {
                title = context.getString(StringIds.billinguilib_free_trial_title)
            } else {
                title = context.getString(StringIds.billinguilib_no_trial_title)
            }
            // Both values are always 8 (GONE) when a state exists; with a null state they stay 0
            // (VISIBLE).
            thenYearlyPriceVisibility = 8
            hiddenGroupVisibility = 8
        }
        // Applies every computed value when either dirty bit is set, including the null-state
        // defaults.
        if (stateChanged != 0L) {
            this.layoutContent.setTag(contentTag)
            this.groupHidden.setVisibility(hiddenGroupVisibility)
            this.groupBillingUnavailable.setVisibility(billingUnavailableVisibility)
            this.groupOfferInformation.setVisibility(offerVisibility)
            // With a null state these calls receive resource 0.
            this.imgFirstStep.setImageResource(firstStepIcon)
            this.imgSecondStep.setImageResource(secondStepIcon)
            this.imgThirdStep.setImageResource(thirdStepIcon)
            this.layoutPurchaseLoading.setVisibility(purchaseLoadingVisibility)
            this.layoutLoading.setVisibility(loadingVisibility)
            this.shimmerLayout.setVisibility(shimmerVisibility)
            // The shimmer container and its inner view share one visibility value, so they always
            // show or hide together.
            this.viewShimmer.setVisibility(shimmerVisibility)
            TextBindingAdapter.setText(this.tvOfferInformation, offerInformation)
            TextBindingAdapter.setText(this.tvPurchaseButton, purchaseButtonText)
            TextBindingAdapter.setText(this.tvThenYearlyPrice, thenYearlyPrice)
            this.tvThenYearlyPrice.setVisibility(thenYearlyPriceVisibility)
            TextBindingAdapter.setText(this.tvFirstStepSubtitle, firstStepSubtitle)
            TextBindingAdapter.setText(this.tvFirstStepTitle, firstStepTitle)
            TextBindingAdapter.setText(this.tvFreeTrialInfo, freeTrialInfo)
            TextBindingAdapter.setText(this.tvYearlyPrice, yearlyPrice)
            TextBindingAdapter.setText(this.tvSecondStepSubtitle, secondStepSubtitle)
            TextBindingAdapter.setText(this.tvSecondStepTitle, secondStepTitle)
            TextBindingAdapter.setText(this.tvThirdStepSubtitle, thirdStepSubtitle)
            TextBindingAdapter.setText(this.tvThirdStepTitle, thirdStepTitle)
            TextBindingAdapter.setText(this.tvTitle, title)
        }
        // Only bit 2, set by invalidateAll, reaches this block, so setViewState alone never
        // re-tints the progress bars.
        if ((flags and 2L) != 0L) {
            val discardProgress = this.pbDiscard
            val colorWhite = ColorIds.colorWhite
            // The white color is resolved from each bar's own context, then wrapped as a
            // single-color tint list.
            discardProgress.indeterminateTintList = android.content.res.ColorStateList.valueOf(discardProgress.getContext().getColor(colorWhite))
            val purchaseProgress = this.pbPurchaseInProgress
            purchaseProgress.indeterminateTintList = android.content.res.ColorStateList.valueOf(purchaseProgress.getContext().getColor(colorWhite))
        }
    }

    // Any set bit counts as pending, including the -1 left before the constructor's invalidateAll.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            val pending = this.dirtyFlags != 0L
            return pending
        }
    }

    // Assigning 2 rather than OR-ing replaces any pending bit 1; the 3 mask in executeBindings
    // still refreshes the state views.
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L
        }
        this.requestRebind()
    }

    // The field is assigned before the flag is set, so a pass that sees bit 1 also reads the new
    // state.
    override fun setViewState(viewState: PurchaseFragmentViewState?) {
        this.viewState = viewState
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        // notifyChange informs observers of this binding; requestRebind schedules executeBindings.
        this.notifyChange()
        this.requestRebind()
    }

    companion object {
        /**
         * Maps view resource ids to slots 26 through 48 of the binding array; mapBindings places
         * each matching view in its slot.
         */
        val viewIndexMap: SparseIntArray = ({
            val view0 = SparseIntArray()
            view0.put(ResourceIds.spaceTop, 26)
            view0.put(ResourceIds.viewStatusBarBg, 27)
            view0.put(ResourceIds.frgToolbar, 28)
            view0.put(ResourceIds.imgClose, 29)
            view0.put(ResourceIds.tvFreeTrialUIRestore, 30)
            view0.put(ResourceIds.scrollView, 31)
            view0.put(ResourceIds.viewGradient, 32)
            view0.put(ResourceIds.viewFirstToSecond, 33)
            view0.put(ResourceIds.viewSecondToThird, 34)
            view0.put(ResourceIds.viewThirdToBottom, 35)
            view0.put(ResourceIds.viewScrollViewBottomShadow, 36)
            view0.put(ResourceIds.tvTerms, 37)
            view0.put(ResourceIds.tvTermsAndPrivacySeparator, 38)
            view0.put(ResourceIds.tvPrivacy, 39)
            view0.put(ResourceIds.viewPlayStoreCardBg, 40)
            view0.put(ResourceIds.imgPlayStore, 41)
            view0.put(ResourceIds.tvPlayStoreErrorTitle, 42)
            view0.put(ResourceIds.tvPlayStoreErrorInfo, 43)
            view0.put(ResourceIds.btnGoPlayStore, 44)
            view0.put(ResourceIds.tvNoConnectionSubtitle, 45)
            view0.put(ResourceIds.tvNoConnectionTitle, 46)
            view0.put(ResourceIds.imgNoConnection, 47)
            view0.put(ResourceIds.spaceBottom, 48)
            view0
        })()
    }

    // Builds the 49-slot array from the view tree using viewIndexMap, then calls the private
    // constructor that casts the slots.
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 49, null, viewIndexMap),
    )
}
