/*
 * Pairs a market entity with its download status, which is a var so the view model can update it
 * in place.
 */
package net.elvalia.marketlibrary.ui.list.sticker

import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData
import app.result.Resource

data class StickersMarketItemViewState(
    val marketItem: StickerMarketEntity,
    var downloadFetchingData: Resource<FetchingData>?
)
