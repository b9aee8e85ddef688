/*
 * Tracks the device location and turns each fix into formatted latitude and longitude strings that
 * drive a city lookup. registerListener gets the LocationManager, picks the best provider for the
 * criteria and checks permissions. It then registers the GNSS, NMEA and location listeners and
 * pushes the last known fix through updateNewLocation; if GPS is off, it schedules itself again on
 * the main looper. updateNewLocation formats the coordinates and, while lookUpCity is set, asks
 * AllModel.getCityInfo for the city; on success it posts true to locationUpdateLive and refreshes
 * the float window, otherwise it posts false. All state lives in this object's fields, shared by
 * the listener callbacks and the registration path.
 */
package com.teldavan.weather.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.icu.text.DecimalFormat
import android.location.Criteria
import android.location.GnssStatus
import android.location.GpsStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.app.ActivityCompat

import com.teldavan.weather.app.EasyFloatManager
import com.teldavan.weather.model.AllModel

object GpsUtils {

    /*位置*/
    private var locationManager: LocationManager? = null
    /**
     * Last known fix, read at registration and set to null when the provider reports any status
     * other than AVAILABLE.
     */
    private var gpsLocation: Location? = null

    /*提供者*/
    private var provider: String? = null

    /* 最小距离*/
    var minDis: Int = if (getCarConfig("persist.sf.weather.distance") == "") 9600
    else getCarConfig("persist.sf.weather.distance").toInt()

    /*最小时间*/
    var minTime: Int = if (getCarConfig("persist.sf.weather.time") == "") 5 * 60 * 1000
    else getCarConfig("persist.sf.weather.time").toInt()
    /**
     * Overrides nothing, so GNSS status events are received and ignored.
     */
    private val gnssStatusCallback: GnssStatus.Callback = object : GnssStatus.Callback() {}

    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            PLog.i("-------$location")
            try {
                // Each new fix re-arms the city lookup; lookUpCity is cleared only after
                // getCityInfo reports success.
                lookUpCity = true
                updateNewLocation(location)
            } catch (e: Exception) {
            }
        }

        override fun onProviderDisabled(provider: String) {
            PLog.i("------onProviderDisabled-----")
        }

        override fun onProviderEnabled(provider: String) {
            PLog.i("------onProviderEnabled-----")
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            if (status != LocationProvider.AVAILABLE) gpsLocation = null
        }
    }
    private val nmeaListener = GpsStatus.NmeaListener { _, _ ->
    }
    /**
     * Written only by updateNewLocation; both stay "0" until the first non-null fix arrives.
     */
    private var lat: String = "0"
    private var lon: String = "0"
    private var lookUpCity = true

    /*
     * 权限判断
     * */
    fun registerListener(context: Context, time: Int = 60) {
        // Created once and reused by later calls and by the delayed retries.
        if (locationManager == null) {
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
        locationManager?.let {
            // 判断GPS模块是否开启
            if (it.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // 查找到服务信息
                val criteria = Criteria()
                criteria.apply {
                    isSpeedRequired = true
                    accuracy = Criteria.ACCURACY_FINE
                    isBearingRequired = true
                    isAltitudeRequired = true
                    // 不允许付费
                    isCostAllowed = false
                    powerRequirement = Criteria.POWER_LOW
                }
                // With enabledOnly true this can return null; then no updates are requested, but
                // the existing gpsLocation is still passed on below.
                provider = locationManager!!.getBestProvider(
                    criteria, true
                )
                // Returns only when both permissions are missing, so either one is enough;
                // returning here also skips the retry at the end.
                if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                        context, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locationManager!!.registerGnssStatusCallback(gnssStatusCallback)
                }
                locationManager!!.addNmeaListener(nmeaListener)
                if (provider != null) {
                    gpsLocation = locationManager!!.getLastKnownLocation(
                        provider!!
                    )
                    // Updates arrive at most every minTime ms and minDis metres; with no config
                    // set these are 300000 ms (5 minutes) and 9600 metres.
                    locationManager!!.requestLocationUpdates(
                        provider!!, minTime.toLong(), minDis.toFloat(), locationListener
                    )
                }
                try {
                    updateNewLocation(gpsLocation)
                } catch (e: Exception) {
                }
                // Skips the retry, so the retry runs only when the manager is null or GPS is
                // disabled.
                return
            }
        }
        // GPS不可用时重新注册: after time seconds, so that a GPS left off doesn't recurse without end
        try {
            // With time = 60 the retry fires after 60000 ms; each retry passes 60 again.
            Handler(Looper.getMainLooper()).postDelayed({ registerListener(context, 60) }, time * 1000L)
        } catch (e: Exception) {
            e.message
        }
    }


    /*
                 * 获取最近的位置信息
                 * */
    private fun updateNewLocation(loc: Location?) {
        // A null fix, such as no last known location, leaves lat and lon at their previous values.
        if (loc == null) return
        // 保存格式化后的经纬度
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                TODO("VERSION.SDK_INT < N")
            }
            // Keeps up to six fraction digits and drops trailing zeros: 116.4073958 becomes
            // "116.407396" and 39.9 stays "39.9".
            val df = DecimalFormat("#.######")
            lat = df.format(loc.latitude)
            lon = df.format(loc.longitude)
            if (lookUpCity) {
                AllModel.getCityInfo { state: Boolean ->
                    if (state) {
                        AllModel.locationUpdateLive.postValue(state)
                        // Cleared only on success, so a failed lookup is tried again on the next
                        // fix.
                        lookUpCity = false
                        if (EasyFloatManager.floatIsShow) {
                            EasyFloatManager.updateFloatWindowLayout(EasyFloatManager.floatIsShow, true)
                        }
                    }
                }
            } else {
                AllModel.locationUpdateLive.postValue(false)
            }
        } catch (e: Exception) {
            // Any exception is swallowed, so lat and lon may already be updated even though
            // nothing was posted.
            return
        }
    }
}
