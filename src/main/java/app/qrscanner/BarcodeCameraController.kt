package app.qrscanner

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import device.camera.DeviceCamera

/**
 * Starts the camera for the scanner screen: the preview goes to [previewView] and every frame to a
 * [BarcodeAnalyzer], which reports each QR code it reads to [onResult]. [lensFacing] is a CameraX
 * lens (CameraSelector.LENS_FACING_BACK is 1). The camera stays bound while [lifecycleOwner] lives.
 */
class BarcodeCameraController(
    lifecycleOwner: LifecycleOwner,
    context: Context,
    previewView: PreviewView,
    onResult: (ScannerState, String) -> Unit,
    lensFacing: Int,
) {
    val preview: Preview = Preview.Builder().build().also {
        it.surfaceProvider = previewView.surfaceProvider
    }

    val imageAnalysis: ImageAnalysis = ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()

    val analyzer = BarcodeAnalyzer(onResult)

    init {
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(context), analyzer)
        DeviceCamera.bindToLifecycle(
            lifecycleOwner,
            CameraSelector.Builder().requireLensFacing(lensFacing).build(),
            preview,
            imageAnalysis,
            analyzer,
        )
    }
}
