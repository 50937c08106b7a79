/*
 * When run, records the current wall-clock time in milliseconds in the repository preferences as
 * the market service update time.
 */
package com.elvalia.stickerlibdata.repository.market

import io.reactivex.functions.Action

internal class MarketUpdateTimeAction(private val repository: StickerMarketRepository) : Action {

    override fun run() {
        repository.preferences.setMarketServiceUpdateTime(System.currentTimeMillis())
    }
}
