package app.ui.listeners

import android.view.View
import androidx.lifecycle.l0_2
import com.applovin.impl.b00
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.w4_2
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment
import com.elvalia.fontslib.model.AvailableType
import com.elvalia.selectionlib.ui.modify.text.AddTextControllerView
import net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragment
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.action.TakePhotoType
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.ImageSourceBottomSheetFragment

/**
 * actionType chooses both the action and the type target must have. A mismatch throws
 * ClassCastException on click. Every value other than 0, 1 and 2 takes the image-source branch.
 */
class MultiActionClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> (target as RateDialogFragment).submitRating(0)
            1 -> {
                val view = target as AddTextControllerView
                // The cancel listener is optional and runs before the view closes.
                view.cancelListener?.invoke()
                view.close()
            }
            2 -> {
                val fragment = target as FontMarketDetailFragment
                val model = fragment.fontMarketDetailViewModel.marketDetailModel
                if (model.isReady()) {
                    fragment.fontSelectedListener?.invoke(fragment.fontMarketDetailViewModel.marketDetailModel)
                } else {
                    val viewModel = fragment.fontMarketDetailViewModel
                    // A paid font needs an ad to be watched unless the user is exempt
                    var needsAd = false
                    // An ad is needed only when w4_2.d is false, the item is not FREE, and l0_2.n
                    // returns false for the app context.
                    if (!w4_2.d) {
                        if (viewModel.marketDetailModel.marketItem.marketAvailableType != AvailableType.FREE &&
                            !l0_2.n(viewModel.appContext)
                        ) {
                            needsAd = true
                        }
                    }
                    if (needsAd) {
                        val activity = fragment.activity
                        // With no attached activity the click does nothing: no ad is shown and no
                        // font is fetched.
                        if (activity != null) {
                            val onReward = FontMarketDetailFragment.AdCallback(fragment)
                            val onFail = b00(fragment)
                            val adController = u7_2.a
                                ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
                            adController.showRewardedInterstitial(activity, onReward, onFail)
                        }
                    } else {
                        fragment.fontMarketDetailViewModel.fetchFont()
                    }
                }
            }
            else -> {
                val fragment = target as ImageSourceBottomSheetFragment
                fragment.dismiss()
                fragment.photoTypeListener?.invoke(TakePhotoType.CAMERA)
                fragment.dismiss()
            }
        }
    }
}
