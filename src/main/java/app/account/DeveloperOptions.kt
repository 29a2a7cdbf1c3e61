/*
 * Shows only values the caller passes in and keeps no state of its own. Both taps go straight to
 * the caller's callbacks, so a tap on the certificate switch changes nothing on screen until the
 * caller passes a new certificateScenario. Each section carries a test tag so UI tests can find
 * it.
 */
package app.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import app.resources4.R
import app.security.threat.alert.ThreatAlertData
import app.ui.theme.typography.AppTypography

/**
 * The developer options screen: whether developer mode is on, the biometric state (tap to run the
 * biometric check), the device fingerprint, the certificate scenario (tap to switch it), the mock
 * threat event a tester can raise, and a line in the error color when the last action failed. In landscape the
 * content scrolls.
 */
@Composable
fun DeveloperOptions(
    developerModeEnabled: Boolean,
    errorOccurred: Boolean,
    isLandscape: Boolean,
    biometricState: String,
    deviceFingerprint: String,
    onBiometricTapped: () -> Unit,
    onCertificateTapped: () -> Unit,
    mockEnabled: ThreatAlertData,
    certificateScenario: Boolean,
) {
    // A single margin_xs dimension serves as both the outer padding and the gap between sections.
    val padding = dimensionResource(R.dimen.margin_xs)
    // Scrolling is added only in landscape; in portrait the content cannot scroll.
    val modifier = if (isLandscape) Modifier.verticalScroll(rememberScrollState()) else Modifier
    // The padding comes after the scroll modifier, so it sits inside the scrolled content and
    // moves with it.
    Column(
        modifier = Modifier.fillMaxSize().then(modifier).padding(padding),
        verticalArrangement = Arrangement.spacedBy(padding),
    ) {
        Row(Modifier.fillMaxWidth().testTag("developerMode")) {
            // With onCheckedChange null and enabled false, the switch is read-only and only
            // mirrors developerModeEnabled.
            Switch(checked = developerModeEnabled, onCheckedChange = null, enabled = false)
        }
        Text(
            text = biometricState,
            style = AppTypography.description1TextStyle(),
            modifier = Modifier.fillMaxWidth().testTag("biometricState").clickable { onBiometricTapped() },
        )
        Text(
            text = deviceFingerprint,
            style = AppTypography.description2TextStyle(),
            modifier = Modifier.testTag("deviceFingerprint"),
        )
        // The row and the switch both call onCertificateTapped, so a tap anywhere on the row asks
        // the caller to switch the scenario.
        Row(Modifier.fillMaxWidth().testTag("certificateScenario").clickable { onCertificateTapped() }) {
            Switch(checked = certificateScenario, onCheckedChange = { onCertificateTapped() })
        }
        HorizontalDivider()
        Column(Modifier.testTag("mockThreat")) {
            Text(text = mockEnabled.threatCode, style = AppTypography.description1TextStyle())
            Text(text = mockEnabled.action, style = AppTypography.description2TextStyle())
            Text(text = mockEnabled.message, style = AppTypography.description2TextStyle())
        }
        // A failure is shown only as a divider in the error colour, tagged for tests; no message
        // text is drawn.
        if (errorOccurred) {
            HorizontalDivider(
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.testTag("developerError"),
            )
        }
    }
}
