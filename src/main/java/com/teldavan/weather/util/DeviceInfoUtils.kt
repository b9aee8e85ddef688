/*
 * Reports the default locale, time zone and a context's screen size as plain strings.
 */
package com.teldavan.weather.util

import android.content.Context
import java.util.Locale
import java.util.TimeZone

object DeviceInfoUtils {
    private val TAG = DeviceInfoUtils::class.java.simpleName

    fun getLocaleLanguage(): String {
        return Locale.getDefault().language!!
    }

    fun getLocaleNation(): String {
        val nation = Locale.getDefault().country
        return nation ?: ""
    }

    /**
     * 返回本地时区及id
     */
    fun getTimeZone(): String {
        val tz = TimeZone.getDefault()
        // Uses the short standard-time name even during daylight saving, then the zone id, joined
        // by a comma.
        return "${tz.getDisplayName(false, TimeZone.SHORT)},${tz.id}"
    }

    fun getResolution(context: Context): String {
        try {
            val dm = context.resources.displayMetrics
            // Width and height in pixels as "WxH", for example 1080x2340; any exception yields an
            // empty string instead.
            return "${dm.widthPixels}x${dm.heightPixels}"
        } catch (e: Exception) {
        }
        return ""
    }

}
