/*
 * Immutable snapshot of the login screen's state; every field has a default, so LoginUiState()
 * gives the starting state and each change is made with copy().
 */
package app.auth.otp.state

import app.core2.StringSetting as CountryISO
import app.security.threat.alert.ThreatAlertData
import app.text.ObfuscatedStrings

data class LoginUiState(
    val showRegisteredUserView: Boolean = false,
    val showGetFullAppView: Boolean = false,
    val shouldContinueWithGoogle: Boolean = false,
    val descriptionTextKey: String = ObfuscatedStrings.getString("qaQe"),
    val isProgressVisible: Boolean = false,
    val isConfigLoaded: Boolean = false,
    val termsOfUseCountry: String = CountryISO().defaultValue,
    val threatEvent: ThreatAlertData? = null,
    val isEmailLoginEnabled: Boolean = false,
)
