/*
 * Routes a click to one of two adapters' action listeners based on actionType. The value 0 means
 * the tray-icon header of StickerAdapter: the tap is logged as an analytics event and forwarded as
 * ADD_TRAY_ICON with the holder's adapter position. Any other value means a pack row of
 * StickerPackAdapter, forwarded as GO_DETAIL with the pack.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerItemActionType
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPackActionType
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.StickerPackAdapter

/**
 * The adapter and payload types must match actionType, because the casts in onClick throw
 * ClassCastException otherwise.
 */
class StickerActionClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val payload: Any,
    private val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {

            0 -> {
                val castedAdapter = adapter as StickerAdapter
                val castedHolder = payload as StickerAdapter.FirstItemViewHolder

                val eventBox = EventBox
                val params = emptyMap<String, Any>()
                val extraParams = emptyMap<String, Any>()
                val eventData = LinkedHashMap<String, Any>()
                // The event carries no parameters, since both maps are empty and so the merged map
                // is empty too.
                eventBox.sendEvent(EventData("trayicon_clicked", eventData + params, extraParams))
                // Nothing is forwarded if the adapter has no listener, but the event is still
                // sent.
                castedAdapter.actionListener?.invoke(
                    StickerItemActionType.ADD_TRAY_ICON,
                    castedHolder.bindingAdapterPosition
                )
            }

            else -> {
                val castedAdapter = adapter as StickerPackAdapter
                val castedPayload = payload as StickerPack

                castedAdapter.actionListener?.invoke(
                    StickerPackActionType.GO_DETAIL,
                    castedPayload
                )
            }

        }
    }
}
