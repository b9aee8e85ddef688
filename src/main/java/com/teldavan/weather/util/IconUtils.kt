/*
 * Maps weather identifiers to Android resource IDs for display: a drawable icon from a textual
 * condition name, a background image from a numeric code string, and an animation from a condition
 * name. The background and animation lookups first call context.isDarkMode, which compares the
 * configuration's uiMode with 33, and then use either a day table or a night table. The object
 * holds no state, and every path returns a fallback resource, so null or unrecognised input still
 * gets a usable ID.
 */
package com.teldavan.weather.util

import android.content.Context
import com.teldavan.weather.R

object IconUtils {
    /**
     * Matching is exact and case-sensitive, so "Rain" goes to the else branch and gets x_cloud.
     * Several conditions share one drawable; for example, all four shower and thunder-shower names
     * map to x_thunder_rain.
     */
    fun getWeatherIcon(weather: String?, context: Context? = null): Int {
        if (weather != null) {
            return when (weather) {
                "thunder-rain" -> R.drawable.x_thunder_rain
                "partly-cloudy-night" -> R.drawable.x_cloudy_night
                "cloudy" -> R.drawable.x_cloud
                "clear-day" -> R.drawable.x_sunny
                "thunder-showers-night" -> R.drawable.x_thunder_rain
                "thunder-showers-day" -> R.drawable.x_thunder_rain
                "fog" -> R.drawable.x_fog
                "rain" -> R.drawable.x_small_rain
                "snow" -> R.drawable.x_snow_flurry
                "wind" -> R.drawable.x_cloud
                "showers-night" -> R.drawable.x_thunder_rain
                "showers-day" -> R.drawable.x_thunder_rain
                "clear-night" -> R.drawable.x_cloudy_night
                "snow-showers-day" -> R.drawable.x_shower
                "snow-showers-night" -> R.drawable.x_shower
                "partly-cloudy-day" -> R.drawable.x_cloud
                else -> R.drawable.x_cloud // 默认图标
            }
        }
        // A null name gets the same drawable as an unknown one.
        return R.drawable.x_cloud // 默认图标
    }


    // Background image for a numeric weather code, day or night variant
    fun getWeatherBack(context: Context?, weather: String?): Int {
        // If either context or weather is null, the theme check is skipped and back_100d is
        // returned.
        if (context != null && weather != null) {
            // The code string is passed through unchanged. For example, "305" gives back_300d in
            // light mode and back_300n in dark mode.
            return if (context.isDarkMode()) getNightBack(weather) else getDayBack(weather)
        }
        return R.mipmap.back_100d
    }

    /**
     * Codes are grouped by hundreds band, and many codes in a band share one image. For example,
     * "207" maps to back_100d, while "302" gets its own back_302d. Codes that are not listed, such
     * as "505", fall to back_100d.
     */
    private fun getDayBack(weather: String?): Int {
        var weather = weather
        // A null code is treated as "100", which gives the same image as the else branch.
        if (weather == null) weather = "100"

        return when (weather) {
            "100" -> R.mipmap.back_100d
            "101", "102", "103" -> R.mipmap.back_101d
            "104" -> R.mipmap.back_104d
            "200", "201", "202", "203", "204", "205", "206", "207", "208", "209" -> R.mipmap.back_100d
            "210", "211", "212", "213" -> R.mipmap.back_100d
            "300", "301" -> R.mipmap.back_300d
            "302", "303", "304" -> R.mipmap.back_302d
            "305", "306", "307", "308", "309" -> R.mipmap.back_300d
            "310", "311", "312", "313", "314", "315", "316", "317", "318", "319" -> R.mipmap.back_300d
            "399" -> R.mipmap.back_300d
            "400", "401", "402", "403", "404", "405", "406", "407", "408", "409" -> R.mipmap.back_400d
            "410", "499" -> R.mipmap.back_400d
            "500" -> R.mipmap.back_500d
            "501" -> R.mipmap.back_501d
            "502" -> R.mipmap.back_502d
            "503", "504" -> R.mipmap.back_503d
            "507", "508" -> R.mipmap.back_503d
            "509" -> R.mipmap.back_509d
            "510" -> R.mipmap.back_509d
            "511", "512", "513" -> R.mipmap.back_511d
            "514", "515" -> R.mipmap.back_509d
            "900" -> R.mipmap.back_900d
            "901" -> R.mipmap.back_901d
            else -> R.mipmap.back_100d
        }
    }

