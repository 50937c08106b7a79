/*
 * Pairs the item list with the index of the changed row, where -1 means all rows.
 */
package net.elvalia.marketlibrary.ui.list.sticker

data class StickerMarketItemChangedEvent(
    val changedPosition: Int,
    val itemViewStateList: List<StickersMarketItemViewState>
) {
    constructor() : this(-1, ArrayList())
}
