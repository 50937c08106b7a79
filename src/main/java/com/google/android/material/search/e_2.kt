/*
 * Routes a view click to one of several unrelated actions chosen by b, which also fixes the type c
 * is cast to, so pairing a b with an object of another type throws ClassCastException on click.
 * Case 0 hides a search view, case 1 logs a declined notification permission and dismisses its
 * dialog, case 2 forwards an item click, and any other value defers to MainActivity.
 */
package com.google.android.material.search

import android.view.View
import collectionview.CollectionViewHolder
import com.elvalia.dialogslib.notificationpermission.NotificationPermissionFragment
import net.elvalia.analyticslib.eventbox.EventBox
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.MainActivity

class e_2(
	@JvmField val c: Any,
	@JvmField val b: Int
) : View.OnClickListener {
	override fun onClick(v: View) {
		when (b) {
			0 -> {
				val searchView = this.c as SearchView
				// A click while the view is already hidden or hiding is ignored, so the hide
				// animation does not start twice.
				if (searchView.A == SearchView.TransitionState.HIDDEN || searchView.A == SearchView.TransitionState.HIDING) {
					return
				}
				val seed = searchView.q
				val searchBar = seed.m
				val hostView = seed.a
				if (searchBar != null) {
					if (hostView.c()) {
						hostView.b()
					}
					val set = seed.c(false)
					set.addListener(n_2(seed))
					set.start()
				} else {
					if (hostView.c()) {
						hostView.b()
					}
					val set = seed.g(false)
					set.addListener(p_2(seed))
					set.start()
				}
				searchView.setModalForAccessibility(false)
			}

			1 -> {
				val fragment = this.c as NotificationPermissionFragment
				EventBox.sendEvent("notif_perm_action",
						Pair("is_allowed", false))
				fragment.dismissAllowingStateLoss()
			}

			2 -> {
				val viewHolder = this.c as CollectionViewHolder
				val listenerOrNull = viewHolder.itemClickListener
				// With no listener set the click is dropped and the view state is never read.
				if (listenerOrNull != null) {
					val viewState = viewHolder.binding.viewState!!
					listenerOrNull.onItemClick(viewState.item)
				}
			}

			else -> {
				MainActivity.onMenuActionClick(this.c as MainActivity)
			}
		}
	}
}