    /**
     * The night table uses the same grouping with _n images. For example, "511" gives back_511n,
     * and any unlisted code falls through to back_100n.
     */
    private fun getNightBack(weather: String?): Int {
        var weather = weather
        if (weather == null) weather = "100"

        return when (weather) {
            "100" -> R.mipmap.back_100n
            "101", "102", "103" -> R.mipmap.back_101n
            "104" -> R.mipmap.back_104n
            "200", "201", "202", "203", "204", "205", "206", "207", "208", "209" -> R.mipmap.back_100n
            "210", "211", "212", "213" -> R.mipmap.back_100n
            "300", "301" -> R.mipmap.back_300n
            "302", "303", "304" -> R.mipmap.back_302n
            "305", "306", "307", "308", "309" -> R.mipmap.back_300n
            "310", "311", "312", "313", "314", "315", "316", "317", "318", "319" -> R.mipmap.back_300n
            "399" -> R.mipmap.back_300n
            "400", "401", "402", "403", "404", "405", "406", "407", "408", "409" -> R.mipmap.back_400n
            "410", "499" -> R.mipmap.back_400n
            "500" -> R.mipmap.back_500n
            "501" -> R.mipmap.back_501n
            "502" -> R.mipmap.back_502n
            "503", "504" -> R.mipmap.back_503n
            "507", "508" -> R.mipmap.back_503n
            "509" -> R.mipmap.back_509n
            "510" -> R.mipmap.back_509n
            "511", "512", "513" -> R.mipmap.back_511n
            "514", "515" -> R.mipmap.back_509n
            "900" -> R.mipmap.back_900n
            else -> R.mipmap.back_100n

        }
    }


    // Animated icon for a textual weather condition, day or night variant
    fun getWeatherAnimationIcon(context: Context?, weather: String?): Int {
        // As in getWeatherBack, a null context or weather skips the theme check and returns
        // weather_sun.
        if (context != null && weather != null) {
            return if (context.isDarkMode()) getNightAnimationIcon(weather) else getDayAnimationIcon(
                weather
            )
        }
        return R.raw.weather_sun
    }

    private fun getNightAnimationIcon(weather: String): Int {
        // The checks run in order, ignore case and match substrings, so the first match wins.
        // "thunder-rain" contains "rain" and gets weather_moon_rain, while "snow-showers-night"
        // gets weather_moon_snows.
        return if (weather.contains("rain", ignoreCase = true)) {
            R.raw.weather_moon_rain
        } else if (weather.contains("snow", ignoreCase = true)) {
            R.raw.weather_moon_snows
        } else if (weather.contains("cloudy", ignoreCase = true)) {
            R.raw.weather_moon_cloudy
        } else {
            // Any name without "rain" or "snow" ends up with weather_moon_cloudy, whether or not
            // it contains "cloudy".
            R.raw.weather_moon_cloudy
        }
    }

    private fun getDayAnimationIcon(weather: String): Int {
        // Names must match exactly here, as in getWeatherIcon. The table chooses the animation, so
        // night names such as "clear-night" still get their own animation (weather_moon) in light
        // mode. Unknown names fall to weather_sun.
        return when (weather) {
            "thunder-rain" -> R.raw.weather_thunder_rain
            "partly-cloudy-night" -> R.raw.weather_moon_cloudy
            "cloudy" -> R.raw.weather_cloudy
            "clear-day" -> R.raw.weather_sun
            "thunder-showers-night" -> R.raw.weather_thunder
            "thunder-showers-day" -> R.raw.weather_thunder_rain
            "fog" -> R.raw.weather_foggy
            "rain" -> R.raw.weather_rain
            "snow" -> R.raw.weather_snow
            "wind" -> R.raw.weather_cloudy
            "showers-night" -> R.raw.weather_stormshowersday
            "showers-day" -> R.raw.weather_stormshowersday
            "clear-night" -> R.raw.weather_moon
            "snow-showers-day" -> R.raw.weather_sun_snows
            "snow-showers-night" -> R.raw.weather_sun_snows
            "partly-cloudy-day" -> R.raw.weather_cloudy
            else -> R.raw.weather_sun
        }
    }

}
