/*
 * Routes a click to one of three actions chosen by type, with obj holding the object that action
 * works on. Type 0 dismisses the cross-promo dialog. Type 1 opens the sticker market inside the
 * keyboard fragment's host activity. Any other value opens the system app-details settings screen
 * for the sticker pack detail activity's package. obj must be the class that the type expects, or
 * the cast in that branch throws ClassCastException.
 */
package com.elvalia.dialogslib.crosspromo.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.marketlibrary.ui.MainMarketFragment
import net.elvalia.marketlibrary.ui.MarketFragmentConfiguration
import net.elvalia.marketlibrary.ui.MarketType
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.StickerPackDetailActivity

/**
 * Each instance is bound to one fixed action when it is constructed, so a single listener class
 * can serve several buttons.
 */
class ActionClickListener(@JvmField val obj: Any?, @JvmField val type: Int) : View.OnClickListener {

        override fun onClick(view: View?) {
            when (type) {
            0 -> (obj as DialogslibCrossPromoDialogFragment).dismissAllowingStateLoss()
            1 -> {
                val keyboardFragment = obj as StickerKeyboardFragment
                EventBox.sendEvent("sticker_market_clicked")
                val marketFragmentConfiguration = MarketFragmentConfiguration(
                    arrayListOf(MarketType.STICKER)
                )
                // The configuration reaches the market fragment only through its arguments Bundle
                // under KEY_BUNDLE_MARKET_CONFIGURATION, so that key must match the one the market
                // fragment reads.
                val mainMarketFragment = MainMarketFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("KEY_BUNDLE_MARKET_CONFIGURATION", marketFragmentConfiguration)
                    }
                }
                // The keyboard fragment is wired to the market fragment before any transaction, so
                // this also runs when no container is found.
                keyboardFragment.setStickerMarketFragmentListeners(mainMarketFragment)
                keyboardFragment.activity?.let { activityLet ->
                    val containerId = keyboardFragment.arguments?.getInt("KEY_BUNDLE_CONTAINER_ID") ?: 0
                    // A missing arguments Bundle or a missing KEY_BUNDLE_CONTAINER_ID both give 0,
                    // and then nothing is added. A real id adds the market on top of what is there
                    // and puts it on the back stack, so Back removes it.
                    if (containerId != 0) {
                        activityLet.supportFragmentManager
                            .beginTransaction()
                            .add(containerId, mainMarketFragment)
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                    }
                }
            }
            else -> {
                val activity = obj as StickerPackDetailActivity
                val intent = Intent()
                val target = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.action = target
                // For a package named a.b this builds the URI package:a.b, which the settings
                // action uses to pick that app.
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
                // The activity is finished right after launch, so leaving settings does not return
                // to it.
                activity.finish()
            }
            }
        }
    }
