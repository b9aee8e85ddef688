package com.teldavan.weather.util

/**
 * Reads a system property through the hidden android.os.SystemProperties; the default when it is
 * unset or can't be read.
 */
fun systemPropertyValueString(key: String, default: String): String = try {
    Class.forName("android.os.SystemProperties")
        .getMethod("get", String::class.java, String::class.java)
        .invoke(null, key, default) as String
} catch (e: Exception) {
    default
}
