package com.elvalia.stickerlibdata.domain

import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.repository.market.StickerMarketRepository
import java.util.concurrent.TimeUnit

/**
 * The sticker market's source; the server's pack list is asked again once MARKET_UPDATE_INTERVAL
 * has passed since the last answer.
 */
class StickerMarketUsecase(
    val stickerMarketRepository: StickerMarketRepository,
    val marketPreferences: StickerKeyboardPreferences
) {
    companion object {
        val MARKET_UPDATE_INTERVAL = TimeUnit.DAYS.toMillis(1)
    }
}
