/*
 * Holds fixed build settings and the package name read from the application context.
 */
package com.teldavan.weather.util

import com.teldavan.weather.app.App

/**
 * 请自行修改以下两个属性字段，由于是工具模块，需要灵活配置
 */
object ConfigUtils {
    private val mAppName: String = App.appContext.packageName
    const val mChannel = "wt00001"
    const val mVerCode = "1"

    const val isPhoto = false


    fun getMAppName(): String {
        return mAppName
    }
}
