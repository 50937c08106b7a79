/*
 * Holds two click actions chosen by type. Type 0 repeats the cross-promo install flow for a data
 * object and a dialog fragment. It logs the install event, opens the store listing with a
 * referrer, shows a toast if the launch fails, and then dismisses the dialog. Any other type runs
 * a no-argument callback and then dismisses a popup window. obj and target must match the casts of
 * the chosen branch.
 */
package com.elvalia.dialogslib.crosspromo.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import com.elvalia.dialogslib.R
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * The argument order is type, obj, target, unlike ActionClickListener, which takes obj first.
 */
class InstallClickListener(@JvmField val type: Int, @JvmField val obj: Any?, @JvmField val target: Any?) : View.OnClickListener {

        override fun onClick(view: View?) {
            when (type) {
            0 -> {
                val data = obj as DialogslibCrossPromoData
                val fragment = target as DialogslibCrossPromoDialogFragment
                EventBox.sendEvent("cross_promo_dialog_install", "app" to data.shortAppName)
                val applicationContext = fragment.context?.applicationContext
                if (applicationContext != null) {
                    try {
                        // The URI has the same form as in the dialog: details?id= plus the
                        // application id, then a referrer carrying this app's package. The intent
                        // is limited to the store package, so a missing store app ends in the
                        // catch.
                        fragment.startActivity(Intent(Intent.ACTION_VIEW).apply {
                            setData(
                                Uri.parse(
                                    "market://details?id=" + data.applicationId +
                                        applicationContext.packageName?.let {
                                            "&referrer=utm_source%3D$it"
                                        }.orEmpty()
                                )
                            )
                            setPackage("com.android.vending")
                        })
                    } catch (e: java.lang.Exception) {
                        Toast.makeText(
                            applicationContext,
                            fragment.getString(R.string.error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // This runs even when the context is null or the launch fails.
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                // The callback runs before the popup closes, so it still sees the popup as
                // showing.
                val click = obj as () -> Unit
                val popupWindow = target as PopupWindow
                click.invoke()
                popupWindow.dismiss()
            }
            }
        }
    }
