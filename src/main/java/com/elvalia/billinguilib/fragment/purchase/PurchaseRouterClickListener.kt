/*
 * Dispatches a click by clickType. Value 0 opens the privacy policy link from PurchaseFragment, 1
 * dismisses DialogslibCrossPromoPreviewFragment, 2 switches ModifyFragment's brush to PAINT, and
 * any other value asks MainActivity to create a new sticker. target is Any and is cast per branch,
 * so clickType must match its real class.
 */
package com.elvalia.billinguilib.fragment.purchase

import android.content.Intent
import android.net.Uri
import android.view.View
import app.resources.R
import com.elvalia.dialogslib.crosspromo.ui.preview.DialogslibCrossPromoPreviewFragment
import com.elvalia.selectionlib.data.brush.BrushType
import com.elvalia.selectionlib.ui.modify.ModifyFragment
import com.elvalia.selectionlib.ui.modify.maskedit.BrushViewState
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.MainActivity

class PurchaseRouterClickListener(private val target: Any, private val clickType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                target as PurchaseFragment

                // With no attached context the link is skipped. Any exception from starting the
                // activity, such as no app to handle the URL, is swallowed.
                target.context?.let { context ->
                    try {
                        val browserIntent =
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(context.getString(R.string.commonlib_privacy_policy_link))
                            )
                        context.startActivity(browserIntent)
                    } catch (e: Exception) {
                        // Ignored
                    }
                }
            }

            1 -> {
                target as DialogslibCrossPromoPreviewFragment
                // dismissAllowingStateLoss lets the dismissal commit even after the host's state
                // has been saved, where plain dismiss would throw.
                target.dismissAllowingStateLoss()
            }

            2 -> {
                target as ModifyFragment
                target.viewModel.brushState.value = BrushViewState(BrushType.PAINT)
            }

            else -> {
                target as MainActivity
                target.createNewSticker()
            }
        }
    }
}
