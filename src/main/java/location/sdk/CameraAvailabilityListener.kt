package location.sdk

import android.hardware.camera2.CameraManager

/**
 * Records the built-in cameras as they become available or are taken by an app.
 */
class CameraAvailabilityListener : CameraManager.AvailabilityCallback() {
    override fun onCameraAvailable(cameraId: String) {
        CameraUsbScanner.addInternalCamera(cameraId, CameraUsbScanner.CONNECTED)
    }

    override fun onCameraUnavailable(cameraId: String) {
        CameraUsbScanner.addInternalCamera(cameraId, IN_USE)
    }

    companion object {
        /** Status given to a camera that another client has opened. */
        const val IN_USE = 2
    }
}
