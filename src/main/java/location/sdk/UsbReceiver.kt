package location.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager

/**
 * Records USB video devices as they are attached and detached.
 */
class UsbReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val device = CameraUsbScanner.getUsbDeviceFromIntent(intent) ?: return
        if (!CameraUsbScanner.isVideoDevice(device)) return
        when (intent.action) {
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> CameraUsbScanner.addUsbDevice(device, CameraUsbScanner.CONNECTED)
            UsbManager.ACTION_USB_DEVICE_DETACHED -> CameraUsbScanner.addUsbDevice(device, DISCONNECTED)
        }
    }

    companion object {
        /** Status given to a device that was detached. */
        const val DISCONNECTED = 0
    }
}
