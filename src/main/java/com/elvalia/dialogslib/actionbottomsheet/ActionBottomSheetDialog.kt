/*
 * Shows a Material bottom sheet whose title, optional subtitle and two button labels come from an
 * ActionBottomSheetData argument, and can host a native ad fed by the global ad manager's flow. A
 * DialogShowListener, set before the dialog shows, stores the sheet's BottomSheetBehavior in
 * behavior and registers bottomSheetCallback and layoutListener. GlobalLayoutListener then keeps
 * the sheet expanded with zero peek height, and the callback turns a collapse into hiding. onPause
 * undoes those registrations and dismisses, so the sheet does not outlive a pause. Button taps go
 * through PrimaryClickListener or SecondaryClickListener, which dismiss and publish an
 * ActionBottomSheetResult.
 */
package com.elvalia.dialogslib.actionbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.elvalia.adlib.formats.nativead.NativeAdState
import com.elvalia.dialogslib.R
import common.AppGlobals
import databinding.DialogslibActionBottomSheetBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import viewbinding.ViewBindingDelegate
import com.elvalia.adlib.R as AdlibR

class ActionBottomSheetDialog : BottomSheetDialogFragment() {

    val binding by ViewBindingDelegate<DialogslibActionBottomSheetBinding>(R.layout.dialogslib_action_bottom_sheet)

    /**
     * Null until the show listener finds the sheet frame, and null again after onPause; the sheet
     * callback and the layout listener read it through safe calls.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Kept as one instance so that onPause removes the same listener object that
     * DialogShowListener added; kind defaults to 0, which selects this class.
     */
    val layoutListener = GlobalLayoutListener(this)
    /**
     * Also held in a field because removeBottomSheetCallback in onPause needs the very instance
     * that was added.
     */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The layout listener sets peekHeight to 0, so a collapsed sheet would show nothing;
            // it is hidden instead, which in a BottomSheetDialog cancels the dialog.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which happens after onCreate, so the
        // theme applies to this sheet.
        setStyle(STYLE_NORMAL, R.style.DialogslibBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener must be in place before the dialog shows, because it is what links
        // behavior, the sheet callback and the layout listener; the dialog already exists when
        // onCreateView runs.
        dialog?.setOnShowListener(DialogShowListener(this))
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches any native ad view before the view hierarchy is torn down.
        binding.nativeAdContainer.removeAllViews()
        super.onDestroyView()
    }

