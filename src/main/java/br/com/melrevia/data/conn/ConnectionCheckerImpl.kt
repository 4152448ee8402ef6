/*
 * Reports whether the device has a usable network. From Android M onward it uses network
 * capabilities, and on older versions it uses the active network info.
 */
package br.com.melrevia.data.conn

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class ConnectionCheckerImpl(private val context: Context) :
	ConnectionChecker {
	/**
	 * Synchronized, so concurrent callers run this check one at a time.
	 */
	@Synchronized
	override fun isConnected(): Boolean {
		// If the service is null, both branches return false.
		val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			connectivityManager?.let {
				val network = connectivityManager.activeNetwork
				val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
				// A missing capabilities object gives false, as does any network without Wi-Fi,
				// cellular or Ethernet transport.
				return networkCapabilities != null && (
						networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
								networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
								networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
						)
			} ?: false
		} else {
			val activeNetworkInfo = connectivityManager?.activeNetworkInfo
			if (activeNetworkInfo != null) {
				return activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE
			} else {
				false
			}
		}
	}
}
