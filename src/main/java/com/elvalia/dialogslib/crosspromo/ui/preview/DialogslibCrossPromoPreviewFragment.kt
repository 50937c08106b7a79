/*
 * Shows a full-screen dialog that pages through a list of SSData items taken from its arguments.
 * In onViewCreated the SSPreviewData argument fills an SSDataAdapter on a RecyclerView with
 * snapping, which then scrolls to the requested start item. If the argument is absent, the list
 * stays empty, but both dismiss handlers are still set. Tapping the background or the close button
 * dismisses the dialog, and show swallows IllegalStateException so a failed show does nothing.
 */
package com.elvalia.dialogslib.crosspromo.ui.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.PagerSnapHelper
import adapter.SSDataAdapter
import decoration.SSItemDecoration
import databinding.DialogslibCrossPromoPreviewBinding
import com.elvalia.dialogslib.R
import viewbinding.ViewBindingDelegate

class DialogslibCrossPromoPreviewFragment : DialogFragment() {

  val binding by ViewBindingDelegate<DialogslibCrossPromoPreviewBinding>(R.layout.dialogslib_cross_promo_preview)

  override fun onCreate(savedInstanceState: Bundle?) {
    // The style is set before super.onCreate, so it is already in place when DialogFragment later
    // builds the Dialog.
    setStyle(STYLE_NORMAL, R.style.DialogslibFullScreenDialogTheme)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This is null when there are no arguments or the key is missing, and then the whole list
    // setup is skipped.
    val previewData: SSPreviewData? = arguments?.getParcelable(KEY_SS_PREVIEW_DATA)
    previewData?.let { pD ->
      val itemDecoration = SSItemDecoration(resources)
      binding.dialogCpPreviewRv.addItemDecoration(itemDecoration)

      val adapter = SSDataAdapter()
      // Clearing before addAll replaces any earlier contents instead of appending to them.
      adapter.ssDataList.clear()
      adapter.ssDataList.addAll(pD.ssDataList)
      adapter.notifyDataSetChanged()
      binding.dialogCpPreviewRv.adapter = adapter

      // PagerSnapHelper makes each fling settle on a single item, so the list behaves like pages.
      val snapHelper = PagerSnapHelper()
      snapHelper.attachToRecyclerView(binding.dialogCpPreviewRv)

      // The index is not clamped here; for example, 2 shows the third item first.
      binding.dialogCpPreviewRv.scrollToPosition(pD.initialSelectedItemIndex)
    }

    binding.root.setOnClickListener {
      // Allowing state loss lets a tap that arrives after state is saved dismiss the dialog
      // without throwing.
      dismissAllowingStateLoss()
    }

    binding.dialogCpPreviewBtnClose.setOnClickListener {
      dismissAllowingStateLoss()
    }
  }

  override fun show(
    manager: FragmentManager,
    tag: String?,
  ) {
    try {
      super.show(manager, tag)
    } catch (e: IllegalStateException) {
      // Showing failed; the dialog is skipped.
    }
  }

  companion object {

    private const val KEY_SS_PREVIEW_DATA = "KEY_SS_PREVIEW_DATA"
  }
}
