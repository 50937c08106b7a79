/*
 * Routes a view click to an action picked by b, with c cast to the type that action needs. Case 0
 * shows a search view, setting up its toolbar and text field before posting a runnable. Case 1
 * logs an event and passes the activity on. Case 2 logs the chosen outline width and color and
 * returns to the option container. Case 3 goes back in the sticker library, and any other b defers
 * to MainActivity.
 */
package com.google.android.material.search

import android.view.View
import androidx.room.c0_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.material.internal.t_2
import com.elvalia.dialogslib.playdetect.PlayDetectFragment
import com.elvalia.selectionlib.data.modify.AdjustContainerType
import com.elvalia.selectionlib.ui.modify.ModifyFragment
import com.elvalia.selectionlib.ui.modify.OptionContainerViewState
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerlibrary.StickerLibraryActivity
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.MainActivity

class g_2(
	@JvmField val c: Any,
	@JvmField val b: Int
) : View.OnClickListener{
	override fun onClick(v: View) {
		when (b) {
			0 -> {
				val searchView = this.c as SearchView
				// This mirrors the hide path: a click while the view is already shown or showing
				// is ignored.
				if (searchView.A == SearchView.TransitionState.SHOWN || searchView.A == SearchView.TransitionState.SHOWING) {
					return
				}
				val sharedElementHelper = searchView.q
				val searchBar = sharedElementHelper.m
				val searchBarAnimationHelper = sharedElementHelper.c
				val hostView = sharedElementHelper.a
				if (searchBar != null) {
					if (hostView.c()) {
						hostView.d()
					}
					hostView.setTransitionState(SearchView.TransitionState.SHOWING)
					val toolbar = sharedElementHelper.g
					val menu = toolbar.menu
					menu?.clear()
					// The toolbar stays gone (8 is View.GONE) when no menu resource is set (-1) or
					// the host view's w flag is false.
					if (sharedElementHelper.m.menuResId == -1 || !hostView.w) {
						toolbar.visibility = 8
					} else {
						toolbar.k(sharedElementHelper.m.menuResId)
						val actionMenuView = t_2.a(toolbar)
						if (actionMenuView != null) {
							// Menu items shown in the toolbar are made inert, so they take neither
							// clicks nor focus.
							for (i in 0 until actionMenuView.childCount) {
								val childAt = actionMenuView.getChildAt(i)
								childAt.isClickable = false
								childAt.isFocusable = false
								childAt.isFocusableInTouchMode = false
							}
						}
						toolbar.visibility = 0
					}
					val text = sharedElementHelper.m.text
					val editText = sharedElementHelper.i
					editText.setText(text)
					// Copies the search bar's text and puts the cursor after its last character;
					// for example, text "cat" gives selection 3.
					editText.setSelection(editText.text.length)
					searchBarAnimationHelper.visibility = View.INVISIBLE
                    searchBarAnimationHelper.post(c0_2(sharedElementHelper, 2))
				} else {
					if (hostView.c()) {
						// Without a search bar, hostView.d() runs 150 ms later instead of at once.
						hostView.postDelayed({ hostView.d() } , 150L)
					}
					searchBarAnimationHelper.visibility = View.INVISIBLE
					searchBarAnimationHelper.post(com.applovin.impl.sdk.nativeAd.d_2(sharedElementHelper, 1))
				}
				searchView.setModalForAccessibility(true)
			}
			1 -> {
				val fragment = this.c as PlayDetectFragment
				EventBox.sendEvent("playDetectClick")
				val activity = fragment.activity
				if (activity != null) {
					w4_2.k(activity, "playDetect")
				}
			}
			2 -> {
				val fragment = this.c as ModifyFragment
				val border = fragment.requireBinding().outlineSettingsView.getBorderWith();
				val adapter = fragment.colorAdapterLazy.value!!
				// The color reported is the name of the item at the adapter's selected index.
				val color = adapter.currentItems()[adapter.selectedIndex].color.name;
				val map = LinkedHashMap<String, Any?>();
				val extras = androidx.datastore.preferences.protobuf.e_2.b(map, emptyMap<String, Any?>(), emptyMap<String, Any?>());
				map.put("outline_width", (border));
				map.put("outline_color", (color));
				EventBox.send(EventData("outline_saved", map, extras));
				// After logging, the fragment switches back to the OPTION container.
				fragment.changeContainerState(OptionContainerViewState(AdjustContainerType.OPTION))
			}
            3 -> {
                val activity = this.c as StickerLibraryActivity
                activity.onBackPressed()
            }
            else -> {
                MainActivity.onNavigationActionClick(this.c as MainActivity)
            }
		}

	}
}
