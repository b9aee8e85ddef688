package com.teldavan.weather.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.teldavan.weather.R
import com.teldavan.weather.app.App
import com.teldavan.weather.bean.Day
import com.teldavan.weather.bean.Hour
import com.teldavan.weather.model.AllModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

/** Action of the broadcast that carries the current city's weather. */
const val WEATHER_ACTION = "com.teldavan.weather.WEATHER"

private const val HOUR_MS = 60 * 60 * 1000L

/** The newest lastDate seen by getLatestTimestamp. */
private var maxTimes = 0L

/**
 * True in portrait, where the sp (vertical) half of each layout pair is shown; false in landscape.
 */
fun checkHS(): Boolean =
    App.appContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * The condition text for a weather icon name.
 */
fun checkStateLa(icon: String): String = App.appContext.getString(
    when (icon) {
        "clear-day" -> R.string.clearday
        "clear-night" -> R.string.clearnight
        "cloudy" -> R.string.cloudy
        "partly-cloudy-day" -> R.string.partlycloudyday
        "partly-cloudy-night" -> R.string.partlycloudynight
        "fog" -> R.string.fog
        "rain" -> R.string.rain
        "snow" -> R.string.snow
        "wind" -> R.string.wind
        "showers-day" -> R.string.showersday
        "showers-night" -> R.string.showersnight
        "snow-showers-day" -> R.string.snowshowersday
        "snow-showers-night" -> R.string.snowshowersnight
        "thunder-rain" -> R.string.thunderrain
        "thunder-showers-day" -> R.string.thundershowersday
        "thunder-showers-night" -> R.string.thundershowersnight
        else -> R.string.default_weather
    }
)

/**
 * The server sends °F; this is the same temperature in whole ℃.
 */
fun Double.fahrenheitToCelsius(): Int = ((this - 32) * 5 / 9).roundToInt()

/** A °F temperature as shown: as it is with isOpen, else in whole ℃. */
fun Double.temperatureText(isOpen: Boolean): String = if (isOpen) "$this°F" else "${fahrenheitToCelsius()}℃"

/** The highest hourly temperature, or null without hours. */
fun List<Hour>?.getMax(): Double? = this?.mapNotNull { it.temp }?.maxOrNull()

/** The lowest hourly temperature, or null without hours. */
fun List<Hour>?.getMin(): Double? = this?.mapNotNull { it.temp }?.minOrNull()

/**
 * The newest of the given lastDate values (0 for none); it is remembered for getMaxTimes.
 */
fun getLatestTimestamp(list: List<Long>): Long = (list.maxOrNull() ?: 0L).also { maxTimes = it }

fun getMaxTimes(): Long = maxTimes

/** The first seven days of the forecast. */
fun getOneWeekArray(days: List<Day>?): MutableList<Day?>? = days?.take(7)?.toMutableList()

/** "2026-12-17" becomes the short name of its weekday, "Thu". */
fun String.getDayOfWeek(): String = SimpleDateFormat("EEE", Locale.getDefault())
    .format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(this)!!)

/** An hour "14:00:00" becomes "14:00". */
fun String.timeConvert(): String = substring(0, minOf(5, length))

fun saveCurrentTime(key: String, ctx: Context, value: Long = System.currentTimeMillis()) {
    ctx.getSharedPreferences("weather_any", Context.MODE_PRIVATE).edit().putLong(key, value).apply()
}

fun setCarConfig(key: String, value: String) {
    CarConfigUtils.setClientProp(key, value)
}

fun getCarConfig(key: String): String = CarConfigUtils.getClientProp(key)

/**
 * Calls back with the name of the activity on top: the given one, while it is resumed.
 */
fun getTopActivityInfos(ac: Activity, callback: (String) -> Unit) {
    if ((ac as? LifecycleOwner)?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
        callback(ac.javaClass.name)
    }
}

/**
 * Refreshes every stored city once the data is an hour old. lastUpdateHour is set while that
 * refresh runs; AllModel clears it to 0 when a refresh ends.
 */
fun checkAndUpdateData(ctx: Context) {
    val prefs = ctx.getSharedPreferences("weather_any", Context.MODE_PRIVATE)
    val now = System.currentTimeMillis()
    if (prefs.getLong("lastUpdateHour", 0L) == 0L && now - prefs.getLong("lastUpdateTime", 0L) >= HOUR_MS) {
        saveCurrentTime("lastUpdateHour", ctx, now)
        saveCurrentTime("lastUpdateTime", ctx, now)
        AllModel.updateAllCity()
    }
}

/**
 * Broadcasts the current city's temperature, in °F or ℃ as the "open" setting says, and its
 * condition.
 */
fun sendBroadcast(ctx: Context) {
    val current = CityConfig.getCity()?.currentConditions ?: return
    val temp = current.temp ?: return
    val temperature = temp.temperatureText(SpUtils.getAnyBoolean("open"))
    ctx.sendBroadcast(
        Intent(WEATHER_ACTION).putExtra("weather", WeatherDto(temperature, current.conditions ?: ""))
    )
}
