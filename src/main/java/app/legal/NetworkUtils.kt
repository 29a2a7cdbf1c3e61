/*
 * Reports whether the active network uses Wi-Fi, cellular or Ethernet transport, returning false
 * when there is no active network or its capabilities are unavailable.
 */
package app.legal

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.text.ObfuscatedStrings

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(ObfuscatedStrings.getString("qqiy")) as ConnectivityManager

    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

    // Only transport type is checked, so a network with any other transport alone yields false.
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}
