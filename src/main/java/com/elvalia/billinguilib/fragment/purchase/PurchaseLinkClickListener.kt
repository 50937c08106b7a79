/*
 * Dispatches a click by clickType to one of four unrelated targets passed as Any. Value 0 opens
 * the terms-of-use link from PurchaseFragment, 1 logs an event and opens this app's store page
 * from DialogslibForceUpdateActivity, and 2 undoes one step on ModifyFragment's modifyView. Any
 * other value asks MainActivity to create a new sticker. Each branch casts target first, so a
 * mismatched clickType throws ClassCastException.
 */
package com.elvalia.billinguilib.fragment.purchase

import android.content.Intent
import android.net.Uri
import android.view.View
import app.resources.R
import com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateActivity
import com.elvalia.selectionlib.ui.modify.ModifyFragment
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.MainActivity

class PurchaseLinkClickListener(private val target: Any, private val clickType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                target as PurchaseFragment
                // A null context skips the link. Any exception from starting the activity, such as
                // no app able to open the URL, is swallowed.
                target.context?.let { context ->
                    try {
                        val browserIntent =
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(context.getString(R.string.commonlib_terms_of_use_link))
                            )
                        context.startActivity(browserIntent)
                    } catch (e: Exception) {
                        // Ignored
                    }
                }
            }

            1 -> {
                target as DialogslibForceUpdateActivity
                // The event is sent before the store launch, so it is recorded even when the
                // launch fails.
                DialogslibForceUpdateActivity.trackEvent("force_update_btn")
                try {
                    target.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${target.packageName}")))
                } catch (e: Exception) {
                    // Ignored
                }
            }

            2 -> {
                target as ModifyFragment
                target.binding.modifyView.undo()
            }

            else -> {
                target as MainActivity
                target.createNewSticker()
            }
        }
    }
}
