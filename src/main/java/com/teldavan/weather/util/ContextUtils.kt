/*
 * Reports whether the device's active network carries cellular or Wi-Fi traffic.
 */
package com.teldavan.weather.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun checkNetConnect(context: Context) : Boolean{
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    var networkCapabilities: NetworkCapabilities? = null
    connectivityManager?.let {
        networkCapabilities = it.getNetworkCapabilities(it.activeNetwork)
    }
    // False when the service, an active network or its capabilities are absent; a network with
    // only another transport, such as Ethernet, also counts as not connected.
    return networkCapabilities != null && (networkCapabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || networkCapabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
}
