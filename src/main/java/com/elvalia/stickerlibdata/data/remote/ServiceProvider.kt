package com.elvalia.stickerlibdata.data.remote

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the catalogue service from API_URL, the setting that points at the catalogue server (this
 * machine's local server, stubs/); it is both the base URL and the root of the collection file URLs.
 */
object ServiceProvider {

    @JvmField
    var API_URL = "http://localhost:8089/stickerkeyboard/v2/"
    const val API_DIRECTORY_COLLECTIONS = "collection/"

    private val okhttpBuilder = OkHttpClient.Builder()
    private val stickerServiceBuilder: Retrofit
        get() = Retrofit.Builder().client(okhttpBuilder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .baseUrl(API_URL).build()

    val stickerService: StickerService
        get() = stickerServiceBuilder.create(StickerService::class.java)

}
