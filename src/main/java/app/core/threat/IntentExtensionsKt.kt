package app.core.threat

import android.content.Intent
import app.security.threat.alert.ThreatAlertData
import app.text.ObfuscatedStrings

/**
 * Never fails on a missing action or extra, because each absent value becomes the shared fallback.
 * A sparse Intent still yields a complete ThreatAlertData, but callers cannot tell an absent value
 * from one equal to the fallback.
 */
fun Intent.fromIntent(
    onDismiss: () -> Unit,
    requiresAppClose: Boolean
): ThreatAlertData {
    // Shared default for the action and every missing extra
    val fallback = ObfuscatedStrings.getString("q6Wa6")
    // getStringExtra returns null when a key holds a non-String value, so such extras also fall
    // back.
    return ThreatAlertData(
        packageName = this.action ?: fallback,
        malwareId = getStringExtra(ObfuscatedStrings.getString("q6WaN")) ?: fallback,
        malwarePkgId = getStringExtra(ObfuscatedStrings.getString("q6Waj")) ?: fallback,
        malwareClassificationName = getStringExtra(ObfuscatedStrings.getString("q6Wa3")) ?: fallback,
        malwareType = getStringExtra(ObfuscatedStrings.getString("q6Wal")) ?: fallback,
        malwareSeverity = getStringExtra(ObfuscatedStrings.getString("q6WaE")) ?: fallback,
        appLabel = getStringExtra(ObfuscatedStrings.getString("q6Wao")) ?: fallback,
        maliciousApp = getStringExtra(ObfuscatedStrings.getString("q6Wag")) ?: fallback,
        maliciousAppInfo = getStringExtra(ObfuscatedStrings.getString("q6Wam")) ?: fallback,
        malwareIcon = getStringExtra(ObfuscatedStrings.getString("q6WaQ")) ?: fallback,
        message = getStringExtra(ObfuscatedStrings.getString("q6Waf")) ?: fallback,
        messageTitle = getStringExtra(ObfuscatedStrings.getString("q6WaY")) ?: fallback,
        iconTitle = getStringExtra(ObfuscatedStrings.getString("q6WaL")) ?: fallback,
        action = getStringExtra(ObfuscatedStrings.getString("q6WaC")) ?: fallback,
        actionMessage = getStringExtra(ObfuscatedStrings.getString("q6Way")) ?: fallback,
        iconName = getStringExtra(ObfuscatedStrings.getString("q6WaH")) ?: fallback,
        manifest = getStringExtra(ObfuscatedStrings.getString("q6WaP")) ?: fallback,
        alertId = getStringExtra(ObfuscatedStrings.getString("q6Wa4")) ?: fallback,
        onDismiss = onDismiss,
        requiresAppClose = requiresAppClose
    )
}
