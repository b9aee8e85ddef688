/*
 * Runs two network lookups in the ViewModel's scope on the IO dispatcher and reports results only
 * through optional callbacks, never through return values. searchCityName turns a city-name query
 * into a list of SearchCityBean and reports the outcome as "success", "noData" or "noNet".
 * sendSearchPost fetches weather for one city, stamps it with the given city and pro values, saves
 * it through WeatherListRepository's DAO keyed by a "latitude,longitude" string, and passes back
 * the WeatherDto or null. Both callbacks run on a background thread, so callers must switch
 * threads before touching views.
 */
package com.teldavan.weather.model

import android.app.Activity
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldavan.weather.app.App
import com.teldavan.weather.bean.CIO
import com.teldavan.weather.bean.SearchCityBean
import com.teldavan.weather.bean.WeatherDto
import com.teldavan.weather.net.PlayWeatherNetwork
import com.teldavan.weather.repository.WeatherListRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.SocketException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

class SearchModel : ViewModel() {

    // 用于搜索指定城市(输入城市名字，查询具体城市）
    fun searchCityName(city: String, data: ((List<SearchCityBean>?, String) -> Unit)? = null) {
        // launch returns at once, so the callback fires later from an IO thread; the work is
        // cancelled if the ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            // A request running past 7 seconds throws TimeoutCancellationException, which the
            // catch below turns into "noNet".
            try {
                // 设置一个7秒的超时时间
                withTimeout<Unit>(7000) {
                    val response = withContext(Dispatchers.IO) {
                        PlayWeatherNetwork(App.appContext).getSearchCity(city)
                    }
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val body = response.body()
                            // The body is serialized back to JSON text with Gson and reparsed by
                            // org.json, so the "data" field can be read without knowing the body's
                            // Kotlin type.
                            val jsonObject = JSONObject(Gson().toJson(body))
                            // opt returns null only when the "data" key is absent.
                            if (jsonObject.opt("data") == null) {
                                data?.invoke(null, "noData")
                            } else {
                                // getString on an array value yields its JSON text, which Gson
                                // parses again; the TypeToken keeps the List element type that a
                                // plain class literal would lose.
                                val jsonArr = jsonObject.getString("data")
                                val cityList: List<SearchCityBean> =
                                    Gson().fromJson(
                                        jsonArr,
                                        object : TypeToken<List<SearchCityBean>>() {}.type
                                    )
                                data?.invoke(cityList, "success")
                            }
                        }
                    } else {
                        data?.invoke(null, "noData")
                    }
                }
            } catch (e: SSLHandshakeException) {
                // Every failure, including JSON or parse errors caught by the generic Exception
                // branch, is reported to the caller as "noNet".
                data?.invoke(null, "noNet")
                e.printStackTrace()
            } catch (e: TimeoutCancellationException) {
                data?.invoke(null, "noNet")
                e.printStackTrace()
            } catch (e: SocketException) {
                data?.invoke(null, "noNet")
                e.printStackTrace()
            } catch (e: Exception) {
                data?.invoke(null, "noNet")
                e.printStackTrace()
            }
        }
    }

    // 按城市名请求天气，并写入或更新本地数据库
    fun sendSearchPost(
        activity: Activity? = null, city: String, pro: String,
        data: ((WeatherDto?) -> Unit)? = null
    ): Boolean {
        // This coroutine is only scheduled here; the method returns false below before the request
        // has finished.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                withTimeout(10000) {
                    val response = PlayWeatherNetwork(App.appContext).getCityByNameWeather(city)
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val body = response.body()
                            val jsonObject = JSONObject(Gson().toJson(body))
                            var weatherJson = jsonObject.toString()
                            // Accepts both a body wrapped in a "data" object and a bare weather
                            // object. The text check is followed by opt, because opt can still
                            // miss when "data" appears only deeper in the JSON.
                            if (weatherJson.contains("\"data\":")) {
                                if (jsonObject.opt("data") != null) {
                                    weatherJson = jsonObject.getString("data")
                                } else {

                                    return@withTimeout
                                }

                            } else {
                                weatherJson = jsonObject.toString()
                            }
                            val weather =
                                Gson().fromJson(weatherJson, WeatherDto::class.java)
                            weather.country = pro
                            // The key is built from the response coordinates, e.g. latitude 39.9
                            // and longitude 116.4 give "39.9,116.4"; a missing cityinfo gives
                            // "null,null".
                            weather.address = "${weather.cityinfo?.latitude},${weather.cityinfo?.longitude}"
                            // cityinfo is replaced with the caller's city and pro, keeping only
                            // the coordinates from the response.
                            weather.cityinfo = CIO(city,pro,weather.cityinfo?.latitude,weather.cityinfo?.longitude)
                            weather.resolvedAddress = "${weather.cityinfo?.latitude},${weather.cityinfo?.longitude}"
                            Log.d("lsssss", "sendSearchPost: "+weather)
                            weather.address?.let {
                                // A new row is inserted only when no stored row matches this
                                // address and current conditions are present; otherwise the
                                // existing row is updated.
                                if (WeatherListRepository().cityInfoDao.getWeatherFindArray(it)
                                        .isEmpty() && weather.currentConditions != null
                                ) {
                                    WeatherListRepository().cityInfoDao.insertWeather(weather)
                                } else {
                                    WeatherListRepository().cityInfoDao.updateWeather(
                                        it,
                                        weather.currentConditions!!,
                                        weather.days,
                                        weather.cityinfo
                                            ?: CIO(city, pro, 0.0, 0.0),
                                    )
                                }
                                // The caller receives the stamped DTO only after the database
                                // write has finished.
                                data?.invoke(weather)
                            } ?: data?.invoke(null)
                        } else {
                            data?.invoke(null)
                        }
                    }
                    else {
                        data?.invoke(null)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                data?.invoke(null)
                e.printStackTrace()
            } catch (e: SSLHandshakeException) {
                data?.invoke(null)
                e.printStackTrace()
            } catch (e: SocketException) {
                data?.invoke(null)
                e.printStackTrace()
            } catch (e: Exception) {
                data?.invoke(null)
                e.printStackTrace()
            }
        }
        // The result is always false and says nothing about the request's outcome.
        return false
    }
}
