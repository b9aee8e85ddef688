package com.teldavan.weather.net

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    /**
     * The system property "weather.base.url" points the app at another server (a stand-in on this
     * machine); unset, Config.BASE_URL is used. Bodies arrive as Gson trees of Response<Any>.
     */
    fun <T> create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(System.getProperty("weather.base.url") ?: Config.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}
