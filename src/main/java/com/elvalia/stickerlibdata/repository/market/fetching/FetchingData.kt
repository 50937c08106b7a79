/*
 * Holds one market's fetch progress: the number of collection items downloaded and the total.
 */
package com.elvalia.stickerlibdata.repository.market.fetching

data class FetchingData(
    val marketId: String, val downloadedCollectionItemCount: Int, val totalCollectionItemCount: Int
)
