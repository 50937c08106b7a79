/*
 * Holds lists of fonts and markets, both empty by default.
 */
package com.elvalia.fontslib.model

data class FontResponse(
    val fonts: List<FontItem> = ArrayList<FontItem>(),
    val markets: List<MarketItem> = ArrayList<MarketItem>()

)
