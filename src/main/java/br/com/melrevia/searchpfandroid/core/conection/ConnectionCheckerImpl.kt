/*
 * Reports whether the device has a usable network by querying the system ConnectivityManager. On
 * Android M and newer it reads the active network's capabilities; below that it reads the older
 * active network info.
 */
package br.com.melrevia.searchpfandroid.core.conection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class ConnectionCheckerImpl(private val context: Context): ConnectionChecker {
    /**
     * Synchronized on the instance, so concurrent callers run the check one at a time.
     */
    @Synchronized
    override fun isConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing connectivity service counts as not connected instead of throwing.
            if (connectivityManager == null) return false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Null capabilities, as when there is no active network, fall through to false. A
            // network whose only transport is something other than these three also gives false.
            if (networkCapabilities != null) {
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
            false
        } else {
            if (connectivityManager == null) return false
            // On older versions only Wi-Fi and mobile count, so ethernet yields false here, unlike
            // the newer branch.
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null &&
                    (networkInfo.type == ConnectivityManager.TYPE_WIFI ||
                            networkInfo.type == ConnectivityManager.TYPE_MOBILE)
        }
    }
}
