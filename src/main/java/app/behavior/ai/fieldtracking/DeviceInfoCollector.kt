package app.behavior.ai.fieldtracking

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.biometrics.BiometricManager
import android.hardware.display.DisplayManager
import android.hardware.fingerprint.FingerprintManager
import android.hardware.input.InputManager
import android.media.MediaCodecList
import android.media.MediaDrm
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.DatagramSocket
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.ServerSocket
import java.net.SocketException
import java.security.MessageDigest
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Scanner
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.zip.CRC32
import app.behavior.ai.fieldtracking.core.device.util.InstallationStore
import app.behavior.ai.fieldtracking.core.util.DateRounding
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import location.sdk.AccessibilityHelper
import location.sdk.AudioDeviceTracker
import location.sdk.CallStateMonitor
import location.sdk.CameraUsbScanner
import location.sdk.ContextTask
import location.sdk.DeviceDetails
import location.sdk.DeviceStats
import location.sdk.EmulatorDetector
import location.sdk.FridaDetector
import location.sdk.LocationFetcher
import location.sdk.Logger
import location.sdk.PermissionInspector
import location.sdk.PowerStateHolder
import location.sdk.SafeRunnable
import location.sdk.SdkController
import location.sdk.SdkUtils
import location.sdk.StoredValue
import location.sdk.StringRunnable
import location.sdk.ThermalMonitor
import location.sdk.TouchLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import shared.compat.ContextCompat2
import app.reflect.ReflectionUtils
import app.text.ObfuscatedStrings
import app.tls.ProviderRegistry
import app.lib.util.ClassLoaderUtil

object DeviceInfoCollector {

    val metrics = TreeMap<String, Any?>()
    val adIdCache = HashMap<String, String?>()
    var adIdRequested = false
    var lastRunTime = 0L

    var locationChecker: LocationFetcher? = null
    var pendingTask: FutureTask<StoredValue>? = null
    var mediaDrmId: String? = null
    var telephonyJson: JSONObject? = null
    var subscriptionInfos: JSONArray? = null
    var fingerprintedPartitions: HashMap<String?, String?>? = null

    fun initSdk(context: Context, flushFuture: FutureTask<StoredValue>, callback: ErrorReporter.ResultCallback?) {
        try {
            locationChecker = LocationFetcher()
            // collectOpenPorts waits on this task, so it must be set before any collection starts.
            pendingTask = flushFuture

            // Record init time
            metrics["sdkInitializedAt"] = Calendar.getInstance().time.time.toString()

            // Generate and store session ID
            generateSessionId()

            // Telephony call monitoring
            CallStateMonitor.startMonitoring(context)

            // Register the power manager once
            if (!PowerStateHolder.initialized) {
                // The holder flag ensures the thermal listener is registered only once, even when
                // initSdk runs repeatedly.
                PowerStateHolder.powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                ThermalMonitor.registerThermalListener(PowerStateHolder.powerManager)
                PowerStateHolder.initialized = true
            }

            CameraUsbScanner.availabilityCallback; CameraUsbScanner.init(context)
            AudioDeviceTracker.audioManager; AudioDeviceTracker.register(context)

            // Start runnables on background threads
            Thread(SafeRunnable(ContextTask(context))).start()

            // Collect metrics asynchronously
            CoroutineScope(Dispatchers.IO).launch {
                collectAll(context)
            }
        } catch (e: Throwable) {
            // Any step that completed before the failure stays in effect; the callback receives
            // only a generic error.
            callback?.onError(Exception(ObfuscatedStrings.getString("qNvqt")))
            ErrorReporter.reportError(e)
        }
    }

    // Stores the boot time derived from the current time and uptime
    fun recordBootTime() {
        val key = ObfuscatedStrings.getString("qNvqm")
        // Boot time is now minus uptime; for example, now = 1,000,000 ms and uptime = 400,000 ms
        // give 600,000 ms.
        val value = DateRounding.roundToSecond(DateRounding.roundToSecond(Date(System.currentTimeMillis() - SystemClock.elapsedRealtime())))
        synchronized(this) { SdkUtils.instance.putTrimmed(key, value, metrics) }
    }

    suspend fun collectAll(context: Context) {
        // Skip runs less than a second apart
        if (lastRunTime > 0L && System.currentTimeMillis() - lastRunTime < 1000L) return
        // Calls that arrive less than 1000 ms after the previous start return at once. For
        // example, a call at t = 1500 after one at t = 1000 does nothing.
        lastRunTime = System.currentTimeMillis()

        runCatching {
            val deferreds = listOf(
                CoroutineScope(Dispatchers.IO).async { collectAccessibility(context) },
                CoroutineScope(Dispatchers.IO).async { collectMemory(context) },
                CoroutineScope(Dispatchers.IO).async { collectSensors(context) },
                CoroutineScope(Dispatchers.IO).async { collectAdvertisingId(context) },
                CoroutineScope(Dispatchers.IO).async { collectFingerprintedPartitions() },
                CoroutineScope(Dispatchers.IO).async { collectTelephony(context) },
            )
            // awaitAll rethrows the first failure, which is then reported. Each collector runs in
            // its own scope with no shared parent, so one failure does not cancel the others.
            deferreds.awaitAll()
        }.onFailure { ErrorReporter.reportError(it) }
    }

    fun submitMetrics(context: Context, values: HashMap<String, Any?>, callback: ErrorReporter.ResultCallback?) {
        for ((key, value) in values) {
            // Each entry is locked separately, so a reader can see part of a batch.
            synchronized(this) { SdkUtils.instance.putTrimmed(key, value, metrics) }
        }
        CoroutineScope(Dispatchers.IO).launch {
            collectAll(context)
        }
    }

    fun initAsync(context: Context) {
        runCatching {
            // initSdk must have run first, or the !! throws and the error is reported.
            locationChecker!!.requestLocation(context, ::collectAll)
        }.onFailure { ErrorReporter.reportError(it) }
    }

