package com.teldavan.weather.util

import app.debug.AppLog

/**
 * The app's log calls, written through the project's logger under one tag.
 */
object PLog {
    private const val TAG = "Weather"

    fun i(message: String) = AppLog.info(TAG, message)

    fun d(message: String) = AppLog.debug(TAG, message)
}
