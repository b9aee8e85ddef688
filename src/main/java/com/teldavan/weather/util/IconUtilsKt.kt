@file:JvmName("IconUtilsKt")

package com.teldavan.weather.util

import android.content.Context

/**
 * Exact comparison, so night mode on a car or TV UI returns false.
 */
fun Context.isDarkMode(): Boolean {
    // 33 = night mode flag combined with the normal UI type
    return this.resources.configuration.uiMode == 33
}
