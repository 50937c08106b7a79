/*
 * Routes a view click to an action picked by b, with c cast to that action's type. The actions are
 * clearing searchView.l and calling d(), calling a text field helper, finishing the rate dialog,
 * an option button in the modify screen, a font detail back action, or opening the main drawer.
 */
package com.google.android.material.search

import android.view.View
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment
import com.elvalia.selectionlib.ui.modify.ModifyFragment
import dialogevents.DialogEvents
import net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragment
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.MainActivity

class h_2(
	@JvmField val c: Any,
	@JvmField val b: Int
) : View.OnClickListener {
	override fun onClick(v: View) {
		when (b) {
			0 -> {
				val searchView = this.c as SearchView
				searchView.l.setText("")
				searchView.d()
			}
			1 -> {
				val textFieldDelegate = this.c as com.google.android.material.textfield.n_2
				textFieldDelegate.u()
			}
			2 -> {
				val fragment = this.c as RateDialogFragment
				val ratingViewState = fragment.requireBinding().viewState
				// starIndex is zero-based: index 1 logs rate_dialog_star2, and a missing view
				// state gives -1, which falls to the one-star branch.
				var rating: Int = if (ratingViewState != null) {
					ratingViewState.starIndex
				} else {
					-1
				}
				when (rating) {
					1 -> {
						DialogEvents.log("rate_dialog_star2")
						fragment.showThankYouToast()
					}
					2 -> {
						DialogEvents.log("rate_dialog_star3")
						fragment.showThankYouToast()
					}
					3 -> {
						DialogEvents.log("rate_dialog_star4")
						fragment.showThankYouToast()
					}
					// Only the fifth star invokes onRateAction instead of showing the thank-you
					// toast, and the dialog is dismissed in every case.
					4 -> {
						DialogEvents.log("rate_dialog_star5")
						fragment.onRateAction?.invoke()
					}
					else -> {
						DialogEvents.log("rate_dialog_star1")
						fragment.showThankYouToast()
					}
				}
				fragment.dismissAllowingStateLoss()
			}
			3 -> {
				val fragment = this.c as ModifyFragment
				ModifyFragment.onOptionButtonClick(fragment)
			}
			4 -> {
				val fragment = this.c as FontMarketDetailFragment
				fragment.onBackPressedAction?.invoke()
			}
			else -> {
				val activity = this.c as MainActivity
				val activityMainBinding = activity.binding
				// 8388611 is Gravity.START
				val drawerView = activityMainBinding.drawerLayout.d(8388611)
				// A missing start-gravity drawer is treated as an error rather than ignored.
				if (drawerView != null) {
					val drawerLayout = activityMainBinding.drawerLayout
					drawerLayout?.m(drawerView)
				} else {
					throw IllegalArgumentException("No drawer view found with gravity " +
						"LEFT"
					)
				}
			}
		}
	}
}
