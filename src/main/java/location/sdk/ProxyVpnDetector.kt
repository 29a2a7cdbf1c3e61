/*
 * Records network metrics into the shared DeviceDataCollector in one suspend pass. It stores Wi-Fi
 * data, proxy and network-interface results each wrapped in a one-field JSONObject, open ports,
 * two IP address lookups, network type and subscriptions.
 */
package location.sdk

import android.content.Context
import app.behavior.ai.fieldtracking.DeviceDataCollector
import app.behavior.ai.fieldtracking.ErrorReporter
import app.text.ObfuscatedStrings
import org.json.JSONException
import org.json.JSONObject

class ProxyVpnDetector(private val context: Context) {
    private val collector = DeviceDataCollector

    suspend fun detect() {
        collector.collectWifi(context)
        run {
            val ctx = JSONObject()
            // A JSONException from put is reported, and the object is still stored, possibly
            // empty, under its key.
            try {
                ctx.put("detectUserProxy", collector.getProxyInfo(context))
            } catch (e: JSONException) {
                ErrorReporter.reportError(e)
            }
            collector.putJson(ObfuscatedStrings.getString("q6fgl"), ctx)
        }
        run {
            val ctx = JSONObject()
            try {
                ctx.put("detectVpn", collector.getNetworkInterfaceName())
            } catch (e: JSONException) {
                ErrorReporter.reportError(e)
            }
            collector.putJson(ObfuscatedStrings.getString("q6fgE"), ctx)
        }
        collector.collectOpenPorts()
        // The flag is passed as false and then true, and each result is stored under its own key.
        collector.putMetric(collector.getIpAddress(false), ObfuscatedStrings.getString("q6fgo"))
        collector.putMetric(collector.getIpAddress(true), ObfuscatedStrings.getString("q6fgg"))
        collector.collectNetworkType(context)
        collector.collectSubscriptions(context)
    }
}
