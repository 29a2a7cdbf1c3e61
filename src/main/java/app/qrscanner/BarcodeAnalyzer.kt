/*
 * Scans CameraX frames for QR codes with ML Kit and reports results through onResult. analyze
 * builds a scanner per frame and passes it the frame's media image with its rotation. It reports
 * Stopped with a decoded value, or Scanning with an error text. The frame is closed only after the
 * scan completes, so the next frame waits until then.
 */
package app.qrscanner

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.text.ObfuscatedStrings

class BarcodeAnalyzer(
    private val onResult: (ScannerState, String) -> Unit
) : ImageAnalysis.Analyzer {

    /**
     * Milliseconds the frame is held after a scan, which spaces out analysis.
     */
    private val delayForProcessingNextImage = 300L

    override fun analyze(imageProxy: ImageProxy) {

        val barcodeScannerOption = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()


        val barcodeScanner = BarcodeScanning.getClient(
            barcodeScannerOption
        )

        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(
                mediaImage,
                imageProxy.imageInfo.rotationDegrees
            )

            barcodeScanner.process(image)
                .addOnSuccessListener { barcodes ->
                    for (barcode in barcodes) {
                        // An empty list produces no callback, and a code without rawValue reports
                        // a fixed fallback string.
                        onResult(ScannerState.Stopped, barcode.rawValue ?: ObfuscatedStrings.getString("aUas"))
                    }
                }
                .addOnFailureListener {
                    onResult(ScannerState.Scanning, it.message.toString())
                }
                .addOnCompleteListener {
                    barcodeScanner.close()
                    // Hold the frame briefly before releasing it so the next image is processed later
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(delayForProcessingNextImage)
                        imageProxy.close()
                    }
                }
        } else {
            // With no media image, report Scanning and release the scanner and frame at once so
            // analysis continues.
            onResult(ScannerState.Scanning, ObfuscatedStrings.getString("aUau"))
            barcodeScanner.close()
            imageProxy.close()
        }
    }
}
