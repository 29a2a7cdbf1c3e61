/*
 * Runs one suspend pass that records device and environment metrics into the shared
 * DeviceDataCollector singleton, calling its helpers in a fixed order after startCollection. The
 * root, external-storage, USB-camera and audio-device steps report failures to ErrorReporter and
 * then use a fallback, so the steps after them still run. It also stores the event logs kept by
 * CallStateMonitor and PowerStateHolder, and the id from InstallIdProvider.
 */
package location.sdk

import android.content.Context
import android.os.Environment
import android.os.StatFs
import app.behavior.ai.fieldtracking.DeviceDataCollector
import app.behavior.ai.fieldtracking.ErrorReporter
import app.behavior.util.AdapterRegistry
import app.text.ObfuscatedStrings

/**
 * Gathers device metrics one after another and records them in [DeviceDataCollector].
 */
class DeviceInfoCollector(private val context: Context) {

    private val collector = DeviceDataCollector

    suspend fun collect() {
        val ctx = context
        collector.startCollection(ctx)
        try {
            val metrics = collector.metrics
            // Root detection is skipped when isRooted is already in the map, so repeated calls on
            // the same metrics run RootDetector only once.
            if (!metrics.containsKey("isRooted")) {
                val detector = RootDetector(ctx)
                val rooted = detector.isRooted()
                // putTrimmed stores the Boolean in its trimmed string form, and the lock on
                // collector keeps this write apart from other code that synchronizes on it.
                synchronized(collector) {
                    SdkUtils.putTrimmed("isRooted", rooted, metrics)
                }
                for (entry in detector.getIndicators().entries) {
                    // If a key is not a String, the cast throws and the catch below reports it, so
                    // the indicators after it are not recorded.
                    val key = entry.key as String
                    collector.putValue(entry.value, key)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.reportError(e)
        }
        collector.prepareFridaDetectorAsync()
        // total external storage size in bytes, -1 when not determined
        val hasExtStorage = runCatching {
            // Instant apps record -1. Otherwise both factors are widened to Long before
            // multiplying to avoid Int overflow, so 4096-byte blocks times 1,000,000 blocks gives
            // 4,096,000,000.
            if (collector.isInstantApp2(ctx)) -1L
            else {
                val dir = Environment.getExternalStorageDirectory().path
                val stat = StatFs(dir)
                stat.blockSize.toLong() * stat.blockCount.toLong()
            }
        }.onFailure { e -> ErrorReporter.reportError(e) }.getOrDefault(-1L)
        collector.putMetric(hasExtStorage, ObfuscatedStrings.getString("q6f6y"))
        collector.putMetric(collector.hasFeature(ctx), ObfuscatedStrings.getString("q6f6H"))
        collector.putMetric(InstallIdProvider.getInstallId(ctx), ObfuscatedStrings.getString("q6f6P"))
        collector.putMetric(collector.isCharging(ctx), ObfuscatedStrings.getString("q6f64"))
        collector.collectBattery(ctx)
        collector.initAsync(ctx)
        collector.collectMockLocation(ctx)
        val callEvents = CallStateMonitor.eventLog.toString()
        collector.putMetric(callEvents, ObfuscatedStrings.getString("q6f61"))
        val powerHistory = PowerStateHolder.history.toString()
        collector.putMetric(powerHistory, ObfuscatedStrings.getString("q6f6n"))
        // The !! makes a null lookup throw, so a null result also falls back to the default
        // string.
        val usbCamera = runCatching {
            AdapterRegistry()
                .lookup(CameraUsbScanner.deviceList)!!
        }.onFailure { e -> ErrorReporter.reportError(e) }
            .getOrDefault(ObfuscatedStrings.getString("q6f6U"))
        collector.putMetric(usbCamera, ObfuscatedStrings.getString("q6f6p"))
        // This step uses try/catch, which catches only Exception, while runCatching above catches
        // any Throwable.
        val bluetoothDevices = try {
            AdapterRegistry().lookup(
                AudioDeviceTracker.devices
            )!!
        } catch (e: Exception) {
            ErrorReporter.reportError(e)
            ObfuscatedStrings.getString("q6f62")
        }
        collector.putMetric(bluetoothDevices, ObfuscatedStrings.getString("q6f6S"))
        collector.putMetric(collector.getTrailingSecureValue(ctx), ObfuscatedStrings.getString("q6f6t"))
        // The collectors from here on have no local error handling, so an exception ends collect
        // and skips the rest.
        collector.collectCameras()
        collector.collectGlEsVersion(ctx)
        collector.collectBiometrics(ctx)
        collector.collectCodecs()
        collector.collectProviders(ctx)
        collector.collectSensors(ctx)
        collector.collectCpuInfo()
        collector.collectMemory(ctx)
        collector.collectInputDevices(ctx)
        collector.collectScreenResolution(ctx)
        collector.collectScreenBrightness(ctx)
        collector.collectBuildProperties()
        collector.collectMediaDrmId()
        collector.collectFingerprintedPartitions()
    }
}