    // Default proxy host, port and exclusion list
    fun getProxyInfo(context: Context): JSONObject? {
        val root = JSONObject()
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Returns null when no default proxy is set, and also on any error.
            val proxy = cm.defaultProxy ?: return null
            root.put("host", proxy.host)
            root.put("port", proxy.port)
            // The exclusion list is stored as text such as "[a, b]".
            root.put("exclusionList", proxy.exclusionList.contentDeepToString())
            root
        } catch (e: Throwable) {
            ErrorReporter.reportError(e)
            null
        }
    }

    fun startCollection(context: Context) {
        runCatching {
            EmulatorDetector(context).detectAsync(::collectAll)
        }.onFailure { ErrorReporter.reportError(it) }
    }

    fun getLanguageTag(): String = Locale.getDefault().toLanguageTag()

    fun getGlobalSetting(context: Context?, key: String): String? {
        val defaultValue = ObfuscatedStrings.getString("qNvqN")
        return try {
            // Both a missing setting and any failure give the fallback value.
            Settings.Global.getString(context!!.contentResolver, key)
        } catch (ignored: Settings.SettingNotFoundException) {
            defaultValue
        } catch (e: Throwable) {
            ErrorReporter.reportError(e)
            defaultValue
        }
    }

    fun putAllMetrics(apiKey: HashMap<String, Any?>?) {
        for (key in apiKey!!.keys) {
            // A null map throws on the !! before anything is stored.
            synchronized(this) { SdkUtils.instance.putTrimmed(key, apiKey[key], metrics) }
        }
    }

    // collectFingerprintedPartitions: built once, then reused
    fun collectFingerprintedPartitions() {
        runCatching {
            fingerprintedPartitions?.let {
                val cp = JSONObject(it as Map<*, *>)
                synchronized(this) { SdkUtils.instance.putTrimmed("fingerprintedPartitions", cp, metrics) }
                return@runCatching
            }

            fingerprintedPartitions = HashMap()
            for (part in Build.getFingerprintedPartitions()) {
                // Only the system partition's fingerprint is kept.
                if (ClassLoaderUtil.safeEquals(part.name, "system")) {
                    fingerprintedPartitions!!["system"] = part.fingerprint
                }
            }
            // On the first call an empty map is kept but nothing is stored. Later calls find the
            // non-null map and store "{}".
            if (fingerprintedPartitions!!.isNotEmpty()) {
                putValue(JSONObject(fingerprintedPartitions as Map<*, *>), "fingerprintedPartitions")
            }
        }.onFailure { ErrorReporter.reportError(it) }
    }

    // collectAccessibility: enabled and running accessibility services
    fun collectAccessibility(context: Context) {
        runCatching {
            val enabled = AccessibilityHelper.getEnabledServiceNames(context)
            val runningApps = AccessibilityHelper.getEnabledServicePackages(context)
            val accessibilityJson = JSONObject()
            if (enabled.isNotEmpty()) {
                accessibilityJson.put("enabled", JSONArray(enabled))
            }
            if (runningApps.isNotEmpty()) {
                accessibilityJson.put("running", JSONArray(runningApps))
            }
            // An empty object is stored when no service is enabled or running.
            synchronized(this) {
                SdkUtils.instance.putTrimmed("accessibility", accessibilityJson, metrics)
            }
        }.onFailure { Logger.errorMessage(ObfuscatedStrings.getString("qNvVj") + it) }
    }

    // collectMemory: memory and storage figures
    fun collectMemory(context: Context?) {
        val memory = DeviceStats.getMemoryInfo(context)
        if (memory != null) {
            synchronized(this) {
                SdkUtils.instance.putTrimmed(
                    ObfuscatedStrings.getString("qNvVA"),
                    ObfuscatedStrings.getString("qNv6c"),
                    metrics
                )
            }
            putValue(memory.totalMem, ObfuscatedStrings.getString("qNv6a"))
            putValue(memory.availMem, ObfuscatedStrings.getString("qNv6q"))
            putValue(memory.lowMemory, ObfuscatedStrings.getString("qNv6V"))

            // Instant apps store -1 for both storage figures without touching the file system.
            if (isInstantApp(context)) {
                putValue(-1, ObfuscatedStrings.getString("qNv66"))
                putValue(-1, ObfuscatedStrings.getString("qNv6N"))
            } else {
                runCatching {
                    val internalDir = context!!.getExternalFilesDir(null)
                    if (internalDir != null) {
                        val statFs = StatFs(internalDir.path)
                        putValue(DeviceStats.getTotalStorageBytes(statFs), "totalInternalStorage")
                        putValue(DeviceStats.getAvailableStorageBytes(statFs), "unusedInternalStorage")
                    }
                    // This runs even when getExternalFilesDir returned null and receives that
                    // null.
                    val externalStat = DeviceStats.getStatFsForFile(context, internalDir)
                    externalStat?.let {
                        putValue(DeviceStats.getTotalBytes(it), "totalExternalStorage")
                        putValue(DeviceStats.getAvailableBytes(it), "unusedExternalStorage")
                    }
                }.onFailure {
                    ErrorReporter.reportError(it)
                    // Any storage failure stores -1 under these keys. Figures already written
                    // before the failure stay in place.
                    putValue(-1, ObfuscatedStrings.getString("qNv6j"))
                    putValue(-1, ObfuscatedStrings.getString("qNv63"))
                }
            }
        } else {
            putValue(ObfuscatedStrings.getString("qNv6l"), ObfuscatedStrings.getString("qNv6E"))
        }
    }

    private fun getAdvertisingId(context: Context): Pair<String?, String?> {
        val nullString = ObfuscatedStrings.getString("qNvqf")

        return try {
            // Reflection avoids a compile-time dependency on Play Services. A missing class or
            // method ends in one of the catch branches below.
            val gmsId = ClassLoaderUtil.forNameSafe("com.google.android.gms.ads.identifier.AdvertisingIdClient")
            val infoMethod = ReflectionUtils.getMethod(gmsId, "getAdvertisingIdInfo", Context::class.java)
            val info = infoMethod.invoke(gmsId, context)!!

            val mIsLATField = ReflectionUtils.getMethod(info.javaClass, "isLimitAdTrackingEnabled")
            val isAdTrackingLimited = mIsLATField.invoke(info) as Boolean

            // When limit-ad-tracking is on, the ID is never read and only the status is returned.
            if (isAdTrackingLimited) {
                Pair.create(nullString, "LimitAdTrackingEnabled")
            } else {
                val idField = ReflectionUtils.getMethod(info.javaClass, "getId")
                val adId = idField.invoke(info) as String?
                Pair.create(adId, nullString)
            }
        } catch (e: NoClassDefFoundError) {
            Pair.create(nullString, ObfuscatedStrings.getString("qNvq1"))
        } catch (e: InvocationTargetException) {
            // InvocationTargetException wraps the failure inside Play Services, so its cause
            // decides the status string.
            if (e.cause.toString().contains(ObfuscatedStrings.getString("qNvq4"))) {
                Pair.create(nullString, ObfuscatedStrings.getString("qNvqv"))
            } else {
                Pair.create(nullString, e.cause.toString())
            }
        } catch (e: ClassNotFoundException) {
            Pair.create(nullString, ObfuscatedStrings.getString("qNvqP"))
        } catch (e: NoSuchMethodException) {
            Pair.create(nullString, ObfuscatedStrings.getString("qNvqH"))
        } catch (e: IllegalAccessException) {
            Pair.create(nullString, ObfuscatedStrings.getString("qNvqy"))
        } catch (e: Throwable) {
            ErrorReporter.reportError(e)
            Pair.create(nullString, ObfuscatedStrings.getString("qNvqC"))
        }
    }

    // Looks the advertising ID up once, unless children compliance is enabled
    fun collectAdvertisingId(context: Context?) {
        val nullValue = ObfuscatedStrings.getString("qNvqf")
        // No lookup happens when context is null or children compliance is enabled.
        if (context != null &&
            ErrorReporter.getOptions()?.enableGooglePlayChildrenCompliance != true &&
            !adIdRequested
        ) {
            val keyId = ObfuscatedStrings.getString("qNvqY")
            if (!adIdCache.containsKey(keyId)) {
                val keyStatus = ObfuscatedStrings.getString("qNvqL")
                if (!adIdCache.containsKey(keyStatus)) {
                    // The flag is set before the lookup, so the advertising ID is requested at
                    // most once per process even if the lookup fails.
                    adIdRequested = true
                    val startTime = Date().time
                    val result = getAdvertisingId(context)
                    val adId = result.first!!
                    // The elapsed time and the ID are stored only for a non-empty ID; the status
                    // is stored every time.
                    if (adId.isNotEmpty()) {
                        val endTime = Date().time
                        adIdCache[ObfuscatedStrings.getString("qNvq9")] = nullValue + (endTime - startTime).toString()
                        adIdCache[keyId] = adId
                    }
                    adIdCache[keyStatus] = result.second
                }
            }
        }
    }

    fun collectWifi(context: Context?) {
        // Nothing is collected when children compliance is on or the permission is missing.
        if (ErrorReporter.getOptions()?.enableGooglePlayChildrenCompliance == true ||
            !SdkUtils.hasPermission(context, ObfuscatedStrings.getString("qNv62"))
        ) return
        val wifiMgr = context!!.getSystemService(ObfuscatedStrings.getString("qNv6t")) as WifiManager
        val info = wifiMgr.connectionInfo!!
        putValue(
            info.ssid.trim { it <= ' ' }.replace(ObfuscatedStrings.getString("qNv6r"), ObfuscatedStrings.getString("qNv6B")),
            ObfuscatedStrings.getString("qNv6G")
        )
        putValue(info.bssid, ObfuscatedStrings.getString("qNv6z"))
        putValue(getMacAddress(), ObfuscatedStrings.getString("qNv6O"))
    }

    // MAC address of wlan0; placeholder addresses are skipped
    private fun getMacAddress(): String {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (ni in interfaces) {
                if (ni.name.equals("wlan0", ignoreCase = true)) {
                    val hardwareAddress = ni.hardwareAddress ?: return ""
                    val builder = StringBuilder()
                    // Bytes are written as hex without zero padding, so 0x0a becomes "a" and the
                    // placeholder 02:00:00:00:00:00 comes out as "2:0:0:0:0:0". That is why both
                    // spellings are compared below.
                    for (b in hardwareAddress) {
                        builder.append(Integer.toHexString(b.toInt() and 0xff) + ":")
                    }
                    if (builder.isNotEmpty()) {
                        builder.deleteCharAt(builder.length - 1)
                    }
                    val mac = builder.toString()
                    // Only wlan0 is accepted. If wlan0 shows a placeholder address, the loop finds
                    // no other match and the fallback string is returned. A wlan0 with no hardware
                    // address returns "" instead.
                    if (!ClassLoaderUtil.safeEquals(mac, "02:00:00:00:00:00") && !ClassLoaderUtil.safeEquals(mac, "2:0:0:0:0:0")) {
                        return mac
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.reportError(e)
        }
        return ObfuscatedStrings.getString("qNv6i")
    }

    fun collectTelephony(context: Context) {
        // After the first call the built object is reused as is, so later calls never re-read
        // telephony state.
        val cached = telephonyJson
        if (cached != null) {
            synchronized(this) { SdkUtils.instance.putTrimmed(ObfuscatedStrings.getString("qNv61"), cached, metrics) }
            return
        }

        telephonyJson = JSONObject()
        val tm = context.getSystemService(ObfuscatedStrings.getString("qNv69")) as TelephonyManager
        runCatching {
            // Line 1 Number
            if (ClassLoaderUtil.safeEquals("full", "plusTelephony")) {
                telephonyJson!!.put("line1Number", getPhoneNumber(tm, context))
                // The check is "== false", so when no options are set the value is skipped, just
                // as when children compliance is on.
                if (ErrorReporter.getOptions()?.enableGooglePlayChildrenCompliance == false) {
                    telephonyJson!!.put("imei", trimGsfId(context))
                }
                val operator = tm.networkOperator
                // The first three digits are the MCC and the rest the MNC; for example, "310260"
                // gives mcc 310 and mnc 260. Operators of three characters or fewer are skipped.
                if (operator != null && operator.length > 3) {
                    telephonyJson!!.put("mcc", operator.substring(0, 3))
                    telephonyJson!!.put("mnc", operator.substring(3))
                }

                // Cell info
                if (SdkUtils.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                    val cellInfos = tm.allCellInfo
                    if (cellInfos != null) {
                        // Every cell writes the same keys, so the last GSM or LTE cell in the list
                        // wins. Other cell types leave the values untouched.
                        for (i in 0 until cellInfos.size) {
                            runCatching {
                                val info = cellInfos[i]
                                when {
                                    info is CellInfoGsm -> {
                                        val cellSignalStrengthGsm = info.cellSignalStrength
                                        val cellIdentityGsm = info.cellIdentity
                                        // Int.MAX_VALUE is the platform's marker for an
                                        // unavailable value and is stored as 0.
                                        telephonyJson!!.put("cellId", if (cellIdentityGsm.cid != Int.MAX_VALUE) cellIdentityGsm.cid else 0)
                                        telephonyJson!!.put("lac", if (cellIdentityGsm.lac != Int.MAX_VALUE) cellIdentityGsm.lac else 0)
                                        telephonyJson!!.put("dbm", cellSignalStrengthGsm.dbm)
                                    }
                                    info is CellInfoLte -> {
                                        val cellSignalStrengthLte = info.cellSignalStrength
                                        val cellIdentityLte = info.cellIdentity
                                        telephonyJson!!.put("cellId", if (cellIdentityLte.ci != Int.MAX_VALUE) cellIdentityLte.ci else 0)
                                        telephonyJson!!.put("tac", if (cellIdentityLte.tac != Int.MAX_VALUE) cellIdentityLte.tac else 0)
                                        telephonyJson!!.put("dbm", cellSignalStrengthLte.dbm)
                                    }
                                }
                            }.onFailure { ErrorReporter.reportError(it) }
                        }
                    }
                }
            }

            // Sim Info
            telephonyJson!!.put("simState", runCatching { tm.simState.toString() }.onFailure { ErrorReporter.reportError(it) }.getOrDefault(""))
            telephonyJson!!.put("simCountryIso", runCatching { tm.simCountryIso.toString() }.onFailure { ErrorReporter.reportError(it) }.getOrDefault(""))
            telephonyJson!!.put("simOperatorName", runCatching { tm.simOperatorName.toString() }.onFailure { ErrorReporter.reportError(it) }.getOrDefault(""))
        }.onFailure { ErrorReporter.reportError(it) }

        // Device Phone Info
        val phoneType = when (tm.phoneType) {
            // Phone types other than GSM and CDMA are stored as null.
            TelephonyManager.PHONE_TYPE_NONE -> null
            TelephonyManager.PHONE_TYPE_GSM -> ObfuscatedStrings.getString("qNv6p")
            TelephonyManager.PHONE_TYPE_CDMA -> ObfuscatedStrings.getString("qNv6U")
            else -> null
        }
        try {
            telephonyJson!!.put("phoneType", phoneType)
        } catch (e: JSONException) {
            ErrorReporter.reportError(e)
        }

        putValue(telephonyJson, ObfuscatedStrings.getString("qNv6S"))
    }

    fun collectSubscriptionInfo(context: Context) {
        try {
            val cached = subscriptionInfos
            // The list is built once from the first non-empty result and reused afterwards, so
            // later SIM changes are not picked up.
            if (cached != null) {
                synchronized(this) { SdkUtils.instance.putTrimmed("subscriptionInfoList", cached, metrics) }
                return
            }
            if (SdkUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                val subscriptionManager = context.getSystemService("telephony_subscription_service") as SubscriptionManager?
                if (subscriptionManager != null) {
                    val activeSubscriptions = subscriptionManager.activeSubscriptionInfoList
                    if (activeSubscriptions != null && activeSubscriptions.isNotEmpty()) {
                        val defaultDataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId()
                        subscriptionInfos = JSONArray()
                        for (info in activeSubscriptions) {
                            val json = JSONObject()
                            val sdkInt = Build.VERSION.SDK_INT
                            json.put("cardId", info.cardId)
                            json.put("carrierId", info.carrierId)
                            json.put("isOpportunistic", info.isOpportunistic)
                            json.put("mcc", info.mccString)
                            json.put("mnc", info.mncString)
                            json.put("isEmbedded", info.isEmbedded)
                            json.put("subscriptionType", info.subscriptionType)
                            // portIndex needs API 33.
                            if (sdkInt >= 33) {
                                json.put("portIndex", info.portIndex)
                            }
                            json.put("carrierName", info.carrierName)
                            json.put("countryIso", info.countryIso)
                            json.put("dataRoaming", info.dataRoaming)
                            json.put("displayName", info.displayName)
                            json.put("iccId", info.iccId)
                            json.put("simSlotIndex", info.simSlotIndex)
                            json.put("subscriptionId", info.subscriptionId)
                            // A subscription counts as the default SIM only if it is the default
                            // data subscription.
                            json.put("isDefaultSim", info.subscriptionId == defaultDataSubscriptionId)
                            subscriptionInfos!!.put(json)
                        }
                        putValue(subscriptionInfos, "subscriptionInfoList")
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.reportError(e)
        }
    }

    // ── collectBiometrics ──────────────────────────────────────────
    // Full fingerprint + biometric type detection
    fun collectBiometrics(context: Context?) {
        val hasFingerPermission = SdkUtils.hasPermission(context, ObfuscatedStrings.getString("qNvVm"))
        val hasBiometricPermission = SdkUtils.hasPermission(context, ObfuscatedStrings.getString("qNvVQ"))
        val hasPermission = hasFingerPermission || hasBiometricPermission

        // Fingerprint scanners (API < 33)
        if (hasPermission && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val fingerprintManager = context!!.getSystemService(ObfuscatedStrings.getString("qNvVf")) as FingerprintManager?
            if (fingerprintManager != null && fingerprintManager.isHardwareDetected) {
                // Either permission is enough. On API 33+ the fingerprint block is skipped and
                // only the fallback value is stored.
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    synchronized(this) {
                        SdkUtils.instance.putTrimmed(ObfuscatedStrings.getString("qNvVY"), ObfuscatedStrings.getString("qNvVL"), metrics)
                    }
                } else {
                    putValue(ObfuscatedStrings.getString("qNvVC"), ObfuscatedStrings.getString("qNvVy"))
                }
            } else {
                putValue(ObfuscatedStrings.getString("qNvVH"), ObfuscatedStrings.getString("qNvVP"))
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            putValue(ObfuscatedStrings.getString("qNvV4"), ObfuscatedStrings.getString("qNvVv"))
        } else {
            putValue(ObfuscatedStrings.getString("qNvV1"), ObfuscatedStrings.getString("qNvV9"))
        }

        // Biometric capabilities via BiometricManager
        if (hasPermission) {
            val biometricMgr = context!!.getSystemService(ObfuscatedStrings.getString("qNvVn")) as BiometricManager
            // Results not listed here store nothing.
            when (biometricMgr.canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS ->
                    putValue(ObfuscatedStrings.getString("qNvVU"), ObfuscatedStrings.getString("qNvVS"))
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                    putValue(ObfuscatedStrings.getString("qNvV2"), ObfuscatedStrings.getString("qNvVt"))
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                    putValue(ObfuscatedStrings.getString("qNvV5"), ObfuscatedStrings.getString("qNvVG"))
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                    putValue(ObfuscatedStrings.getString("qNvVd"), ObfuscatedStrings.getString("qNvVr"))
            }
            return
        }
        putValue(ObfuscatedStrings.getString("qNvVB"), ObfuscatedStrings.getString("qNvVz"))
    }

    // ── collectCodecs  ─────────────────────────────────────────────
    fun collectCodecs() {
        val codecCount = MediaCodecList.getCodecCount()
        synchronized(this) {
            SdkUtils.instance.putTrimmed(ObfuscatedStrings.getString("qNvVO"), codecCount, metrics)
        }
        val codecs = JSONArray()
        for (i in 0 until codecCount) {
            val info = MediaCodecList.getCodecInfoAt(i)
            // Codec count covers all codecs, but only encoder MIME types are listed. A type
            // supported by several encoders appears once per encoder.
            if (info.isEncoder) {
                for (type in info.supportedTypes) {
                    codecs.put(type)
                }
            }
        }
        putValue(codecs, ObfuscatedStrings.getString("qNvVi"))
    }

    // ── collectGlEsVersion  ──────────────────────────────────────────
    fun collectGlEsVersion(context: Context) {
        val mgr = context.getSystemService(ObfuscatedStrings.getString("qNvV0")) as ActivityManager
        // The major version is in the upper 16 bits and the minor in the lower 16, so 0x30002 is
        // stored as "30002", meaning 3.2.
        val glVersion = mgr.deviceConfigurationInfo.reqGlEsVersion
        synchronized(this) {
            SdkUtils.instance.putTrimmed(
                ObfuscatedStrings.getString("qNvVe"),
                Integer.toHexString(glVersion),
                metrics
            )
        }
    }

    // ── collectMediaDrmId  ─────────────────────────────────────────
    // MediaDrm device ID as hex, cached after the first read
    fun collectMediaDrmId() {
        if (mediaDrmId?.isNotEmpty() == true) {
            synchronized(this) {
                SdkUtils.instance.putTrimmed(
                    ObfuscatedStrings.getString("qNvVs"),
                    mediaDrmId,
                    metrics
                )
            }
            return
        }

        var mediaDrm: MediaDrm? = null
        try {
            val uuid = UUID(-1301668207276963122L, -6645017420763422227L)
            mediaDrm = MediaDrm(uuid)
            val bidBytes = mediaDrm.getPropertyByteArray("deviceUniqueId")
            var result = ""
            for (b in bidBytes) {
                val hex = Integer.toHexString(b.toInt().and(0xFF))
                if (hex.length == 1) result += "0"
                result += hex
            }
            mediaDrmId = result
            putValue(result, "mediaDrm")
        } catch (e: Throwable) {
            ErrorReporter.reportError(e)
        } finally {
            mediaDrm?.close()
        }
    }

    // ── collectPermissions  ────────────────────────────────────────
    fun collectPermissions(context: Context) {
        runCatching {
            val inspector = PermissionInspector(context)
            synchronized(this) {
                SdkUtils.instance.putTrimmed(
                    "grantedPermissions",
                    JSONArray(inspector.getGrantedPermissions()),
                    metrics
                )
            }
            putValue(JSONArray(inspector.getDeniedPermissions()), "deniedPermissions")
        }.onFailure { ErrorReporter.reportError(it) }
    }

    // ── collectOpenPorts  ──────────────────────────────────────────
    // Checks whether common ports can be bound locally
    fun collectOpenPorts() {
        val openPortsString = ObfuscatedStrings.getString("qNvVx")
        val jsonObject = JSONObject()
        val propMap = HashMap<String, Any>()
        val netStats = ArrayList<String>()

        val pending = pendingTask
        val defaultKey = ObfuscatedStrings.getString("qNvVk")
        val flushed = try {
            if (pending == null) {
                StoredValue(defaultKey, false)
            } else {
                // This waits at most 5 s for the task stored by initSdk. A timeout, a failure, a
                // null result or a missing task all fall back to a disabled default.
                pending.get(5, TimeUnit.SECONDS) ?: StoredValue(defaultKey, false)
            }
        } catch (e: Exception) {
            StoredValue(defaultKey, false)
        }

        try {
            flushed.enabled
        } catch (e: IOException) {
            ErrorReporter.reportError(e)
        }

        val portMap = intArrayOf(80, 443, 500, 1701, 1723, 3389, 5938, 6568, 7070)
        for (port in portMap) {
            var inUse = false
            for (conn in netStats) {
                val portPattern = String.format(ObfuscatedStrings.getString("qNvVX"), port)
                if (conn.contains(portPattern) && conn.contains(ObfuscatedStrings.getString("qNvVT"))) {
                    inUse = true
                    break
                }
            }

            if (!inUse) {
                var loopSocket: ServerSocket? = null
                var datagramSkt: DatagramSocket? = null
                // Counts as in use unless both sockets can be bound
                inUse = true
                try {
                    loopSocket = ServerSocket(port)
                    loopSocket.reuseAddress = true
                    datagramSkt = DatagramSocket(port)
                    datagramSkt.reuseAddress = true
                    inUse = false
                } catch (ignored: SocketException) {
                } catch (ignored: IOException) {
                } finally {
                    // Both sockets are closed before the next port is tried, so a port bound here
                    // is never held across iterations. A bind failure on either socket leaves
                    // inUse true.
                    datagramSkt?.close()
                    loopSocket?.run { try { close() } catch (ignored: IOException) {} }
                }
            }
            SdkUtils.instance.putTrimmed(
                port.toString(),
                if (inUse) ObfuscatedStrings.getString("qNvVu") else ObfuscatedStrings.getString("qNvVM"),
                propMap
            )
        }

        try {
            jsonObject.put(openPortsString, JSONObject(propMap as Map<*, *>))
        } catch (e: JSONException) {
            ErrorReporter.reportError(e)
        }
        // The same port map is stored twice: once nested under the open-ports key inside a wrapper
        // object, and once directly under that key. Both are stored as serialized strings.
        putJson(ObfuscatedStrings.getString("qNvV7"), jsonObject)
        putJson(openPortsString, JSONObject(propMap as Map<*, *>))
    }

    // ── collectInputDevices  ───────────────────────────────────────
    fun collectInputDevices(context: Context) {
        val inputManager = context.getSystemService(ObfuscatedStrings.getString("qNvVK")) as InputManager
        val propMap = HashMap<String, String>()
        for (deviceId in inputManager.inputDeviceIds) {
            val device = inputManager.getInputDevice(deviceId)!!
            // Devices are keyed by name, so two devices with the same name collapse into one entry
            // and the later one wins.
            propMap[device.name] = ObfuscatedStrings.getString("qNvVW") + device.vendorId
        }
        synchronized(this) {
            SdkUtils.instance.putTrimmed(ObfuscatedStrings.getString("qNvVF"), JSONObject(propMap as Map<*, *>), metrics)
        }
    }

    // ── collectRootInfo  ───────────────────────────────────────────
    // Stores the touch logger's event log and its raw log, each under its own key
    fun collectRootInfo() {
        val tl = synchronized(TouchLogger::class.java) { TouchLogger.instance }
        val eventLog = tl.eventLog
        if (eventLog != null) putValue(eventLog, ObfuscatedStrings.getString("qNvVh"))
        val rawLog = TouchLogger.getInstance().rawLog
        if (rawLog != null) putValue(rawLog, ObfuscatedStrings.getString("qNvVb"))
    }

    // ── getInstallerPackage  ───────────────────────────────────────
    fun getInstallerPackage(context: Context?): String? {
        return context!!.packageManager.getInstallerPackageName(context.packageName)
    }

    // ── putMetric  ─────────────────────────────────────────────────
    // Synchronized helper for all metrics/flag mutations
    @Synchronized
    fun putMetric(value: Any?, key: String) {
        // @Synchronized locks the same object monitor as the synchronized(this) blocks, so both
        // kinds of writer exclude each other on metrics.
        SdkUtils.instance.putTrimmed(key, value, metrics)
    }

    // ── putFlag  ───────────────────────────────────────────────────
    // Combine boolean metric and string label
    fun putFlag(isFlagEnabled: Boolean, key: String) {
        synchronized(this) {
            SdkUtils.instance.putTrimmed(ObfuscatedStrings.getString("qNvq5"), isFlagEnabled, metrics)
        }
        putValue(key, ObfuscatedStrings.getString("qNvqG"))
    }

    //  computeCurrentChecksum  ───────────────────────────────
    // CRC32 checksum over selected metric values and the metric count
    fun computeCurrentChecksum() {
        metrics[ObfuscatedStrings.getString("qNvqT")] = Calendar.getInstance().time.time.toString()
        // The timestamp is refreshed and one key is removed before metrics.size is read below, so
        // the count in the checksum already reflects both steps.
        metrics.remove(ObfuscatedStrings.getString("qNvqu"))
        // The position of each value is part of the checksum input, so reordering this array
        // changes the CRC for the same metrics. getMetric casts to String, so every key read here
        // must hold a String or be absent.
        val filtered = arrayOf(
            getMetric(ObfuscatedStrings.getString("qNvqM")),
            getMetric(ObfuscatedStrings.getString("qNvq7")),
            getMetric(ObfuscatedStrings.getString("qNvqK")),
            getMetric(ObfuscatedStrings.getString("qNvq8")),
            getMetric(ObfuscatedStrings.getString("qNvqW")),
            getMetric(ObfuscatedStrings.getString("qNvqF")),
            getMetric(ObfuscatedStrings.getString("qNvqh")),
            getMetric(ObfuscatedStrings.getString("qNvqb")),
            metrics.size.toString(),
            getMetric(ObfuscatedStrings.getString("qNvqR")),
            getMetric(ObfuscatedStrings.getString("qNvqD")),
            getMetric(ObfuscatedStrings.getString("qNvqI")),
            getMetric(ObfuscatedStrings.getString("qNvqw")),
            getMetric(ObfuscatedStrings.getString("qNvqA")),
            getMetric(ObfuscatedStrings.getString("qNvVc")),
            getMetric(ObfuscatedStrings.getString("qNvVa")),
            getMetric(ObfuscatedStrings.getString("qNvVq")))

        // The joined string is hashed as UTF-8. CRC32.value lies in 0..2^32-1.
        val checksum = TextUtils.join(ObfuscatedStrings.getString("qNvVV"), filtered)
        val crc = CRC32()
        crc.update(checksum.toByteArray(Charsets.UTF_8))
        synchronized(this) {
            SdkUtils.instance.putTrimmed(
                ObfuscatedStrings.getString("qNvVN"), Math.abs(crc.value), metrics
            )
        }
    }

    fun isCharging(context: Context?): Boolean {
        val status: Int
        try {
            if (isInstantApp(context)) return false
            val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val intent = ContextCompat2.registerReceiver(context!!, null, filter, 4)!!
            status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        } catch (e: Throwable) {
            ErrorReporter.reportError(e)
            return false
        }
        // A full battery counts as charging. Instant apps and any error give false.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }

    fun collectFrida() {
        try {
            val detector = FridaDetector()
            val detected = detector.detect()
            synchronized(this) {
                SdkUtils.instance.putTrimmed("isFridaDetected", detected, metrics)
            }
            putValue(detector.signals, "fridaSignals")
        } catch (e: Throwable) {
            ErrorReporter.reportError(e)
        }
    }

    fun collectSecurityProviders(context: Context?) {
        val providers = JSONArray()
        for (provider in ProviderRegistry.getProviders()) {
            providers.put(provider.name + ObfuscatedStrings.getString("qNvV3") + provider.info)
        }
        synchronized(this) {
            SdkUtils.instance.putTrimmed(ObfuscatedStrings.getString("qNvVl"), providers, metrics)
        }
        if (!isInstantApp(context)) {
            try {
                val policyManager = context!!.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                // Status codes other than the five listed, such as 4, store nothing.
                when (policyManager.storageEncryptionStatus) {
                    0 -> putValue("unsupported", "deviceStorageEncryptionStatus")
                    1 -> putValue("inactive", "deviceStorageEncryptionStatus")
                    2 -> putValue("activating", "deviceStorageEncryptionStatus")
                    3 -> putValue("active", "deviceStorageEncryptionStatus")
                    5 -> putValue("activePerUser", "deviceStorageEncryptionStatus")
                }
            } catch (e: Throwable) {
                ErrorReporter.reportError(e)
                putValue(ObfuscatedStrings.getString("qNvVE"), ObfuscatedStrings.getString("qNvVo"))
            }
        }
    }

    fun collectDeviceDetails(context: Context) {
        val key = ObfuscatedStrings.getString("qNvqZ")
        val details = DeviceDetails.collect(context)
        synchronized(this) {
            SdkUtils.instance.putTrimmed(key, details, metrics)
        }
    }

    // True when any display has flag 8 (presentation display)
    fun hasPresentationDisplay(context: Context): Boolean {
        val displayManager = context.getSystemService(ObfuscatedStrings.getString("qNvVR")) as DisplayManager?
        if (displayManager != null) {
            for (display in displayManager.displays) {
                // The whole flags value is compared, so a display with flag 8 combined with any
                // other flag is not counted.
                if (display != null && display.flags == 8) {
                    return true
                }
            }
        }
        return false
    }

    // Type of the first active interface whose name matches a known type
    fun getActiveInterfaceType(): String? {
        val fallbackType = ObfuscatedStrings.getString("qNvVD")
        val secondaryType = ObfuscatedStrings.getString("qNvVI")
        val preferredType = ObfuscatedStrings.getString("qNvVw")
        try {
            for (ni in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isUp) {
                    val name = ni.name!!
                    // Within one interface the preferred type is checked first. The first up
                    // interface that matches any type decides the result.
                    if (name.contains(preferredType)) return preferredType
                    if (name.contains(secondaryType)) return secondaryType
                    if (name.contains(fallbackType)) return fallbackType
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.reportError(e)
        }
        return null
    }

    fun getMetric(key: String): String {
        return (metrics[key] as String?) ?: ObfuscatedStrings.getString("qNvqo")
    }

    // ── putValue  ──────────────────────────────────────────────────
    // Synchronized helper for all metric/value mutations
    @Synchronized
    fun putValue(value: Any?, key: String) {
        // This locks the same monitor as putMetric and the synchronized(this) blocks.
        SdkUtils.instance.putTrimmed(key, value, metrics)
    }

    /**
     * The JSON is stored as its serialized string, not as a JSONObject.
     */
    fun putJson(key: String, json: JSONObject) {
        val value = JSONObjectInstrumentation.toString(json)
        synchronized(this) {
            SdkUtils.instance.putTrimmed(key, value, metrics)
        }
    }

    // ── collectCpuInfo  ────────────────────────────────────────────
    // /proc/cpuinfo lines, CPU clock speed and processor count
    fun collectCpuInfo() {
        val cpuInfoArray = JSONArray()
        runCatching {
            Scanner(File("/proc/cpuinfo")).use { scan ->
                while (scan.hasNextLine()) {
                    // Whitespace directly before the colon is dropped, so "processor\t: 0" becomes
                    // "processor: 0". Lines without whitespace before the colon are kept as is.
                    val line = Regex("^(.*)(\\s:)(.*)\$").replace(scan.nextLine(), "\$1:\$3")
                    if (line.isNotEmpty()) cpuInfoArray.put(line)
                }

                val process = ProcessBuilder("/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq").start()
                val cpuSpeedSb = StringBuilder()
                val scanner = Scanner(process.inputStream)
                while (scanner.hasNextLine()) cpuSpeedSb.append(scanner.nextLine())
                synchronized(this) {
                    // A non-numeric frequency throws here, which also skips availableProcessors.
                    // The cpuinfo lines read so far are still stored below.
                    SdkUtils.instance.putTrimmed("cpuClockSpeed", cpuSpeedSb.toString().toInt(), metrics)
                }
                putValue(Runtime.getRuntime().availableProcessors(), "availableProcessors")
            }
        }.onFailure { ErrorReporter.reportError(it) }

        putValue(cpuInfoArray, ObfuscatedStrings.getString("qNvqe"))
    }

    // ··········· collectNetworkType ······
    // Transport-based detection: Wifi, Cellular, Ethernet, VPN, Bluetooth, LoWPAN, WifiAware
    fun collectNetworkType(context: Context) {
        runCatching {
            val hasNetworkState = SdkUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")

            if (!hasNetworkState) {
                synchronized(this) {
                    SdkUtils.instance.putTrimmed(
                        "networkConnectivityType",
                        "no_permission",
                        metrics
                    )
                }
                return
            }

            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val nc = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: run {
                putValue("NoConnection", "networkConnectivityType")
                return@runCatching
            }

            when {
                // The first matching transport wins, so a VPN running over Wi-Fi is reported as
                // wifi.
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> putValue("wifi", "networkConnectivityType")
                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> putValue("cellular", "networkConnectivityType")
                nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> putValue("ethernet", "networkConnectivityType")
                nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> putValue("vpn", "networkConnectivityType")
                nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> putValue("bluetooth", "networkConnectivityType")
                nc.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> putValue("lowpan", "networkConnectivityType")
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> putValue("wifi_aware", "networkConnectivityType")
                else -> putValue("other", "networkConnectivityType")
            }
        }.onFailure { ErrorReporter.reportError(it) }
    }

    // ── getAndroidId  ──────────────────────────────────────────────
    // Falls back to the installation ID when the setting is empty or matches the placeholder
    fun getAndroidId(context: Context): String? {
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            ObfuscatedStrings.getString("qNvaw")
        )

        // The comparison is made in lower case. An empty setting or a placeholder falls back to
        // the installation ID, and a RuntimeException from that lookup gives null.
        if (!androidId.isNullOrEmpty() &&
            !androidId.lowercase(Locale.ROOT).contentEquals(ObfuscatedStrings.getString("qNvqc"))
        ) {
            return androidId
        }

        return try {
            InstallationStore.getInstallationId(context)
        } catch (e: RuntimeException) {
            null
        }
    }

    // ── trimGsfId  ─────────────────────────────────────────────────
    // Returns the part after the last separator, or the whole value
    fun trimGsfId(context: Context?): String {
        val gsfId = Settings.Secure.getString(context!!.contentResolver, ObfuscatedStrings.getString("qNvqa"))!!
        val index = gsfId.lastIndexOf(ObfuscatedStrings.getString("qNvqq"))
        // The part after the last separator is returned only if it is non-empty. A separator at
        // the end, or no separator, returns the whole value. A missing setting throws on the !!.
        return if (index >= 0 && index + 1 < gsfId.length) {
            gsfId.substring(index + 1)
        } else {
            gsfId
        }
    }

    fun isInstantApp(context: Context?): Boolean {
        return if (context != null) {
            context.packageManager.isInstantApp
        } else false
    }

    fun hasFeature(context: Context?): Boolean {
        return context!!.packageManager.hasSystemFeature(
            ObfuscatedStrings.getString("qNv6v")
        )
    }

    // ── collectCameras  ────────────────────────────────────────────
    // Camera count plus facing and orientation of each camera
    fun collectCameras() {
        val cameraCount = Camera.getNumberOfCameras()
        synchronized(this) {
            SdkUtils.instance.putTrimmed(ObfuscatedStrings.getString("qNvqr"), cameraCount, metrics)
        }
        if (cameraCount > 0) {
            val cameras = JSONArray()
            for (i in 0 until cameraCount) {
                val info = Camera.CameraInfo()
                Camera.getCameraInfo(i, info)
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameras.put(ObfuscatedStrings.getString("qNvqB") + info.orientation + ObfuscatedStrings.getString("qNvqz"))
                } else {
                    cameras.put(ObfuscatedStrings.getString("qNvqO") + info.orientation + ObfuscatedStrings.getString("qNvqi"))
                }
            }
            putValue(cameras, ObfuscatedStrings.getString("qNvq0"))
        }
    }

    // ── collectSettings ────────────────────────────────────────────
    // System, global and secure settings including the Bluetooth name
    @SuppressLint("HardwareIds", "MissingPermission")
    fun collectSettings(context: Context?) {
        val settings = JSONObject()
        try {
            settings.put("http_proxy", getGlobalSetting(context, "http_proxy"))
            settings.put("stay_on_while_plugged_in", getGlobalSetting(context, "stay_on_while_plugged_in"))
            settings.put("use_google_mail", getGlobalSetting(context, "use_google_mail"))
            settings.put("wait_for_debugger", getGlobalSetting(context, "wait_for_debugger"))
            settings.put("device_name", getGlobalSetting(context, "device_name"))
            settings.put("install_non_market_apps", getPermissionStatus(context, "install_non_market_apps"))

            val bluetoothName = runCatching {
                // Without BLUETOOTH_CONNECT, the name is stored as "".
                if (!SdkUtils.hasPermission(context, "android.permission.BLUETOOTH_CONNECT")) ""
                else BluetoothAdapter.getDefaultAdapter().name
            }.onFailure { ErrorReporter.reportError(it) }.getOrDefault("")
            settings.put("bluetooth_name", bluetoothName)

            settings.put("adb_enabled", getGlobalSetting(context, "adb_enabled"))
            settings.put("transition_animation_scale", getGlobalSetting(context, "transition_animation_scale"))
            settings.put("development_settings_enabled", getPermissionStatus(context, "development_settings_enabled"))
            settings.put("data_roaming", getDataRoamingState(context))
            settings.put("accessibility_enabled", getPermissionStatus(context, "accessibility_enabled"))
            settings.put("default_input_method", getPermissionStatus(context, "default_input_method"))
            settings.put("rtt_calling_mode", getPermissionStatus(context, "rtt_calling_mode"))
            settings.put("font_scale", runCatching { Settings.System.getString(context!!.contentResolver, "font_scale") }.onFailure { ErrorReporter.reportError(it) }.getOrDefault(""))
            settings.put("screen_off_timeout", runCatching { Settings.System.getString(context!!.contentResolver, "screen_off_timeout") }.onFailure { ErrorReporter.reportError(it) }.getOrDefault(""))
        } catch (e: Throwable) {
            // A failure stops filling at that point, but the settings gathered so far are still
            // stored.
            ErrorReporter.reportError(e)
        }

        val serialized = JSONObjectInstrumentation.toString(settings)
        synchronized(this) {
            SdkUtils.instance.putTrimmed(ObfuscatedStrings.getString("qNv64"), serialized, metrics)
        }
    }

    fun getDataRoamingState(context: Context?): String {
        val manager = context!!.getSystemService(ObfuscatedStrings.getString("qNv60")) as TelephonyManager
        return ObfuscatedStrings.getString("qNv6e") + manager.isDataRoamingEnabled
    }

    // ── collectBattery ─────────────────────────────────────────────
    // Battery level, health and capacity
    fun collectBattery(context: Context?) {
        try {
            // Instant apps get -1 and return early, so health and capacity are not collected for
            // them.
            if (isInstantApp(context)) {
                synchronized(this) {
                    SdkUtils.instance.putTrimmed("batteryRemainingCapacityPercentage", -1, metrics)
                }
                return
            }
            val bm = context!!.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            putValue(bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY), "batteryRemainingCapacityPercentage")
        } catch (e: Throwable) {
            ErrorReporter.reportError(e)
        }

        runCatching {
            val intent = ContextCompat2.registerReceiver(context!!, null, IntentFilter(Intent.ACTION_BATTERY_CHANGED), 4)!!
            // Passing a null receiver only reads the sticky battery intent. -1 means the extra is
            // missing and stores nothing. Codes not listed, including 1 and 3, are stored as
            // unknown.
            when (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)) {
                -1 -> {}
                2 -> putValue("good", "batteryHealth")
                4 -> putValue("dead", "batteryHealth")
                5 -> putValue("overVoltage", "batteryHealth")
                6 -> putValue("unspecified faliure", "batteryHealth")
                7 -> putValue("cold", "batteryHealth")
                else -> putValue("unknown", "batteryHealth")
            }
        }.onFailure {
            ErrorReporter.reportError(it)
            putValue(ObfuscatedStrings.getString("qNvqs"), ObfuscatedStrings.getString("qNvqx"))
        }

        val batteryCapacity = try {
            val batteryProfile = ClassLoaderUtil.forNameSafe(ObfuscatedStrings.getString("qNvqX"))
                .getConstructor(Context::class.java)
                .newInstance(context)
            ReflectionUtils
                .getMethod(ClassLoaderUtil.forNameSafe(ObfuscatedStrings.getString("qNvqk")), "getBatteryCapacity")
                .invoke(batteryProfile) as Double
        } catch (e: Throwable) {
            ErrorReporter.reportError(e)
            0.0
        }
        // The capacity is truncated, so 4500.7 is stored as 4500. A reflection failure stores 0.
        putValue(batteryCapacity.toInt(), ObfuscatedStrings.getString("qNvqJ"))
    }

    // ── collectMockLocation ────────────────────────────────────────
    // Mock location flag from the location checker, null-safe
    fun collectMockLocation(context: Context?) {
        val root = JSONObject()
        try {
            // Reported as false when context or the checker is null.
            val isMockLocation = context != null && locationChecker?.isMockLocation() ?: false
            root.put("isAllowMockLocation", isMockLocation)
        } catch (e: JSONException) {
            ErrorReporter.reportError(e)
        }
        putJson(ObfuscatedStrings.getString("qNv6o"), root)
    }

    // ── collectScreenResolution ────────────────────────────────────
    // Display metrics plus native bounds by default orientation and rotation
    fun collectScreenResolution(context: Context) {
        runCatching {
            val dm = context.resources.displayMetrics
            val widthPixels = dm.widthPixels
            // This is height first, taken from the resource display metrics, which follow the
            // current orientation and may exclude system bars.
            val screenResolution = "${dm.heightPixels}x$widthPixels"
            synchronized(this) {
                SdkUtils.instance.putTrimmed("screenResolution", screenResolution, metrics)
            }

            val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val display = displayManager.getDisplay(0)
            val size = Point()
            display.getRealSize(size)
            val width = size.x
            val height = size.y

            val rotation = display.getRotation()

            // The native bounds string does not depend on the current rotation. On a
            // portrait-first 1080×2400 screen, both rotation 0 (real size 1080×2400) and rotation
            // 1 (real size 2400×1080) store "2400x1080".
            when (getScreenOrientation(context)) {
                Configuration.ORIENTATION_LANDSCAPE -> putValue(
                    if (rotation == 0 || rotation == 2) "${width}x${height}"
                    else "${height}x${width}",
                    "screenNativeBounds"
                )
                Configuration.ORIENTATION_PORTRAIT -> putValue(
                    if (rotation == 0 || rotation == 2) "${height}x${width}"
                    else "${width}x${height}",
                    "screenNativeBounds"
                )
            }
        }.onFailure { ErrorReporter.reportError(it) }
    }

    // ── collectBuildProperties ─────────────────────────────────────
    fun collectBuildProperties() {
        runCatching {
            synchronized(this) {
                SdkUtils.instance.putTrimmed("product", Build.PRODUCT, metrics)
            }
            putValue(Build.MANUFACTURER, "manufacturer")
            putValue(Build.BRAND, "brand")
            putValue(Build.DEVICE, "device")
            putValue(Build.MODEL, "model")
            putValue(Build.HARDWARE, "hardware")
            putValue(Build.FINGERPRINT, "build_fingerprint")
            putValue(Build.BOARD, "board")
            putValue(Build.BOOTLOADER, "bootloader")
            putValue(Build.getRadioVersion(), "radioVersion")
        }.onFailure { ErrorReporter.reportError(it) }
    }

    // ── getScreenOrientation ───────────────────────────────────────
    @Suppress("DEPRECATION")
    fun getScreenOrientation(context: Context): Int {
        var result = Configuration.ORIENTATION_PORTRAIT
        try {
            val config = context.resources.configuration
            val display = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(0)
            val rotation = display.rotation
            // Rotations 0 and 2 keep the configured orientation as the default; 1 and 3 swap it.
            // For example, a landscape configuration at rotation 1 means the device's default
            // orientation is portrait. Any error leaves the portrait result in place.
            when (rotation) {
                0 -> putValue("0", "orientationAngle")
                1 -> putValue("90", "orientationAngle")
                2 -> putValue("180", "orientationAngle")
                3 -> synchronized(this) {
                    SdkUtils.instance.putTrimmed(
                        "orientationAngle", "270", metrics
                    )
                }
            }

            // This also records orientationAngle and defaultOrientation, so callers such as
            // collectScreenResolution write these metrics as a side effect.
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                result = when (rotation) {
                    0 -> { putValue("landscape", "defaultOrientation"); Configuration.ORIENTATION_LANDSCAPE }
                    1 -> { putValue("portrait", "defaultOrientation"); Configuration.ORIENTATION_PORTRAIT }
                    2 -> { putValue("landscape", "defaultOrientation"); Configuration.ORIENTATION_LANDSCAPE }
                    3 -> { putValue("portrait", "defaultOrientation"); Configuration.ORIENTATION_PORTRAIT }
                    else -> {
                        putValue("portrait", "defaultOrientation"); Configuration.ORIENTATION_PORTRAIT
                    }
                }
            } else {
                result = when (rotation) {
                    0 -> { putValue("portrait", "defaultOrientation"); Configuration.ORIENTATION_PORTRAIT }
                    1 -> { putValue("landscape", "defaultOrientation"); Configuration.ORIENTATION_LANDSCAPE }
                    2 -> { putValue("portrait", "defaultOrientation"); Configuration.ORIENTATION_PORTRAIT }
                    3 -> { putValue("landscape", "defaultOrientation"); Configuration.ORIENTATION_LANDSCAPE }
                    else -> {
                        putValue("portrait", "defaultOrientation"); Configuration.ORIENTATION_PORTRAIT
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.reportError(e)
        }
        return result
    }

    // ── collectSensors ─────────────────────────────────────────────
    // Sorted list of sensor names and vendors
    fun collectSensors(context: Context) {
        val sensorManager = context.getSystemService(ObfuscatedStrings.getString("qNv6L")) as SensorManager
        val sensorList = ArrayList<String>()
        for (sensor in sensorManager.getSensorList(Sensor.TYPE_ALL)) {
            sensorList.add(sensor.name + ObfuscatedStrings.getString("qNv6y") + sensor.vendor)
        }
        // Sorting keeps the stored list independent of the order in which the framework returns
        // sensors.
        Collections.sort(sensorList)
        val sensors = JSONArray()
        for (sensor in sensorList) sensors.put(sensor)
        synchronized(this) {
            SdkUtils.instance.putTrimmed(ObfuscatedStrings.getString("qNv6P"), sensors, metrics)
        }
    }

    fun getPermissionStatus(context: Context?, key: String): String? {
        return try {
            Settings.Secure.getString(context!!.contentResolver, key)
        } catch (e: Throwable) {
            ErrorReporter.reportError(e)
            ObfuscatedStrings.getString("qNvqd")
        }
    }

    /**
     * Extract SHA1 keys from package signature certificates.
     */
    fun collectSigningHashes(context: Context) {
        var returnValue = ArrayList<String>()
        try {
            for (signature in context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures!!) {
                // "SHA" selects SHA-1. Base64 flag 0 inserts line breaks, which are stripped
                // below.
                var digest = MessageDigest.getInstance("SHA")
                digest.update(signature.toByteArray())

                // Remove new-line character(s)
                returnValue.add(Base64.encodeToString(digest.digest(), 0).replace("(\r\n|\n)".toRegex(), ""))
            }
        } catch (e: Throwable) {
            // On failure the hashes collected so far are stored under a separate key. If reporting
            // fails too, they go under a third key and the report failure is rethrown.
            try {
                ErrorReporter.reportError(e)
            } catch (reportFailure: Throwable) {
                putValue(returnValue, ObfuscatedStrings.getString("qNv6X"))
                throw reportFailure
            }
            putValue(returnValue, ObfuscatedStrings.getString("qNv6k"))
            return
        }
        synchronized(this) {
            SdkUtils.instance.putTrimmed(ObfuscatedStrings.getString("qNv6x"), returnValue, metrics)
        }
    }

    /**
     * Retrieve the phone number from the subscription manager or the telephony manager.
     */
    @SuppressLint("MissingPermission")
    fun getPhoneNumber(tm: TelephonyManager, context: Context?): String? {
        // returnValue first holds the permission name that is checked here and on API 33+, and
        // only later holds a number.
        var returnValue = ObfuscatedStrings.getString("qNvqj")
        val nullReturnValue = ObfuscatedStrings.getString("qNvq3")
        // Any one of the phone permissions is enough
        val hasPhonePermission: Boolean
        val sdkInt: Int
        try {
            hasPhonePermission = SdkUtils.hasPermission(context, returnValue) ||
                SdkUtils.hasPermission(context, "android.permission.READ_PHONE_STATE") ||
                SdkUtils.hasPermission(context, "android.permission.READ_SMS")
            sdkInt = Build.VERSION.SDK_INT
        } catch (ex: Exception) {
            ErrorReporter.reportError(ex)
            return nullReturnValue
        }
        val serviceName = ObfuscatedStrings.getString("qNvqE")
        // Use SubscriptionManager to get phone number (API >= 33)
        if (sdkInt >= 33) {
            try {
                if (SdkUtils.hasPermission(context, returnValue)) {
                    val subscriptionService = context!!.getSystemService(serviceName) as SubscriptionManager
                    // Int.MAX_VALUE is the platform's default subscription ID. Any exception on
                    // this path returns the null value without trying the fallback below.
                    returnValue = subscriptionService.getPhoneNumber(Int.MAX_VALUE)
                    if (!ClassLoaderUtil.safeEquals(returnValue, nullReturnValue)) {
                        return returnValue
                    }
                }
            } catch (e: Exception) {
                ErrorReporter.reportError(e)
                return nullReturnValue
            }
        }
        // Fallback to SubscriptionInfo and TelephonyManager
        returnValue = nullReturnValue
        try {
            // Before API 33, the first active subscription with a non-empty number is used. If
            // none has one, the line-1 number from TelephonyManager is returned.
            if (sdkInt < 33 && hasPhonePermission) {
                val subscriptionService =
                    context!!.getSystemService(serviceName) as SubscriptionManager
                val subscriptions =
                    subscriptionService.getActiveSubscriptionInfoList()
                if (subscriptions != null && subscriptions.size > 0) {
                    for (subscription in subscriptions) {
                        val p = subscription.getNumber()
                        if (!p.isNullOrEmpty()) {
                            returnValue = p
                            break
                        }
                    }
                }
            }
            // On API 33+ this is the only fallback left when the subscription lookup returned the
            // null value.
            if (ClassLoaderUtil.safeEquals(returnValue, nullReturnValue) && hasPhonePermission) {
                return tm.getLine1Number()
            }
            return returnValue
        } catch (ex: Exception) {
            ErrorReporter.reportError(ex)
        }
        return returnValue
    }

    fun getIpAddress(useIPv6: Boolean): String? {
        try {
            val interfaces: List<NetworkInterface> = Collections.list(
                NetworkInterface.getNetworkInterfaces()
            )
            for (intf in interfaces) {
                val addrs: List<InetAddress> = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        if (useIPv6 && addr is Inet6Address) {
                            val sAddr = addr.hostAddress!!
                            val delim = "%".toRegex()
                            // drop ip6 zone suffix
                            val parts = sAddr.split(delim, limit = 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                            // This keeps the text before "%", so "fe80::1%wlan0" becomes
                            // "fe80::1". Only the first non-loopback address of the requested
                            // family is returned.
                            return if (parts.isNotEmpty()) parts[0] else sAddr
                        }
                        if (!useIPv6 && addr is Inet4Address) {
                            return addr.hostAddress
                        }
                    }
                }
            }
        } catch (ex: Throwable) {
            Logger.errorMessage(ObfuscatedStrings.getString("qNvqg") + ex)
        }
        return null
    }

    // ── collectRingtone ────────────────────────────────────────────
    // RingtoneManager default ringtone title, SecurityException filter
    fun collectRingtone(context: Context) {
        try {
            val ringtoneUri = RingtoneManager
                .getActualDefaultRingtoneUri(context.applicationContext, RingtoneManager.TYPE_RINGTONE)
            val mRingtone = RingtoneManager.getRingtone(context, ringtoneUri)
            val title = mRingtone.getTitle(context)
            synchronized(this) {
                SdkUtils.instance.putTrimmed("ringtone", title, metrics)
            }
        } catch (e: SecurityException) {
            // A SecurityException whose message contains the filtered text is neither reported nor
            // stored.
            if (e.message?.contains(ObfuscatedStrings.getString("qNv6Q")) == false) {
                ErrorReporter.reportError(e)
            }
        } catch (e: Throwable) {
            ErrorReporter.reportError(e)
            putValue(ObfuscatedStrings.getString("qNv6g"), ObfuscatedStrings.getString("qNv6m"))
        }
    }

    // ── collectScreenBrightness ────────────────────────────────────
    // Brightness as a percentage; Google devices map the raw value through an HLG-style curve
    fun collectScreenBrightness(context: Context) {
        try {
            val foilPixelDensity = Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            ).toFloat()

            if (ClassLoaderUtil.safeEquals(Build.MANUFACTURER, "Google")) {
                val min = 0.0f
                val max = 65535.0f

                // The raw setting is divided by 153 and multiplied by 12 before the curve, so
                // 12.75 gives 1.0, where the square-root branch ends at 0.5 and the log branch
                // starts. Raw 0 maps to 0 %, raw 12.75 to 50 %, raw 51 to about 79 % (log(3.715) ×
                // 0.1788 + 0.5599 ≈ 0.795), and raw 153 to 100 %.
                val brightnessTemp = (foilPixelDensity - 0.0f) / 153.0f
                val brightnessTemp1 = brightnessTemp * 12
                val gammaValue = if (brightnessTemp1 <= 1.0f) {
                    Math.sqrt(brightnessTemp1.toDouble()).toFloat() * 0.5f
                } else {
                    Math.log((brightnessTemp1 - 0.28466892f).toDouble()).toFloat() * 0.17883277f + 0.5599107f
                }

                // For raw values above about 153 the log branch goes past 1.0, so the scaled value
                // exceeds 65535; for example, raw 255 gives about 71600, which the next branch
                // clamps to 100.
                val scaledValue = Math.round((max - min) * gammaValue + min).toDouble()

                var mappedBrightness: Int
                mappedBrightness = if (scaledValue > 65535.0) {
                    100
                } else if (scaledValue < 0.0) {
                    0
                } else {
                    ((scaledValue - 0.0) / 65535.0 * 100).toInt()
                }
                synchronized(this) {
                    SdkUtils.instance.putTrimmed(
                        "screenBrightness",
                        mappedBrightness,
                        metrics
                    )
                }
            } else {
                // Other manufacturers use a linear scale over 0..255, so raw 128 gives 50 and raw
                // 255 gives 100.
                val value = (foilPixelDensity / 255.0F * 100).toInt()
                putValue(value, "screenBrightness")
            }
        } catch (e: Throwable) {
            putValue(
                ObfuscatedStrings.getString("qNv6f"),
                ObfuscatedStrings.getString("qNv6Y")
            )
            ErrorReporter.reportError(e)
        }
    }

    fun clearState() {
        // Reset cached buffers and listener state for a fresh collection cycle
        runCatching {
            val eventLog = CallStateMonitor.eventLog
            // Only the last "|"-separated entry of the call-state log is examined. For example,
            // "1:100|3:200" keeps "3:200", while "3:200|1:300" is replaced by "-1:<now>".
            val last = if (eventLog.isNotEmpty()) eventLog.toString().split("|").lastOrNull() ?: "" else ""
            val keep = last.run { startsWith("2:") || startsWith("3:") || startsWith("4:") }
            eventLog.clear()
            if (!keep) {
                if (eventLog.isNotEmpty()) eventLog.append("|")
                eventLog.append(-1).append(":").append(System.currentTimeMillis())
            } else {
                eventLog.append(last)
            }
        }.onFailure { ErrorReporter.reportError(it) }

        // Reset the power state log
        synchronized(PowerStateHolder.stateLog) {
            PowerStateHolder.stateLog.setLength(0)
        }

        // Reset the scanner's device list
        runCatching { CameraUsbScanner.deviceList.clear() }
            .onFailure { ErrorReporter.reportError(it) }

        // Clear the shared event buffers
        val buffers = EventBuffers.getInstance()
        buffers.entries.clear()
        buffers.history.clear()
        buffers.buffer.clear()

        // Resume paused collection
        if (SdkController.instance == null) {
            SdkController.instance = SdkController()
        }
        // A controller is created if none exists, so clearState always ends with collection
        // unpaused.
        SdkController.instance!!.paused = false
    }

    fun generateSessionId() {
        // 32-character random session ID drawn from a fixed character set
        val charset = ObfuscatedStrings.getString("qNv6J")
        val sb = StringBuilder()
        // The index (Math.random() * 36).toInt() lies in 0..35, so the charset must have at least
        // 36 characters and only its first 36 are ever used.
        for (i in 0 until 32) sb.append(charset.get((Math.random() * 36).toInt()))
        val sessionId = sb.toString()

        synchronized(this) {
            SdkUtils.instance.putTrimmed(
                ObfuscatedStrings.getString("qNv6u"),
                sessionId,
                metrics
            )
        }

        // The ID is stored in metrics before the thread starts, so the metric is present even if
        // the runnable fails.
        Thread(SafeRunnable(StringRunnable(sessionId))).start()
    }
}
