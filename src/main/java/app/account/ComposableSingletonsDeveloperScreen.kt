/*
 * Two private composables render DeveloperOptions in landscape with developer mode off and no
 * error. They differ only in the decoded biometric state string and in certificateScenario. Both
 * tap callbacks do nothing, and the mock flag is read from MockThreatEvents.
 */
package app.account

import androidx.compose.runtime.Composable
import app.core2.StringSetting
import app.security.threat.alert.MockThreatEvents
import app.text.ObfuscatedStrings

@Composable
private fun developerScreenPreview1() {

    // deviceFingerprint comes from the value of a newly constructed StringSetting, so the preview
    // shows whatever that type holds right after construction.
    DeveloperOptions(
        developerModeEnabled = false,
        errorOccurred = false,
        isLandscape = true,
        biometricState = ObfuscatedStrings.decode("qaY3K"),
        deviceFingerprint = StringSetting().value,
        onBiometricTapped = {},
        onCertificateTapped = {},
        mockEnabled = MockThreatEvents.mockDeveloperOptionsEnabled,
        certificateScenario = true,
    )
}

@Composable
private fun developerScreenPreview2() {

    DeveloperOptions(
        developerModeEnabled = false,
        errorOccurred = false,
        isLandscape = true,
        biometricState = ObfuscatedStrings.decode("qaY3T"),
        deviceFingerprint = StringSetting().value,
        onBiometricTapped = {},
        onCertificateTapped = {},
        mockEnabled = MockThreatEvents.mockDeveloperOptionsEnabled,
        certificateScenario = false,
    )
}
