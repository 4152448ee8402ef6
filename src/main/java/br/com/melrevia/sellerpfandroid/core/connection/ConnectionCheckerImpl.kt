/*
 * Answers whether the device has an active network over Wi-Fi, cellular or Ethernet, using the
 * system ConnectivityManager. On API 23 and above it reads the capabilities of the active network.
 * Below that it uses NetworkInfo, which here only accepts Wi-Fi and mobile.
 */
package br.com.melrevia.sellerpfandroid.core.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

class ConnectionCheckerImpl(private val context: Context): ConnectionChecker {
    @Synchronized
    override fun isConnected(): Boolean {
        // A missing connectivity service yields false rather than throwing.
        val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network: Network? = connectivityManager.activeNetwork
            // If no capabilities come back for the active network, the device counts as offline
            // and false is returned.
            val capabilities: NetworkCapabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            // Only the presence of one of these transports is tested; no other capability is
            // checked.
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            // Null network info gives false, and types other than Wi-Fi and mobile, such as
            // Ethernet, are not accepted on this path.
            return activeNetwork?.let {
                it.type == ConnectivityManager.TYPE_WIFI
                    || it.type == ConnectivityManager.TYPE_MOBILE
            } ?: false
        }
    }
}
