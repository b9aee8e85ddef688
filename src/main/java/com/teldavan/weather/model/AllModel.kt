/*
 * Runs the app's network and database work in one shared ViewModel object, and each public method
 * launches a coroutine on Dispatchers.IO in viewModelScope and returns at once. The version, ad
 * and city requests each have a 7-second timeout. Each serialises the response body back to JSON
 * with Gson and parses its "data" field into beans. Version results go to a Result callback, and
 * ads go to CityConfig. The city result is inserted or updated through WeatherListRepository's
 * cityInfoDao and reported through LiveData and callbacks. The cityOn flag allows one city request
 * at a time, and updateAllCity waits on a channel until every started per-city search has called
 * back.
 */
package com.teldavan.weather.model

import android.app.Activity
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldavan.weather.app.App
import com.teldavan.weather.app.EasyFloatManager
import com.teldavan.weather.bean.AdBean
import com.teldavan.weather.bean.AppUpdate
import com.teldavan.weather.bean.UpDataBean
import com.teldavan.weather.bean.WeatherDto
import com.teldavan.weather.net.PlayWeatherNetwork
import com.teldavan.weather.repository.WeatherListRepository
import com.teldavan.weather.util.CityConfig
import com.teldavan.weather.util.ConfigUtils
import com.teldavan.weather.util.DeviceInfoUtils
import com.teldavan.weather.util.PLog
import com.teldavan.weather.util.saveCurrentTime
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel
import org.json.JSONException
import org.json.JSONObject
import unnamed.DeviceIDHelper
import java.lang.reflect.Type
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * As a Kotlin object there is a single instance, so these LiveData fields are state shared by
 * every observer in the app.
 */
object AllModel : ViewModel() {
    var isDown = false
    var liveDataObserver = MutableLiveData<AppUpdate>()
    var liveDataUpdateFOrC = MutableLiveData<Boolean>()
    var liveOtherDataObserver = MutableLiveData<AppUpdate>()
    var deleteObservable = MutableLiveData<Boolean>()
    var locationUpdateLive = MutableLiveData<Boolean>()
    /**
     * True while no city request is running; getCityInfoGuarded sets it to false with
     * compareAndSet and restores it in its finally block.
     */
    private val cityOn = AtomicBoolean(true)
    var noFind = true
    /**
     * The callback runs inside the IO coroutine, so it is not on the main thread, and a caller
     * must switch threads before doing UI work.
     */
    fun getVersion(ac: Activity, callback: (Result<UpDataBean>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            getVersionGuarded(ac, callback)
        }
    }

