package com.elvalia.stickerlibdata.data.remote

import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCategory
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCollection
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerMarketItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The sticker catalogue server: category list, one collection (by its full URL), market packs.
 */
interface StickerService {

    @GET("categories.json")
    fun getStickerCategories(): Observable<List<RemoteStickerCategory>>

    @GET
    fun getCollection(@Url url: String): Observable<RemoteStickerCollection>

    @GET("market.json")
    fun getRemoteStickerMarketItems(): Observable<List<RemoteStickerMarketItem>>
}
