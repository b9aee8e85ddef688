package com.teldavan.weather.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.teldavan.weather.ac.CarSpAc
import com.teldavan.weather.ac.HistoryAc
import com.teldavan.weather.ac.SearchAc
import com.teldavan.weather.ac.SetAc
import com.teldavan.weather.util.PLog
import com.teldavan.weather.util.SpUtils

/**
 * Maps activity start and stop to the foreground and background callbacks. Starting one of the
 * four activities listed below never triggers the foreground callback; the background callback
 * runs when the app's last started activity stops.
 */
class AppLifecycleObserver(  private val onForeground: (Activity) -> Unit,
                             private val onBackground: (Activity) -> Unit) : Application.ActivityLifecycleCallbacks {
    private var started = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            started++
            // Starting one of these screens does not count as coming to the foreground.
            if (activity is SearchAc || activity is CarSpAc
                || activity is HistoryAc || activity is SetAc) {
                return
            }
            onForeground(activity)
        }
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            // Another activity of the app, such as search opened from home, is still in front.
            if (--started > 0) {
                return
            }
            PLog.i(activity.toString())
            // The background callback runs only while the "float_open" preference is true. The
            // foreground callback has no such check.
            if (SpUtils.getAnyBoolean("float_open")){
                onBackground(activity)
            }
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}

}