    /**
     * Success needs both isSuccessful and a code of exactly 200, so a 204 gets the "Response not
     * successful: 204" failure.
     */
    private suspend fun getVersionBody(ac: Activity, callback: (Result<UpDataBean>) -> Unit) {
        PlayWeatherNetwork(ac).getVersion().also {
            if (it.isSuccessful && it.code() == 200) {
                it.body()?.let { body ->
                    try {
                        // Turning the body back into JSON text lets the "data" field be read
                        // without knowing the body's declared type.
                        val jsonObject = JSONObject(Gson().toJson(body))
                        // 尝试获取data字段
                        if (jsonObject.opt("data") != null) {
                            // json 中包含data
                            jsonObject.getString("data").let { data ->
                                Gson().fromJson(data, UpDataBean::class.java).apply {
                                    callback.invoke(Result.success(this))
                                }
                            }
                        } else {
                            callback.invoke(Result.failure(Exception("Data not found")))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // A Gson parse error is not a JSONException, so it escapes this catch and
                        // reaches getVersionGuarded, which also reports it as a failure.
                        callback.invoke(Result.failure(e))
                    }
                } ?: callback.invoke(Result.failure(Exception("Response body is null")))
            } else {
                callback.invoke(Result.failure(Exception("Response not successful: ${it.code()}")))
            }
        }
    }

    /**
     * withTimeout throws TimeoutCancellationException, which is an Exception, so a request that
     * passes 7000 ms ends in Result.failure.
     */
    private suspend fun getVersionGuarded(ac: Activity, callback: (Result<UpDataBean>) -> Unit) {
        try {
            // 设置超时时间 7000 毫秒 (7 秒)
            withTimeout(7000L) {
                getVersionBody(ac, callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(Result.failure(e))
        }
    }

    /**
     * The callback gets true after the city is stored and false on an error or timeout. It is not
     * called at all when another city request is already running.
     */
    fun getCityInfo(callback: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            getCityInfoGuarded(callback)
        }
    }

    private suspend fun getCityInfoBody(callback: ((Boolean) -> Unit)? = null) {
        PlayWeatherNetwork(App.appContext).getCityWeather().also {
            if (it.isSuccessful) {
                it.body()?.let { body ->
                    val jsonObject = JSONObject(Gson().toJson(body))
                    // The parsed city is marked as current and stamped with the present time in
                    // milliseconds before it is stored.
                    Gson().fromJson(jsonObject.getString("data"), WeatherDto::class.java).apply {
                        isCurrent = true
                        lastDate = System.currentTimeMillis()
                        // A null address ends the body here, before anything is stored or
                        // reported. Otherwise the address is the key used to find a stored copy of
                        // the city.
                        val checkString = address ?: return
                        CityConfig.setCity(this)
                        PLog.d("requst net is Empty " + body)
                        val findCity = withContext(Dispatchers.IO) {
                            WeatherListRepository().cityInfoDao.getWeatherFindArray(checkString)
                        }
                        // With no stored match the city is inserted as a new row. Otherwise the
                        // stored row is updated in the else branch.
                        if (findCity.isEmpty()) {
                            PLog.d("requst net is Empty")
                            WeatherListRepository().cityInfoDao.insertWeather(this)
                            liveDataObserver.postValue(AppUpdate(false, true))
                            callback?.invoke(true)
                        } else {
                            PLog.d("requst net is Not Empty")
                            // The !! on currentConditions and cityinfo throws when either is null,
                            // and the guard's catch then reports false.
                            WeatherListRepository().cityInfoDao.updateWeather(
                                checkString,
                                this.currentConditions!!,
                                this.days,
                                this.cityinfo!!
                            ).apply {
                                // The float window, LiveData, saved times and callback are touched
                                // only when updateWeather returns exactly 1.
                                if (this == 1) {
                                    // 更新成功回掉
                                    viewModelScope.launch(Dispatchers.Main) {
                                        // This runs on the main dispatcher, while postValue works
                                        // from any thread.
                                        EasyFloatManager.updateFloatWindowLayout(
                                            EasyFloatManager.floatIsShow,
                                            true
                                        )
                                        liveDataObserver.postValue(AppUpdate(true, true))
                                    }
                                    // lastUpdateHour is saved as 0L, and lastUpdateTime is saved
                                    // with the helper's default value.
                                    saveCurrentTime("lastUpdateHour", App.appContext, 0L)
                                    saveCurrentTime("lastUpdateTime", App.appContext)
                                    callback?.let { back ->
                                        back.invoke(true)
                                    }
                                }
                                PLog.d("requst net is Not Empty " + this)
                            }

                        }

                    }
                }
            } else {
                // The guard's catch reports false.
                throw Exception("Response not successful: ${it.code()}")
            }
        }
    }

    private suspend fun getCityInfoGuarded(callback: ((Boolean) -> Unit)? = null) {
        Log.d("debugTest", "getCityInfo: " + cityOn)
        // If two calls overlap, the second fails compareAndSet and returns at once without
        // invoking its callback.
        if (!cityOn.compareAndSet(true, false)) return
        try {
            // 设置超时时间 7000 毫秒 (7 秒)
            withTimeout(7000L) {
                getCityInfoBody(callback)
            }
        } catch (e: Exception) {
            // Any exception reaches this point, including a timeout, an HTTP failure, a missing
            // "data" key or a null field.
            callback?.let {
                it.invoke(false)
            }
            e.printStackTrace()
        } finally {
            // The flag is released here even after a timeout or error, so the next getCityInfo
            // call can proceed.
            cityOn.set(true)
        }
    }

    /**
     * There is no callback, so failures and timeouts are only printed and the stored ad config
     * stays unchanged.
     */
    fun getAds() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 设置超时时间 7000 毫秒 (7 秒)
                withTimeout(7000L) {
                    PlayWeatherNetwork(App.appContext).getAds(
                        ConfigUtils.mVerCode,
                        ConfigUtils.mChannel,
                        ConfigUtils.getMAppName(),
                        Build.VERSION.SDK_INT.toString(),
                        DeviceInfoUtils.getLocaleLanguage(),
                        DeviceInfoUtils.getResolution(App.appContext),
                        Build.BRAND,
                        Build.MANUFACTURER,
                        Build.MODEL,
                        UUID.randomUUID().toString(),// 生成广告ID
                        DeviceIDHelper.getAndroidId(App.appContext)
                    ).also {
                        if (it.isSuccessful) {
                            it.body()?.let { body ->
                                val jsonObject = JSONObject(Gson().toJson(body))
                                // A TypeToken keeps the List<AdBean> element type, which runtime
                                // erasure would otherwise lose.
                                val listType: Type =
                                    object : TypeToken<List<AdBean?>?>() {}.type
                                Gson().fromJson<List<AdBean>>(
                                    jsonObject.getString("data"),
                                    listType
                                ).apply {
                                    CityConfig.setAdConfig(this)
                                }

                            }
                        }else{
                            throw Exception("Response not successful: ${it.code()}")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Returns the Job. The callback gets the full stored list on the IO dispatcher, so the inner
     * withContext does not change threads.
     */
    fun getCityAll(callback: (List<WeatherDto>) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        val result = withContext(Dispatchers.IO) {
            WeatherListRepository().cityInfoDao.weatherArray
        }
        callback.invoke(result)
    }


    fun updateAllCity() {
        viewModelScope.launch(Dispatchers.IO) {
            getCityAll { cityAll ->
                viewModelScope.launch(Dispatchers.IO) {
                    // With no stored cities, nothing is posted and lastUpdateHour is left
                    // untouched.
                    if (cityAll.isEmpty()) return@launch
                    // 请求结束通道
                    val channel = Channel<Unit>(Channel.UNLIMITED)
                    // 已启动的请求数
                    var launched = 0
                    // Only cities with a country and a non-empty city name start a search, and
                    // launched counts exactly those. For example, three stored cities with one
                    // empty name give launched = 2, so two signals are awaited.
                    cityAll.forEach {
                        // 检查关键字段是否为 null
                        if (it.cityinfo?.country != null && it.cityinfo?.city != null && it.cityinfo?.city != "") {
                            launched++
                            launch {
                                // sendSearchPost returns at once: its callback tells when the
                                // city has been refreshed.
                                SearchModel().sendSearchPost(
                                    null,
                                    it.cityinfo?.city!!,
                                    it.cityinfo?.country!!
                                ) {
                                    // UNLIMITED capacity means trySend never fails, even when a
                                    // signal arrives before the receive loop starts.
                                    channel.trySend(Unit) // 发送信号到通道
                                }
                            }
                        }
                    }
                    // 等待所有协程完成
                    repeat(launched) {
                        // Suspends once per launched search, so the code below runs only after
                        // every counted search has called back.
                        channel.receive()
                    }
                    // Posted only after all refreshes finish, followed by resetting lastUpdateHour
                    // to 0.
                    liveOtherDataObserver.postValue(AppUpdate(true, false))
                    saveCurrentTime("lastUpdateHour", App.appContext, 0L)
                }
            }
        }
    }

    fun deleteCity(position: String, callback: ((Boolean) -> Unit)? = null) =
        viewModelScope.launch(Dispatchers.IO) {
            // Awaiting the async at once makes the delete finish before any notification below is
            // sent.
            async { WeatherListRepository().cityInfoDao.delete(position) }.await()
            viewModelScope.launch(Dispatchers.Main) {
                // Both the LiveData post and the optional callback happen on the main dispatcher
                // after the delete has completed.
                deleteObservable.postValue(true)
                callback?.invoke(true)
            }
        }
}
