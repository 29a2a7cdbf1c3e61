package device.camera

import app.behavior.ai.fieldtracking.camera.ConnectionType

/**
 * One camera seen on the device, built in or on USB, with its status when it was seen.
 */
data class CameraDeviceInfo(
    val name: String = "",
    val manufacturer: String = "",
    val productName: String = "",
    val vendorId: Int = 0,
    val productId: Int = 0,
    val deviceClass: Int = 0,
    val deviceSubclass: Int = 0,
    val protocol: Int = 0,
    val connectionType: ConnectionType = ConnectionType.INTERNAL,
    val status: Int = 0,
    val timestamp: Long = System.currentTimeMillis(),
)
