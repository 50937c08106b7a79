/*
 * Shows the same action layout as a centered dialog with no title bar. The config comes from the
 * arguments in onCreate, the dialog window drops its title feature, and the view state is bound in
 * onViewCreated. Both buttons only dismiss the dialog, and there is no listener, so no action is
 * reported to the caller.
 */
package com.elvalia.dialogslib.basic

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import basicaction.ActionViewState
import com.elvalia.dialogslib.R
import databinding.DialogBasicActionBinding
import viewbinding.ViewBindingDelegate

internal class BasicActionDialogFragment : DialogFragment() {

    private var config: BasicActionDialogConfig? = null

    private val binding by ViewBindingDelegate<DialogBasicActionBinding>(R.layout.dialog_basic_action)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = arguments?.getParcelable("KEY_BUNDLE_BASIC_CONFIG")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // requestWindowFeature must run before the dialog's content is set, so it is called
            // right after the dialog is created.
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.apply {
            // The handlers close the dialog without checking dismissOnAction.
            primaryButton.setOnClickListener { dismiss() }
            secondaryButton.setOnClickListener { dismiss() }
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            viewState = ActionViewState(config)
            // Pushes the new state into the views at once instead of waiting for the next frame.
            executePendingBindings()
        }
    }

    /**
     * An IllegalStateException from the fragment manager is swallowed, so a show call made at the
     * wrong time simply shows nothing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
        }
    }
}
