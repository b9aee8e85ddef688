/*
 * Exposes as a LiveData whether the device has a usable network. While the LiveData has at least
 * one active observer, a default-network callback is registered and the current state is posted at
 * once. When the last observer leaves, the callback is unregistered, so no updates arrive while it
 * is inactive.
 */
package com.teldavan.weather.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import androidx.lifecycle.LiveData

import com.teldavan.weather.app.App

/**
 * 是否有网络 的livedata
 */
object NetworkLiveData : LiveData<Boolean>() {

	//网络连接
	private val connectivityManager =
		App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

	//获取当前网络状态
	val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

	/**
	 * onAvailable checks the new network's capabilities. onLost posts false every time.
	 */
	private val networkCallback = object : ConnectivityManager.NetworkCallback() {

		override fun onAvailable(network: Network) {
			super.onAvailable(network)
			// This test only needs the capabilities to exist, while updateNetworkStatus also
			// requires internet capability.
			if (connectivityManager.getNetworkCapabilities(network)!= null) postValue(true)
		}

		override fun onLost(network: Network) {
			super.onLost(network)
			postValue(false)
		}
	}

	override fun onActive() {
		super.onActive()
		connectivityManager.registerDefaultNetworkCallback(networkCallback)
		//直接获取是否有网络以及返回
		updateNetworkStatus()
	}

	override fun onInactive() {
		super.onInactive()
		connectivityManager.unregisterNetworkCallback(networkCallback)
	}

	private fun updateNetworkStatus() {
		val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
		// Posts true only when an active network exists and reports internet capability; with no
		// active network the capabilities are null and false is posted.
		postValue(networkCapabilities != null &&networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
	}
}
