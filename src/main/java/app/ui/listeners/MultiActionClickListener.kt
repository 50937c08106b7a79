/*
 * Dispatches one of four click actions by actionType and casts target to the type that action
 * needs. A value of 0 submits a rating of 0, and 1 runs an add-text controller's cancel callback
 * and then hides it. A value of 2 acts on a font market detail screen, and any other value reports
 * the camera as the picked image source. On the font screen a fully available model goes to the
 * fragment's listener. Otherwise fonts download at once, or only after a rewarded interstitial
 * earns its reward, depending on the global unlock flag, the pro flag and the item's availability
 * type.
 */
package app.ui.listeners

import android.view.View
import com.google.android.gms.ads.OnUserEarnedRewardListener
import common.AppGlobals
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment
import com.elvalia.fontslib.model.AvailableType
import com.elvalia.selectionlib.ui.modify.text.AddTextControllerView
import net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragment
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.action.TakePhotoType
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.ImageSourceBottomSheetFragment

class MultiActionClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> (target as RateDialogFragment).submitRating(0)
            1 -> {
                val view = target as AddTextControllerView
                // The cancel callback runs first, while the controller is still shown.
                view.cancelListener?.invoke()
                view.hide()
            }
            2 -> {
                val fragment = target as FontMarketDetailFragment
                val model = fragment.fontMarketDetailViewModel.marketDetailModel
                if (model.isFullyAvailable()) {
                    // Fully available fonts skip downloading and go straight to the listener.
                    fragment.modelListener?.invoke(fragment.fontMarketDetailViewModel.marketDetailModel)
                } else {
                    val viewModel = fragment.fontMarketDetailViewModel
                    // A paid font needs an ad to be watched unless the user is exempt
                    var needsAd = false
                    // An ad is needed only when no reward unlocked the market, the item is not
                    // FREE, and the app is not pro.
                    if (!AppGlobals.isRewardUnlocked) {
                        if (viewModel.marketDetailModel.marketItem.marketAvailableType != AvailableType.FREE &&
                            !AppGlobals.isAppPro.value
                        ) {
                            needsAd = true
                        }
                    }
                    if (needsAd) {
                        val activity = fragment.activity
                        // With no attached activity no ad can be shown, so the click does nothing.
                        if (activity != null) {
                            val onDismiss = FontMarketDetailFragment.AdDismissCallback(fragment)
                            val onReward = OnUserEarnedRewardListener { viewModel.downloadFonts() }
                            // Throws when the global ad manager was never set.
                            val adController = AppGlobals.adManager
                                ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
                            // Downloading starts only from the reward callback; closing the ad
                            // without earning the reward passes only the fragment's dismiss
                            // callback.
                            adController.showRewardedInterstitial(activity, onDismiss, onReward)
                        }
                    } else {
                        // FREE items, pro users and a prior reward unlock download without an ad.
                        fragment.fontMarketDetailViewModel.downloadFonts()
                    }
                }
            }
            else -> {
                val fragment = target as ImageSourceBottomSheetFragment
                fragment.dismiss()
                fragment.onSourceSelected?.invoke(TakePhotoType.CAMERA)
                fragment.dismiss()
            }
        }
    }
}
