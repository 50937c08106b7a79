/*
 * Five-star rating dialog. Each star tap passes its number as a RatingAction to the data binding
 * and flushes it at once. The rate button calls the host's onRateAction. Both callbacks are plain
 * fields, set by the caller before show(), and are not saved in the arguments. After the fragment
 * is recreated they stay null until the caller sets them again. They are also cleared in
 * onDestroyView. Cancelability comes from the arguments. Each new view starts at state -1.
 */
package com.elvalia.dialogslib.rate.noreward

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elvalia.dialogslib.R
import common.AppGlobals
import databinding.DialogslibRateBinding
import ratedialog.RatingAction
import rating.RateEventLogger
import viewbinding.ViewBindingDelegate

class RateDialogFragment : DialogFragment() {

    /**
     * Nullable and invoked with ?., so a fragment shown without callbacks, or restored after
     * recreation, ignores rate taps and dismissal.
     */
    var onRateAction: (() -> Unit)? = null
    var onDismissAction: (() -> Unit)? = null

    val binding: DialogslibRateBinding by ViewBindingDelegate<DialogslibRateBinding>(R.layout.dialogslib_rate)

    /**
     * executePendingBindings applies the new state now rather than on the next frame, so the stars
     * update on the same tap.
     */
    fun submitRating(rating: Int) {
        binding.setViewState(RatingAction(rating))
        binding.executePendingBindings()
    }

    //region Utils

    fun showThankYouToast() {
        // Uses the application context. If the fragment is detached, context is null and no toast
        // appears.
        context?.applicationContext?.let { applicationContext ->
            Toast.makeText(
                applicationContext, R.string.twitter_thank_you, Toast.LENGTH_SHORT
            ).apply {
                show()
            }
        }
    }

    //endregion

    //region Core Callbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        // getBoolean returns false when the key is missing, and ?: handles missing arguments, so
        // the default is not cancellable.
        isCancelable = arguments?.getBoolean(BUNDLE_KEY_IS_CANCELLABLE) ?: false
        setStyle(
            STYLE_NORMAL, R.style.WideDialog
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // savedInstanceState is null on a fresh creation and non-null after a restore; it is
        // passed along with the logging block.
        AppGlobals.runIfFirstCreate(savedInstanceState) {
            RateEventLogger.logEvent("rate_dialog_view")
        }

        // Star n submits n, so tapped ratings always fall in 1..5.
        binding.imageViewStar1.setOnClickListener {
            submitRating(1)
        }

        binding.imageViewStar2.setOnClickListener {
            submitRating(2)
        }

        binding.imageViewStar3.setOnClickListener {
            submitRating(3)
        }

        binding.imageViewStar4.setOnClickListener {
            submitRating(4)
        }

        binding.imageViewStar5.setOnClickListener {
            submitRating(5)
        }

        binding.buttonRate.setOnClickListener {
            onRateAction?.invoke()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super, so the caller's lambdas are not kept beyond the view. An onDismiss
        // that arrives after this point invokes nothing.
        onRateAction = null
        onDismissAction = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss, while the fragment is still attached.
        onDismissAction?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // -1 lies outside the 1..5 star range and marks "no rating yet". It runs on every view
        // creation, so a recreated view starts over at -1.
        binding.setViewState(RatingAction(-1))
        binding.executePendingBindings()
    }

    //endregion

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Ignore failures to show the dialog
        }
    }

    companion object {
        const val BUNDLE_KEY_IS_CANCELLABLE = "BUNDLE_KEY_IS_CANCELLABLE"
    }
}
