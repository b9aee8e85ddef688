/*
 * Declares the Retrofit endpoints for weather, city search, app version and ads. Each one is a
 * suspend call that returns the raw Response, so callers check the HTTP status themselves, and the
 * untyped body is whatever the configured converter produces. The ad request is a POST that sends
 * every value as a query parameter and has no body.
 */
package com.teldavan.weather.net

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

	/**
	 * Uses the same path as getCityForName, but this one sends a channel instead of a city.
	 */
	@GET("wheateapi/getWeather")
	suspend fun getCity( @Query("channel") channel: String = "T12731"): Response<Any>

	@GET("wheateapi/getWeather")
	suspend fun getCityForName( @Query("city") city: String): Response<Any>

	@GET("wheateapi/city/search")
	suspend fun getSearchCity( @Query("city") city: String): Response<Any>

	/**
	 * 获取服务器app版本
	 */
	@GET("appapi/appinfo/getVersion")
	suspend fun getVersion(
		@Query("teldavan_type") type: String = "WT",
		@Query("uid") uid: String = "",
		@Query("appId") appId: String = "",
		@Query("channel") channel: String = "",
		@Query("model") model: String,
		@Query("sdk") sdk: String,
		@Query("version") version: Int
	): Response<Any>

	/**
	 * 获取服务器开机广告，以及搜索广告
	 */
	@POST("appapi/ad/contents")
	suspend fun getHostAds(
          @Query ("version") version:String,
		  @Query ("channel") channel:String,
		  @Query ("appname") appName: String,
		  @Query("sdk") sdk: String,
		  @Query ("language") language: String,
		  @Query ("resolution") resolution: String,
		  @Query ("brand") brand: String,
		  @Query ("manufacturer") manufacturer: String,
		  @Query ("model") model: String,
		  @Query ("uuid") uuid: String,
		  @Query ("imei") imei: String,
	) : Response<Any>

}
