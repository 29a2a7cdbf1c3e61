/*
 * Robolectric tests of the DeveloperOptions composable, each setting it inside AppTheme through a
 * Compose rule and checking nodes by text and test tag. The first test enables developer mode with
 * a mock developer-options threat. It checks that the threat texts and fingerprint appear, then
 * taps the biometric and certificate nodes and counts the callbacks. The second test turns on
 * errorOccurred and expects the error line.
 */
package app.account

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.security.threat.alert.MockThreatEvents
import app.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Its own sandbox: the Compose rule fails on uncaught coroutine exceptions that earlier tests of a
// shared sandbox left.
@Config(instrumentedPackages = ["app.account.developer"])
@RunWith(RobolectricTestRunner::class)
class DeveloperOptionsTest {
    /**
     * Each test gets a fresh compose rule, and setContent is called once per test.
     */
    @get:Rule val rule = createComposeRule()

    @Test
    fun showsTheMockThreatAndReportsTaps() {
        // These counters are raised by the callbacks and read back inside runOnIdle after the
        // taps.
        var biometric = 0
        var certificate = 0
        rule.setContent {
            AppTheme {
                DeveloperOptions(
                    developerModeEnabled = true,
                    errorOccurred = false,
                    isLandscape = false,
                    biometricState = "enrolled",
                    deviceFingerprint = "fp-1",
                    onBiometricTapped = { biometric++ },
                    onCertificateTapped = { certificate++ },
                    mockEnabled = MockThreatEvents.mockDeveloperOptionsEnabled,
                    certificateScenario = true,
                )
            }
        }
        // the mock developer-options event: its event type is the threat code, its action the action
        rule.onNodeWithText("q6bw").assertExists()
        rule.onNodeWithText("q6baf").assertExists()
        // The fingerprint passed in must appear exactly as given.
        rule.onNodeWithText("fp-1").assertExists()
        // The biometric row is found by its state text, and tapping it should call
        // onBiometricTapped.
        rule.onNodeWithText("enrolled").performClick()
        // The certificate control is found by its test tag rather than by text.
        rule.onNodeWithTag("certificateScenario").performClick()
        // runOnIdle waits until the clicks are processed before reading the counters. Each counter
        // must be exactly 1, so a missed or repeated callback fails the test.
        rule.runOnIdle {
            assertEquals(1, biometric)
            assertEquals(1, certificate)
        }
        // With errorOccurred false, no node with the error tag may exist.
        rule.onNodeWithTag("developerError").assertDoesNotExist()
    }

    @Test
    fun aFailedActionShowsTheErrorLine() {
        rule.setContent {
            AppTheme {
                DeveloperOptions(
                    developerModeEnabled = false,
                    errorOccurred = true,
                    isLandscape = true,
                    biometricState = "none",
                    deviceFingerprint = "",
                    onBiometricTapped = {},
                    onCertificateTapped = {},
                    mockEnabled = MockThreatEvents.mockRootedDevice,
                    certificateScenario = false,
                )
            }
        }
        // Here errorOccurred true must show the error line, with developer mode off and the
        // landscape layout.
        rule.onNodeWithTag("developerError").assertExists()
    }
}
