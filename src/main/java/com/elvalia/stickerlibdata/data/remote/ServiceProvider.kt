package com.elvalia.stickerlibdata.data.remote

import adapter.CallAdapterFactory
import com.google.gson.Gson
import converter.JsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds one Retrofit instance on first access. API_URL is both the base URL and the root of the
 * collection file URLs.
 */
object ServiceProvider {

    const val API_URL = "https://cdn.example/stickerkeyboard/v2/"
    const val API_DIRECTORY_COLLECTIONS = "collection/"

    private val okhttpBuilder = OkHttpClient.Builder()
    private val stickerServiceBuilder: Retrofit

    init {
        stickerServiceBuilder = Retrofit.Builder().client(okhttpBuilder.build())
            .addCallAdapterFactory(CallAdapterFactory())
            .addConverterFactory(JsonConverterFactory(Gson()))
            .baseUrl(API_URL).build()
    }

    /**
     * Must stay after init, because initializers run in order and stickerServiceBuilder is only
     * assigned there.
     */
    val stickerService: StickerService = stickerServiceBuilder.create(StickerService::class.java)

}
