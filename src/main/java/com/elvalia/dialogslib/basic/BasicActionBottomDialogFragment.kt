/*
 * Shows a configurable action sheet as a bottom sheet. The config comes from the fragment
 * arguments in onCreate, the buttons are wired in onCreateView, and the view state is bound from
 * the config in onViewCreated. Each button tap calls the caller-set listener and then closes the
 * sheet, depending on the config.
 */
package com.elvalia.dialogslib.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import basicaction.ActionDialogListener
import basicaction.ActionViewState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.dialogslib.R
import databinding.DialogBasicActionBottomBinding
import viewbinding.ViewBindingDelegate

internal class BasicActionBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * The caller sets this after creation. It is a plain field that is not saved, so after the
     * fragment is recreated, taps reach no listener.
     */
    var listener: ActionDialogListener? = null

    private var config: BasicActionDialogConfig? = null

    private val binding by ViewBindingDelegate<DialogBasicActionBottomBinding>(R.layout.dialog_basic_action_bottom)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LyrebirdBottomDialogTheme)
        // With no arguments, config is null and the buttons still dismiss, because null != false.
        config = arguments?.getParcelable("KEY_BUNDLE_BASIC_CONFIG")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.apply {
            // The listener runs before dismiss, while the fragment is still attached. The sheet
            // stays open only when the config turns dismissOnAction off.
            primaryButton.setOnClickListener { listener?.onPrimaryAction(); if (config?.dismissOnAction != false) dismiss() }
            secondaryButton.setOnClickListener { listener?.onSecondaryAction(); if (config?.dismissOnAction != false) dismiss() }
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            viewState = ActionViewState(config)
            executePendingBindings()
        }
    }

    /**
     * An IllegalStateException from the fragment manager is swallowed here, for example when
     * showing after state was saved, and the sheet is then simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
        }
    }

    companion object
}
