/*
 * Watches for signs that a VPN is in use. vpnState turns system callbacks for VPN-transport
 * networks into a cold Flow of Booleans that lives as long as its collector. Three private suspend
 * helpers each test one signal on a chosen dispatcher: whether a fixed host answers, whether an up
 * network interface has one of two name prefixes, and whether the active network has VPN
 * transport.
 */
package app.config2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.text.ObfuscatedStrings
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

object VpnStateMonitor {

    private val VPN_HOST = ObfuscatedStrings.getString("qqRt")

    /**
     * Runs on the IO dispatcher with a 3000 ms probe timeout; a failed lookup or probe throws and
     * is turned into false.
     */
    private suspend fun isBackendReachable(): Boolean =
        withContext(Dispatchers.IO) {
            try {
                InetAddress.getByName("gateway.corp.example").isReachable(3000)
            } catch (e: Exception) {
                false
            }
        }

    private suspend fun hasVpnInterface(): Boolean =
        withContext(Dispatchers.IO) {
            // A null enumeration means no interfaces are listed, so the check gives false.
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return@withContext false
            Collections.list(interfaces).any {
                // An interface counts only when it is up and its name starts with one of the two
                // prefixes.
                it.isUp && (
                        it.name.startsWith(ObfuscatedStrings.getString("qqRq4"))
                                || it.name.startsWith(ObfuscatedStrings.getString("qqRqv"))
                        )
            }
        }

    private suspend fun hasActiveVpnTransport(context: Context): Boolean =
        withContext(Dispatchers.Main) {
            val cm =
                context.getSystemService(ObfuscatedStrings.getString("qqRaK")) as ConnectivityManager
            // A missing active network or missing capabilities both give false.
            val activeNetwork = cm.activeNetwork ?: return@withContext false
            cm.getNetworkCapabilities(activeNetwork)?.hasTransport(
                NetworkCapabilities.TRANSPORT_VPN
            ) ?: false
        }

    /**
     * Emits true when a matching network becomes available and false when one is lost or none is
     * found. trySend results are ignored, and distinctUntilChanged drops repeats, so two VPN
     * networks appearing in turn emit true only once.
     */
    fun vpnState(context: Context): Flow<Boolean> = callbackFlow {
        suspend fun checkState(): Boolean = isBackendReachable()
            || hasVpnInterface()
            || hasActiveVpnTransport(context)

        val cm = context.getSystemService(ObfuscatedStrings.getString("qqR7"))
            as ConnectivityManager

        // VPN transport networks only, excluding those flagged as not being a VPN
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .build()

        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }

            override fun onUnavailable() {
                trySend(false)
            }
        }

        cm.registerNetworkCallback(request, callback)

        // Suspends until the collector cancels, then unregisters the callback so the system stops
        // calling it.
        awaitClose { cm.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
