/*
 * Reads and writes values in two private SharedPreferences files through the application context:
 * one holds a single flag, the other boolean and string entries keyed by caller-chosen tags. Every
 * write uses commit, so each setter blocks until the value is stored.
 */
package com.teldavan.weather.util

import android.content.Context
import com.teldavan.weather.app.App

object SpUtils {
  fun setBoolean(b: Boolean){
      App.appContext.getSharedPreferences("weather_settings", Context.MODE_PRIVATE).
      edit().putBoolean("is_first_start",b).commit()
  }

    /**
     * Returns true until setBoolean has stored a value.
     */
    fun getBoolean(): Boolean {
        return App.appContext.getSharedPreferences("weather_settings", Context.MODE_PRIVATE).
        getBoolean("is_first_start",true)
    }

    fun setAnyBoolean(tag:String,b: Boolean){
        App.appContext.getSharedPreferences("weather_any", Context.MODE_PRIVATE).
        edit().putBoolean(tag,b).commit()
    }

    /**
     * Unset tags also read as true, matching getBoolean's default.
     */
    fun getAnyBoolean(tag:String): Boolean {
        return App.appContext.getSharedPreferences("weather_any", Context.MODE_PRIVATE).
        getBoolean(tag,true)
    }

    fun setAnyString(tag:String,b: String){
        App.appContext.getSharedPreferences("weather_any", Context.MODE_PRIVATE).
        edit().putString(tag,b).commit()
    }

    fun getAnyString(tag:String): String? {
        return App.appContext.getSharedPreferences("weather_any", Context.MODE_PRIVATE).
        getString(tag,"")
    }

}
