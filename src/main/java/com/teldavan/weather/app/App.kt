package com.teldavan.weather.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.teldavan.weather.model.AllModel
import com.teldavan.weather.ui.service.LocationService

class App : Application() {
    companion object{
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
    }

    /**
     * Only onCreate registers the observer: foreground calls updateFloatWindowLayout(false),
     * background calls it with true.
     */
    override fun onCreate() {
        super.onCreate()
        appContext = this

        // 注册生命周期回调
        this.registerActivityLifecycleCallbacks(AppLifecycleObserver(
            onForeground = {
                EasyFloatManager.updateFloatWindowLayout(false)
            },
            onBackground = {
                EasyFloatManager.updateFloatWindowLayout(true)
            }
        ))
        // The ad list that the phone home and the float window show.
        AllModel.getAds()
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Also set here so appContext is ready for code that runs after attachBaseContext but
        // before onCreate.
        appContext = this
        // The location service starts on every process start, before onCreate. From Android 12 a
        // process started in the background may not start it.
        try {
            ContextCompat.startForegroundService(this, Intent(this, LocationService::class.java))
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