    override fun onPause() {
        // Removes the callback before behavior is cleared, because afterwards there is no
        // reference left to remove it from.
        behavior?.removeBottomSheetCallback(bottomSheetCallback)
        behavior = null
        binding.containerLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // Dismissing here means a paused sheet, for example when the app goes to the background,
        // is removed rather than shown again on resume.
        dismissAllowingStateLoss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // get dialog bundle data
        val dialogBundle =
            requireArguments().getParcelable<ActionBottomSheetData>("ActionBottomSheetDialogBundle")!!

        with(binding) {
            primaryBtn.setText(dialogBundle.primaryBtnTextResID)
            secondaryBtn.setText(dialogBundle.secondaryBtnTextResID)
            title.setText(dialogBundle.titleTextResID)
            // A subtitle resource ID of 0 means no subtitle, and the view becomes GONE; any other
            // value is loaded as a string resource. Title and button IDs get no such check, so
            // they must be valid resources.
            if (dialogBundle.subTitleTextResID == 0) {
                tvSubTitle.isVisible = false
            } else {
                tvSubTitle.setText(dialogBundle.subTitleTextResID)
            }

            // observe native ad state
            if (dialogBundle.isNativeAdEnabled) {
                // Throws if no ad controller is set. collectLatest cancels unfinished handling of an older
                // ad state when a newer one arrives.
                lifecycleScope.launch {
                    // Read once when the coroutine starts, so the ad manager has to be set by
                    // then.
                    val adManager = AppGlobals.adManager
                        ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
                    // Each emission rebuilds the ad from scratch: Exists inflates and binds a new
                    // NativeAdView, and Empty clears and hides the container.
                    adManager.getNativeAd().collectLatest { nativeAdState ->
                        when (nativeAdState) {
                            is NativeAdState.Exists -> {
                                binding.nativeAdContainer.isVisible = true
                                // Inflated with a null parent so it can be added to the container
                                // below; layout attributes on the layout's root are therefore not
                                // applied.
                                val adlibNativeAdView =
                                    layoutInflater.inflate(
                                        R.layout.admob_native_ad_dialog,
                                        null
                                    ) as NativeAdView
                                val nativeAd = nativeAdState.nativeAd

                                // bind the ad views of the inflated layout
                                adlibNativeAdView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                                // Each asset view is looked up by ID inside the inflated layout
                                // and registered with the NativeAdView; a missing ID leaves that
                                // asset null, which the safe casts below tolerate.
                                adlibNativeAdView.bodyView =
                                    adlibNativeAdView.findViewById<View>(AdlibR.id.appinstall_body)
                                adlibNativeAdView.mediaView =
                                    adlibNativeAdView.findViewById<MediaView>(AdlibR.id.appinstall_media)
                                adlibNativeAdView.iconView =
                                    adlibNativeAdView.findViewById<View>(AdlibR.id.appinstall_app_icon)
                                adlibNativeAdView.headlineView =
                                    adlibNativeAdView.findViewById<View>(AdlibR.id.appinstall_headline)
                                adlibNativeAdView.callToActionView =
                                    adlibNativeAdView.findViewById<View>(AdlibR.id.appinstall_call_to_action)

                                // apply the dark theme
                                try {
                                    // If the inner card ID is missing, this call throws and the
                                    // catch swallows it, skipping all the text and icon setup that
                                    // follows.
                                    adlibNativeAdView.findViewById<ConstraintLayout>(AdlibR.id.layout_inner_card)
                                        .setBackgroundResource(AdlibR.drawable.adlib_native_card_bg_dark)
                                    (adlibNativeAdView.bodyView as? AppCompatTextView)?.apply {
                                        text = nativeAd.body
                                        setTextAppearance(AdlibR.style.AdlibNativeBodyTextStyleDark)
                                    }
                                    (adlibNativeAdView.headlineView as? AppCompatTextView)?.apply {
                                        text = nativeAd.headline
                                        setTextAppearance(AdlibR.style.AdlibNativeHeadlineTextStyleDark)
                                    }
                                    (adlibNativeAdView.callToActionView as? AppCompatTextView)?.apply {
                                        text = nativeAd.callToAction
                                        setTextAppearance(AdlibR.style.AdlibNativeBtnTextStyleDark)
                                    }
                                    (adlibNativeAdView.iconView as? ShapeableImageView)?.apply {
                                        // The icon is optional in a native ad; without one the
                                        // view keeps whatever drawable the layout gives it.
                                        nativeAd.icon?.let { setImageDrawable(it.drawable) }
                                        // Rebuilds the shape with all four corners set to the
                                        // dimension's pixel size, so a value of 24px rounds each
                                        // corner by 24px.
                                        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                                            .setAllCornerSizes(
                                                resources.getDimensionPixelSize(
                                                    AdlibR.dimen.adlib_native_app_icon_corner_radius
                                                ).toFloat()
                                            )
                                            .build()
                                    }
                                } catch (e: Exception) {
                                    // styling is best effort
                                }

                                // Skipped when the layout has no media view.
                                adlibNativeAdView.mediaView?.setMediaContent(nativeAd.mediaContent)
                                // INVISIBLE rather than GONE keeps each view's space, so the
                                // layout does not shift when an optional asset is absent.
                                if (nativeAd.price == null) {
                                    adlibNativeAdView.priceView?.visibility = View.INVISIBLE
                                }
                                if (nativeAd.store == null) {
                                    adlibNativeAdView.storeView?.visibility = View.INVISIBLE
                                }
                                if (nativeAd.starRating == null) {
                                    adlibNativeAdView.starRatingView?.visibility = View.INVISIBLE
                                }
                                // Called only after every asset view is registered, so the SDK can
                                // attach its click and impression tracking to them.
                                adlibNativeAdView.setNativeAd(nativeAd)

                                // Clearing first keeps at most one ad view in the container when a
                                // newer ad state replaces an older one.
                                binding.nativeAdContainer.removeAllViews()
                                binding.nativeAdContainer.addView(adlibNativeAdView)
                            }

                            NativeAdState.Empty -> {
                                // The container is set to GONE, so no empty space is left where
                                // the ad was.
                                binding.nativeAdContainer.removeAllViews()
                                binding.nativeAdContainer.isVisible = false
                            }
                        }
                    }
                }
            }

            // set view click listener
            primaryBtn.setOnClickListener(PrimaryClickListener(this@ActionBottomSheetDialog, dialogBundle))
            // Both listeners get the fragment and the parsed data, because the data carries the
            // request key used for the result.
            secondaryBtn.setOnClickListener(SecondaryClickListener(this@ActionBottomSheetDialog, dialogBundle))
        }
    }

    /**
     * FragmentManager throws IllegalStateException when it cannot commit the transaction, for
     * example after the host's state is saved; catching it turns a failed show into a silent no-op
     * for callers.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // the dialog is not shown in this case
        }
    }

    companion object
}
