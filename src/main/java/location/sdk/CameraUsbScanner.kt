/*
 * Keeps a shared list of camera descriptions gathered from USB video devices and built-in cameras.
 * init clears the list, removes any availability callback and USB receiver left by an earlier
 * call, fetches the camera and USB services, then registers a new CameraAvailabilityListener and a
 * broadcast receiver for two USB actions. registerUsbReceiver also seeds the list with each
 * already attached USB device that passes isVideoDevice. Entries are built by addUsbDevice and
 * addInternalCamera, which report and swallow any failure, so one bad device does not stop the
 * others being added.
 */
package location.sdk

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import app.behavior.ai.fieldtracking.ErrorReporter as Reporter
import device.camera.CameraDeviceInfo
import app.behavior.ai.fieldtracking.camera.ConnectionType
import app.content.ContextCompat2
import app.text.ObfuscatedStrings

object CameraUsbScanner {

    /**
     * These lateinit fields are set only by init and registerUsbReceiver; getLensFacing called
     * before init fails on cameraManager, catches that and returns its fallback name.
     */
    lateinit var cameraManager: CameraManager
    lateinit var usbManager: UsbManager
    lateinit var usbReceiver: UsbReceiver
    lateinit var availabilityCallback: CameraAvailabilityListener
    /**
     * The context the current receiver was registered on, kept so the next init can unregister it;
     * null when no receiver is registered.
     */
    private var receiverContext: Context? = null

    @JvmField
    val deviceList: ArrayList<CameraDeviceInfo> = ArrayList<CameraDeviceInfo>()

    fun init(context: Context) {
        try {
            deviceList.clear()
            // On the first init no callback exists yet, so the isInitialized check is what lets
            // that call through.
            if (::availabilityCallback.isInitialized) {
                cameraManager.unregisterAvailabilityCallback(availabilityCallback)
            }
            // Unregistering before registering again stops repeated init calls from leaving more
            // than one receiver on a context.
            receiverContext?.unregisterReceiver(usbReceiver)
            receiverContext = null
            cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager

            availabilityCallback = CameraAvailabilityListener()
            cameraManager.registerAvailabilityCallback(availabilityCallback, null)

            // Runs after usbManager is assigned because registerUsbReceiver reads
            // usbManager.deviceList right away.
            registerUsbReceiver(context)
        } catch (ex: Exception) {
            Reporter.reportError(ex)
        }
    }

    /**
     * Returns the UsbDevice extra stored under a looked-up key, or null when the intent has none;
     * Android 13 and later use the typed overload, older versions the deprecated untyped one.
     */
    fun getUsbDeviceFromIntent(intent: Intent): UsbDevice? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                ObfuscatedStrings.getString("q6fav"),
                UsbDevice::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(ObfuscatedStrings.getString("q6fav"))
        }
    }

    fun registerUsbReceiver(context: Context) {
        usbReceiver = UsbReceiver()
        val filter = IntentFilter().apply {
            addAction(ObfuscatedStrings.getString("q6faS"))
            addAction(ObfuscatedStrings.getString("q6fa2"))
        }
        ContextCompat2.registerReceiver(context, usbReceiver, filter)
        // Stored right after registration so that init can undo it on its next call.
        receiverContext = context

        val usbDevices: Collection<UsbDevice> = usbManager.deviceList.values
        for (device in usbDevices) {
            if (isVideoDevice(device)) {
                addUsbDevice(device, CONNECTED)
            }
        }
    }

    /**
     * True when the device's own class is video, or else when any of its interfaces has the video
     * class, so a device with a different top-level class but a video interface still counts.
     */
    fun isVideoDevice(device: UsbDevice): Boolean {
        if (device.deviceClass == UsbConstants.USB_CLASS_VIDEO) return true
        for (i in 0 until device.interfaceCount) {
            if (device.getInterface(i).interfaceClass == UsbConstants.USB_CLASS_VIDEO) return true
        }
        return false
    }

    /**
     * productId is the camera id parsed as an integer, or 0 when it isn't numeric: "1" gives 1, a
     * non-numeric id gives 0.
     */
    fun addInternalCamera(cameraId: String, status: Int) {
        try {
            val device = CameraDeviceInfo(
                name = getLensFacing(cameraId),
                productId = cameraId.toIntOrNull() ?: 0,
                connectionType = ConnectionType.INTERNAL,
                status = status
            )
            deviceList.add(device)
        } catch (ex: Throwable) {
            Reporter.reportError(ex)
        }
    }

    fun addUsbDevice(device: UsbDevice, status: Int) {
        try {
            // One fallback string fills whichever of the three name fields the device leaves null.
            val unknownStr = ObfuscatedStrings.getString("q6fan")
            val usbDevice = CameraDeviceInfo(
                name = device.productName ?: unknownStr,
                manufacturer = device.manufacturerName ?: unknownStr,
                productName = device.productName ?: unknownStr,
                vendorId = device.vendorId,
                productId = device.productId,
                deviceClass = device.deviceClass,
                deviceSubclass = device.deviceSubclass,
                protocol = device.deviceProtocol,
                connectionType = ConnectionType.USB,
                status = status
            )
            deviceList.add(usbDevice)
        } catch (ex: Throwable) {
            Reporter.reportError(ex)
        }
    }

    /**
     * Maps LENS_FACING to a label; a null or unlisted value, or any failure reading the
     * characteristics, returns the looked-up fallback instead.
     */
    fun getLensFacing(cameraId: String): String {
        val unknownStr = ObfuscatedStrings.getString("q6fa1")
        try {
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
            return when {
                lensFacing == CameraCharacteristics.LENS_FACING_FRONT -> "Front"
                lensFacing == CameraCharacteristics.LENS_FACING_BACK -> "Back"
                lensFacing == CameraCharacteristics.LENS_FACING_EXTERNAL -> "External"
                else -> unknownStr
            }
        } catch (ex: Throwable) {
            Reporter.reportError(ex)
            return unknownStr
        }
    }

    /**
     * Status given to USB video devices found already attached during registerUsbReceiver.
     */
    const val CONNECTED = 1

}
