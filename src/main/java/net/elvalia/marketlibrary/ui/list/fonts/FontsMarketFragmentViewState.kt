/*
 * Wraps the font item list together with its loading status and error.
 */
package net.elvalia.marketlibrary.ui.list.fonts

import app.result.Resource

data class FontsMarketFragmentViewState(
    val fontMarketListResource: Resource<List<FontsMarketItemViewState>>
)
