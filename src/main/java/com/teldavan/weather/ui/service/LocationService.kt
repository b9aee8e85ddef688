package com.teldavan.weather.ui.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.teldavan.weather.R
import com.teldavan.weather.util.GpsUtils

/**
 * Foreground service of the location updates: each fix fetches the current location's weather.
 */
class LocationService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val channel = getString(R.string.app_name)
        if (Build.VERSION.SDK_INT >= 26) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        startForeground(2, NotificationCompat.Builder(this, channel).setSmallIcon(R.mipmap.ic_launcher).build())
        GpsUtils.registerListener(this, 60)
    }
}
