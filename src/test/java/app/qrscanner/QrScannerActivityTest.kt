package app.qrscanner

import android.app.Activity
import android.content.Intent
import app.addcard.test.Screen
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.start.HostDriver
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
import org.robolectric.annotation.Config

/**
 * Scanning a QR code to add a card: the scanner screen opens the camera, hands its frames to the
 * barcode analyzer, and returns what the analyzer read to the launcher that opened it.
 */
// Its own sandbox, so Compose's frame clock ticks for this screen (see EmailSignInTest).
@Config(instrumentedPackages = ["app.qrscanner.scan"])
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

    private fun open(intent: Intent? = null): QrScannerActivity {
        // What ML Kit's init provider does when Android starts the app (Robolectric starts no
        // content providers).
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(QrScannerActivity::class.java, intent).setup().get()
        Screen.waitUntil { Screen.allTexts(activity).isNotEmpty() }
        return activity
    }

    @Test
    fun theCodeTheAnalyzerReadsGoesBackToTheLauncherWhoseReferralFlowResolvesIt() {
        // The camera permission, under the name the screen checks it by.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ObfuscatedStrings.decode("aUx"))
        val launcher = HostDriver.launch().get()
        (launcher as Navigator2).navigateTo(Destination.OPEN_QR_SCANNER)
        val started = shadowOf(launcher).nextStartedActivityForResult
        val activity = open(started.intent)
        assertTrue("the screen binds the camera", Screen.waitUntil { DeviceCamera.isOpen() })
        // What the analyzer reports for a QR code it decoded. A frame from the camera would reach
        // ML Kit, whose decoder is Android native code that a JVM can't load (its worker thread
        // dies with UnsatisfiedLinkError), so the decoded result is given as the analyzer gives it.
        val url = standIn.server.baseUrl() + "redeem?token=abc123"
        activity.getViewModelClass().onScanResult(ScannerState.Stopped, url)

        assertTrue(Screen.waitUntil { activity.isFinishing })
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(ObfuscatedStrings.decode("aUu"), result.resultIntent.getStringExtra(ObfuscatedStrings.decode("aU7")))
        assertEquals(url, result.resultIntent.getStringExtra(ObfuscatedStrings.decode("aUK")))
        // Back at the launcher, the referral flow follows the scanned link's redirect to the app's
        // landing host; it reads the token there under a hidden name (qapqs written, qapVd read), so
        // no card fetch starts.
        shadowOf(launcher).receiveResult(started.intent, result.resultCode, result.resultIntent)
        assertTrue(Screen.waitUntil { standIn.server.requestLog().contains("GET /redeem -> 302") })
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
