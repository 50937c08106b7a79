/*
 * Records in private preferences that the rate dialog was shown, then shows a RateDialogFragment
 * that cannot be cancelled. The caller's rate callback is handed to the fragment as-is, and its
 * dismiss action is an empty lambda.
 */
package com.elvalia.dialogslib.rate

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment
import rating.RemoteRateProvider

object RateDialogHelper {

    /**
     * Built lazily on first access; showRateDialog does not read it.
     */
    val rateConfigProvider: RemoteRateProvider by lazy { RemoteRateProvider() }

    fun showRateDialog(context: Context, supportFragmentManager: FragmentManager, onRateAction: (() -> Unit)?) {
        val onDismiss: () -> Unit = {}

        val preferences: SharedPreferences =
            context.getSharedPreferences("rateDialogHelper2", Context.MODE_PRIVATE)

        // apply() writes asynchronously, and the flag is set before show(), so it stays true even
        // if the fragment's show() swallows a failure.
        preferences.edit().putBoolean("RATE_SHOWED_KEY", true).apply()

        val fragment = RateDialogFragment().apply {
            val args = Bundle().apply {
                // Passing false makes the fragment's onCreate set isCancelable to false.
                putBoolean(RateDialogFragment.BUNDLE_KEY_IS_CANCELLABLE, false)
            }
            arguments = args
            this.onRateAction = onRateAction
            onDismissAction = onDismiss
        }

        // A null tag means the dialog cannot be found by tag later, so repeated calls can stack
        // several copies.
        fragment.show(supportFragmentManager, null)
    }
}
