/*
 * Bottom sheet with Done and Cancel buttons. Each click tells a PickerOptionsCloseClickListener
 * about the choice and then dismisses. The parent fragment is used as the listener when one
 * exists; otherwise the host activity is. show adds the dialog in its own transaction, first with
 * a normal commit and then, if that throws, with commitAllowingStateLoss. A second failure is
 * ignored.
 */
package com.elvalia.dialogslib.pickeroptionsdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import databinding.DialogPickerOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.dialogslib.R
import viewbinding.ViewBindingDelegate

class PickerOptionsDialog : BottomSheetDialogFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.LyrebirdBottomDialogTheme)
  }

  /**
   * The binding is private, so the two buttons are reachable only through the listeners set in
   * onCreateView.
   */
  private val binding by ViewBindingDelegate<DialogPickerOptionsBinding>(R.layout.dialog_picker_options)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding.dialogPickerOptionsDone.setOnClickListener {
      // If there is a parent fragment that does not implement the listener, the activity is not
      // tried and no callback runs.
      if (parentFragment != null) {
        (parentFragment as? PickerOptionsCloseClickListener)?.onDoneClicked()
      } else {
        (activity as? PickerOptionsCloseClickListener)?.onDoneClicked()
      }
      // The listener is called before dismissing, so it runs while the dialog is still attached.
      dismissAllowingStateLoss()
    }

    binding.dialogPickerOptionsCancel.setOnClickListener {
      if (parentFragment != null) {
        (parentFragment as? PickerOptionsCloseClickListener)?.onCancelClicked()
      } else {
        (activity as? PickerOptionsCloseClickListener)?.onCancelClicked()
      }
      dismissAllowingStateLoss()
    }

    return binding.root
  }

  override fun show(
    manager: FragmentManager,
    tag: String?,
  ) {
    try {
      // commit throws IllegalStateException once the manager has saved its state, which sends
      // control to the fallback below.
      val ft = manager.beginTransaction()
      ft.add(this, tag)
      ft.commit()
    } catch (ise: IllegalStateException) {
      try {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // This commit may be dropped if state is later restored; any exception it throws is
        // ignored, so the sheet is simply not shown.
        ft.commitAllowingStateLoss()
      } catch (ignored: IllegalStateException) {
      }
    }
  }
}
