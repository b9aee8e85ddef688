/*
 * Wraps the Retrofit ApiService so callers reach the weather, city search, version and ad requests
 * through one object. Most methods pass their arguments through unchanged. getVersion supplies
 * defaults for the common query values: the app id comes from the package name, the SDK level from
 * the running device and the version code from PackageManager.
 */
package com.teldavan.weather.net

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.teldavan.weather.app.App

import retrofit2.Response

class PlayWeatherNetwork(private val context: Context) {

     private val apiService= RetrofitFactory.create(ApiService::class.java)

	/**
	 * 获取app版本
	 * @param type 接口统一参数
	 * @param uid  接口统一参数
	 * @param channel 渠道
	 * @param version  版本号
	 */

	suspend fun getVersion(type: String= "WT",
						  uid:String = "1safer3532435"  ,
						  appId:String= App.appContext.packageName ,
						  channel:String="T12731" ,
						  model:String="T12731",
						  sdk:String=Build.VERSION.SDK_INT.toString(),
						  version:Int= getAppVersionCode()!!) :Response<Any>
	{
		// Default values are evaluated on each call, so the version code is looked up again every
		// time the caller leaves it out.
		return apiService.getVersion( type,uid, appId ,channel,model,sdk ,version)
	}

	/**
	 * 获取城市信息
	 */
	suspend fun getCityWeather() : Response<Any>{
		return apiService.getCity()
	}
	suspend fun getCityByNameWeather(city:String) : Response<Any>{
		return apiService.getCityForName(city)
	}

	/**
	 * 获取查询的城市信息
	 */
	suspend fun getSearchCity(city: String) :Response<Any>{
		return  apiService.getSearchCity(city)
	}

	/**
	 * 获取服务器的开机广告和搜索页广告
	 */
	suspend fun getAds(version:String,
					   channel:String,
					   appId:String,
					   sdk:String,
					   language: String ,
					   resolution: String,
					   brand: String ,
					   manufacturer: String ,
					   model: String,
					   uuid: String ,
					   imei: String) :Response<Any>{
		return  apiService.getHostAds(
			 version,  channel,  appId ,
			sdk,
			 language ,
			 resolution  ,
			 brand  ,
			 manufacturer ,
			 model ,
			 uuid  ,
			 imei )
	}

	/**
	 * 返回渠道包名
	 *
	 */
	 fun getAppId():String{
		 // Reads the package name from the constructor context, while the appId default in
		 // getVersion uses App.appContext.
		 val packageName = context.packageName
		return packageName
	 }

	/**
	 * 获取版本号
	 */
	private fun getAppVersionCode(): Int? {
		// Null only when the lookup of this app's own package fails.
		return try {
			// Flags of 0 ask for no extra package details, since only versionCode is read from the
			// result.
			val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
			packageInfo.versionCode
		} catch (e: PackageManager.NameNotFoundException) {
			e.printStackTrace()
			null
		}
	}
}
