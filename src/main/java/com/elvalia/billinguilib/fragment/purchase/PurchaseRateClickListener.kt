/*
 * Dispatches a click by clickType. Value 0 opens this app's store listing from PurchaseFragment, 1
 * requests the notification permission from NotificationPermissionFragment and then closes it, and
 * 2 redoes one drawing step on ModifyFragment's modifyView. Any other value shares from
 * MainActivity. target is Any and is cast per branch, so clickType must match its real class or
 * the click throws ClassCastException.
 */
package com.elvalia.billinguilib.fragment.purchase

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import com.elvalia.dialogslib.notificationpermission.NotificationPermissionFragment
import com.elvalia.selectionlib.ui.modify.ModifyFragment
import net.elvalia.analyticslib.eventbox.EventBox
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.MainActivity

class PurchaseRateClickListener(private val target: Any, private val clickType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                target as PurchaseFragment
                target.context?.let { context ->
                    val packageName = context.applicationContext?.packageName ?: ""
                    // The market URI is tried first. Only ActivityNotFoundException falls back to
                    // the https store page, and any exception from that fallback is swallowed.
                    try {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$packageName")
                            )
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        try {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                )
                            )
                        } catch (e: Exception) {
                            // Ignored
                        }
                    }
                }
            }
            1 -> {
                target as NotificationPermissionFragment
                // Without an attached activity no request is made, yet the event and the dismissal
                // below still run.
                target.activity?.let {
                    ActivityCompat.requestPermissions(
                        it,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        998877
                    )
                }
                // is_allowed is sent as true on the click itself, before any answer to the
                // permission request can be known.
                EventBox.sendEvent(
                    "notif_perm_action",
                    "is_allowed" to true
                )
                target.dismissAllowingStateLoss()
            }

            2 -> {
                target as ModifyFragment
                val modifyView = target.binding.modifyView

                with(modifyView) {
                    // Redo moves the newest redo entry back onto the drawing list, redraws, and
                    // reports both counts. With 2 drawn and 1 redoable, the callback gets (3, 0).
                    // An empty redo list does nothing.
                    if (currentRedoDrawingDataList.isNotEmpty()) {
                        currentDrawingDataList.add(currentRedoDrawingDataList.removeLast())
                        redrawMask()
                        onUndoRedoCountChange?.invoke(
                            currentDrawingDataList.size,
                            currentRedoDrawingDataList.size
                        )
                    }
                }
            }

            else -> {
                MainActivity.onShareClick(target as MainActivity)
            }
        }
    }
}
