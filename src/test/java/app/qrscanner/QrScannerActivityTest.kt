package app.qrscanner

import android.app.Activity
import app.addcard.test.Screen
import app.start.StandInServerRule
import app.text.ObfuscatedStrings
import device.camera.DeviceCamera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Scanning a QR code to add a card: the scanner screen opens the camera, hands its frames to the
 * barcode analyzer, and returns what the analyzer read to the screen that opened it.
 */
@RunWith(RobolectricTestRunner::class)
class QrScannerActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    @After
    fun tearDown() {
        DeviceCamera.reset()
    }

    private fun open(): QrScannerActivity {
        // What ML Kit's init provider does when Android starts the app (Robolectric starts no
        // content providers).
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(QrScannerActivity::class.java).setup().get()
        Screen.waitUntil { Screen.allTexts(activity).isNotEmpty() }
        return activity
    }

    @Test
    fun theCodeTheAnalyzerReadsGoesBackToTheCaller() {
        // The camera permission, under the name the screen checks it by.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ObfuscatedStrings.decode("aUx"))
        val activity = open()
        assertTrue("the screen binds the camera", Screen.waitUntil { DeviceCamera.isOpen() })
        // What the analyzer reports for a QR code it decoded. A frame from the camera would reach
        // ML Kit, whose decoder is Android native code that a JVM can't load (its worker thread
        // dies with UnsatisfiedLinkError), so the decoded result is given as the analyzer gives it.
        val url = "https://cards.example/redeem?token=abc123"
        activity.getViewModelClass().onScanResult(ScannerState.Stopped, url)

        assertTrue(Screen.waitUntil { activity.isFinishing })
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(ObfuscatedStrings.decode("aUu"), result.resultIntent.getStringExtra(ObfuscatedStrings.decode("aU7")))
        assertEquals(url, result.resultIntent.getStringExtra(ObfuscatedStrings.decode("aUK")))
    }

    @Test
    fun withoutTheCameraPermissionTheScreenAsksForItAndStaysWhenRefused() {
        val activity = open()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request != null && request.requestedPermissions.contains(ObfuscatedStrings.decode("aUE")))
        assertFalse(DeviceCamera.isOpen() && activity.isFinishing)
        // A scan result that is still scanning (no code yet) changes nothing.
        activity.getViewModelClass().onScanResult(ScannerState.Scanning, "no code")
        Screen.waitUntil(java.time.Duration.ofSeconds(1)) { activity.isFinishing }
        assertFalse(activity.isFinishing)
    }
}
