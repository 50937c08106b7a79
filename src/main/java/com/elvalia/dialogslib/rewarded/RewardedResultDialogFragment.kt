/*
 * Result dialog after a rewarded unlock attempt. It reads an int code from its arguments: 1 shows
 * a congratulation text with an animated check, and 2 shows a failure text with an animated cross.
 * Any other value, including a missing one, dismisses the dialog at once. The OK button is given a
 * RewardedDismissListener built from this fragment. Like the other dialogs here, it cannot be
 * cancelled, and show() silently drops an IllegalStateException.
 */
package com.elvalia.dialogslib.rewarded

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elvalia.dialogslib.R
import databinding.DialogRewardedResultBinding
import solbenia.RewardedDismissListener
import viewbinding.ViewBindingDelegate

class RewardedResultDialogFragment : DialogFragment() {

    val binding by ViewBindingDelegate<DialogRewardedResultBinding>(R.layout.dialog_rewarded_result)

    //region Core Callbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set after super.onCreate. It still takes effect because the dialog window is built
        // later, when the layout inflater is requested.
        isCancelable = false
        setStyle(
            STYLE_NORMAL,
            R.style.WideDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when there are no arguments and 0 when the key is absent; both values fall
        // through to the else branch.
        val isRewardEarned = arguments?.getInt(KEY_IS_REWARD_EARNED)

        // 1: reward earned, 2: unlock failed, anything else closes the dialog
        if (isRewardEarned == 1) {
            binding.textViewTitle.text = requireContext().getString(R.string.segmentationuilib_congrats)
            binding.textViewDescription.text =
                requireContext().getString(R.string.segmentationuilib_premium_items_unlocked)
            // The drawable is read back after being set. start() runs only if it really is an
            // AnimatedVectorDrawable; otherwise the icon stays still.
            binding.imageViewResult.setImageResource(R.drawable.ic_animated_check)
            (binding.imageViewResult.drawable as? AnimatedVectorDrawable)?.start()
        } else if (isRewardEarned == 2) {
            binding.textViewTitle.text = requireContext().getString(R.string.segmentationuilib_oops)
            binding.textViewDescription.text =
                requireContext().getString(R.string.segmentationuilib_unlock_failed)
            binding.imageViewResult.setImageResource(R.drawable.ic_animated_cross)
            (binding.imageViewResult.drawable as? AnimatedVectorDrawable)?.start()
        } else {
            // The state-loss variant lets the dismissal go through even if the host has already
            // saved its state.
            dismissAllowingStateLoss()
        }

        // Attached on every path, including the one that has just requested dismissal.
        binding.buttonOk.setOnClickListener(RewardedDismissListener(this))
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
        private const val KEY_IS_REWARD_EARNED = "KEY_IS_REWARD_EARNED"
    }
}
