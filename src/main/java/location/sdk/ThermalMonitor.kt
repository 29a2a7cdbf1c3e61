/*
 * Maps PowerManager thermal status codes to string-table labels recorded in PowerStateHolder. It
 * registers a listener that does this on each status change.
 */
package location.sdk

import android.os.PowerManager
import app.text.ObfuscatedStrings

object ThermalMonitor {
    @JvmField
    var thermalListener: PowerManager.OnThermalStatusChangedListener? = null

    @JvmStatic
    fun logThermalStatus(status: Int) {
        // Each of the seven named statuses has its own label, and any other value falls to the
        // else label.
        when (status) {
            PowerManager.THERMAL_STATUS_NONE -> PowerStateHolder.instance.record(ObfuscatedStrings.getString("q6fjp"))
            PowerManager.THERMAL_STATUS_LIGHT -> PowerStateHolder.instance.record(ObfuscatedStrings.getString("q6fjn"))
            PowerManager.THERMAL_STATUS_MODERATE -> PowerStateHolder.instance.record(ObfuscatedStrings.getString("q6fj9"))
            PowerManager.THERMAL_STATUS_SEVERE -> PowerStateHolder.instance.record(ObfuscatedStrings.getString("q6fj1"))
            PowerManager.THERMAL_STATUS_CRITICAL -> PowerStateHolder.instance.record(ObfuscatedStrings.getString("q6fjv"))
            PowerManager.THERMAL_STATUS_EMERGENCY -> PowerStateHolder.instance.record(ObfuscatedStrings.getString("q6fj4"))
            PowerManager.THERMAL_STATUS_SHUTDOWN -> PowerStateHolder.instance.record(ObfuscatedStrings.getString("q6fjP"))
            else -> PowerStateHolder.instance.record(ObfuscatedStrings.getString("q6fjH"))
        }
    }

    @JvmStatic
    fun registerThermalListener(manager: PowerManager) {
        runCatching {
            // The listener is created once and reused, but addThermalStatusListener runs on each
            // call. Any exception or error from it, such as on a repeat registration, is dropped
            // by runCatching without logging.
            if (thermalListener == null) {
                thermalListener = PowerManager.OnThermalStatusChangedListener { logThermalStatus(it) }
            }
            thermalListener?.let { manager.addThermalStatusListener(it) }
        }
    }
}
