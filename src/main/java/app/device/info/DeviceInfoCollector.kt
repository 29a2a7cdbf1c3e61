/*
 * Builds a Contexts snapshot of the device, the operating system and the running app, filled from
 * Android system services, Build constants, storage statistics and package metadata. collectInfo
 * creates three context objects in turn: a DeviceContext, an AppContext and an AppInfo. Each is
 * stored in the returned Contexts under its own key. Most reads are wrapped in runCatching or
 * try/catch, so a failing source leaves only that field null instead of aborting the whole
 * snapshot. The app start time is the only state shared across instances, and it is held in the
 * companion object.
 */
package app.device.info

import android.content.Context
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import app.sentry.android.core.Installation
import app.sentry.android.core.PackageVersion
import app.sentry.exception.DateUtils
import app.sentry.protocol.AppContext
import app.sentry.protocol.AppInfo
import app.sentry.protocol.Contexts
import app.sentry.protocol.DeviceContext
import location.sdk.DeviceStats
import support.compat.ContextCompat2
import app.text.ObfuscatedStrings
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DeviceInfoCollector(private val context: Context) {
    /**
     * Every call builds a fresh Contexts, so repeated calls re-read battery, memory, storage and
     * screen values at that moment.
     */
    fun collectInfo(): Contexts {
        val deviceInfo = Contexts()

        val deviceContext = DeviceContext().apply {
            // The device name comes from a global setting and is null when that setting is absent.
            setDeviceName(Settings.Global.getString(context.contentResolver, ObfuscatedStrings.decode("qNna")))
            setManufacturer(Build.MANUFACTURER)
            val brand = Build.BRAND
            fillBrand()
            // The model family is the first space-separated word of the model, so "Pixel 7" gives
            // "Pixel".
            setModelFamily(kotlin.runCatching {
                Build.MODEL.split(" ").getOrNull(0)
            }.getOrNull())
            val modelName = Build.MODEL
            fillModel()
            val buildId = Build.ID
            fillModelId()

            val abis = Build.SUPPORTED_ABIS
            // The first entry of SUPPORTED_ABIS is the preferred ABI, and the full array is kept
            // alongside it.
            setArchitecture(abis[0])
            setArchitectures(abis)

            // Flag 4: the receiver is not exported
            ContextCompat2.registerReceiver(
                context,
                null,
                IntentFilter(ObfuscatedStrings.decode("qNnq")),
                4
            )?.also { batteryInfo ->
                setBatteryLevel(kotlin.runCatching {
                    // Both extras default to -1, and the level is scaled to a percentage only when
                    // both are present, so level 3 with scale 4 gives 75.0. Otherwise the level is
                    // null.
                    val level = batteryInfo.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val scale = batteryInfo.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

                    when {
                        level != -1 && scale != -1 -> level.toFloat() / scale * 100.0f
                        else -> null
                    }
                }.getOrNull())

                // Only AC and USB count as charging, so any other plug type, or a missing extra
                // (-1), reports false rather than null.
                setCharging(kotlin.runCatching {
                    when (batteryInfo.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
                        BatteryManager.BATTERY_PLUGGED_AC,
                        BatteryManager.BATTERY_PLUGGED_USB -> true
                        else -> false
                    }
                }.getOrNull())

                setBatteryTemperature(kotlin.runCatching {
                    // The extra is in tenths of a degree, so 315 becomes 31.5, and -1 (missing)
                    // becomes null.
                    batteryInfo.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1).takeIf { it != -1 }?.let { it / 10.0f }
                }.getOrNull())
            }

            // The memory fields stay unset when DeviceStats returns no memory info.
            DeviceStats.getMemoryInfo(context)?.also { memInfo ->
                setMemorySize(memInfo.totalMem)
                setFreeMemory(memInfo.availMem)
                setLowMemory(memInfo.lowMemory)
            }

            val externalFilesDir = context.getExternalFilesDir(null)

            // External storage is measured only for non-instant apps that have an external files
            // directory. Size is block size times block count, so 4096 × 1000 gives 4,096,000
            // bytes.
            if (!context.packageManager.isInstantApp && externalFilesDir != null) {
                val stat = StatFs(externalFilesDir.path)

                kotlin.runCatching {
                    stat.blockSizeLong * stat.blockCountLong
                }.getOrNull().also {
                    setExternalStorageSize(it)
                }

                kotlin.runCatching {
                    stat.blockSizeLong * stat.availableBlocksLong
                }.getOrNull().also {
                    setExternalFreeStorage(it)
                }
            }

            // Internal storage totals come from the StatFs that DeviceStats resolves for the same
            // directory, and each product is computed independently so one failure keeps the
            // other.
            DeviceStats.getStatFsForFile(context, externalFilesDir)?.also { statsFs ->
                setStorageSize(kotlin.runCatching {
                    statsFs.blockSizeLong * statsFs.blockCountLong
                }.getOrNull())
                setFreeStorage(kotlin.runCatching {
                    statsFs.blockSizeLong * statsFs.availableBlocksLong
                }.getOrNull())
            }

            // The resolution string puts the larger dimension first, so 1080 wide by 2340 tall
            // reads the same in both orientations. Width and height are still stored as reported.
            kotlin.runCatching { context.resources.displayMetrics }.getOrNull()?.also { metrics ->
                setScreenResolution(
                    "${maxOf(metrics.widthPixels, metrics.heightPixels)}${ObfuscatedStrings.decode("qNn6")}${minOf(metrics.widthPixels, metrics.heightPixels)}")
                setScreenWidthPixels(metrics.widthPixels)
                setScreenHeightPixels(metrics.heightPixels)
                setScreenDensity(metrics.density)
                setScreenDpi(metrics.densityDpi)
            }

            // Boot time is the current wall clock minus the time elapsed since boot, and an
            // IllegalArgumentException from normalizing leaves it null.
            setBootTime(try {
                DateUtils.normalize(
                    DateUtils.normalize(
                        Date(System.currentTimeMillis() - SystemClock.elapsedRealtime())
                    )
                )
            } catch (e: IllegalArgumentException) {
                null
            })

            // The first configured locale only chooses the Calendar. An empty locale list falls
            // back to the default Calendar.
            setTimezone(context.resources.configuration.getLocales().let { localeList ->
                if (!localeList.isEmpty) {
                    Calendar.getInstance(localeList[0])
                } else {
                    Calendar.getInstance()
                }
            }.timeZone)

            // Falls back to the installation id when the secure id is missing or rejected
            if (getDeviceId() == null) {
                var id: String? = Settings.Secure.getString(context.contentResolver, ObfuscatedStrings.decode("qNnN"))
                // A missing, empty or specifically rejected secure id (compared in lowercase) is
                // replaced by the installation id, and a RuntimeException there leaves the id
                // null.
                if (id == null || id.isEmpty() || id.lowercase(
                        Locale.ROOT
                    ) ==
                    ObfuscatedStrings.decode("qNnj")
                ) {
                    id = try {
                        Installation.getInstallationId(context)
                    } catch (e: RuntimeException) {
                        null
                    }
                }
                setDeviceId(id)
            }

            if (getLanguage() == null) {
                setLanguage(Locale.getDefault().toLanguageTag())
            }
        }

        // The device context is stored before the app and app info contexts, each under its own
        // key.
        deviceInfo.put(ObfuscatedStrings.decode("qNn3"), deviceContext)

        deviceInfo.put(ObfuscatedStrings.decode("qNno"), AppContext().apply {
            fillName()
            val release = Build.VERSION.RELEASE
            fillVersion()
            setBuild(Build.DISPLAY)
            // The system property is only a default. A readable file below overrides it.
            var kernelVersion: String? = System.getProperty(ObfuscatedStrings.decode("qNnl"))

            val kernelVersionSysFile = File(ObfuscatedStrings.decode("qNnE"))
            if (kernelVersionSysFile.canRead()) {
                try {
                    // Only the first line of the file is kept, and an empty file yields null. An
                    // IOException keeps the property value.
                    kernelVersion = BufferedReader(FileReader(kernelVersionSysFile)).use { reader ->
                        reader.readLine()
                    }
                } catch (e: IOException) {
                }
            }
            setKernelVersion(kernelVersion)
        })

        deviceInfo.put(ObfuscatedStrings.decode("qNng"), AppInfo().apply {
            setAppName(kotlin.runCatching {
                context.applicationInfo.run {
                    // With no label resource, the non-localized label is used, then the package
                    // manager label. Otherwise the string resource is used, and any exception
                    // makes the name null.
                    when (labelRes) {
                        0 -> nonLocalizedLabel?.toString() ?:
                        context.packageManager.getApplicationLabel(this).toString()
                        else -> context.getString(labelRes)
                    }
                }
            }.getOrNull())
            // This is the shared companion value, not the time of this call.
            setAppStartTime(appStartTime)

            kotlin.runCatching {
                // If the package lookup fails, the identifier, version and build are all left
                // unset.
                context.packageManager.getPackageInfo(context.packageName, 0)
            }.getOrNull()?.also { packageInfo ->
                setAppIdentifier(packageInfo.packageName)
                setAppVersion(packageInfo.versionName)
                setAppBuild(PackageVersion.getVersionCode(packageInfo))
            }
        })

        return deviceInfo
    }

    companion object {
        /**
         * This is evaluated once, when the class is first initialized, so all instances and calls
         * report the same start time, or null if normalizing threw.
         */
        private val appStartTime: Date? = try {
            DateUtils.normalize(DateUtils.normalize(Date()))
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
