package app.core.settings.profile

import androidx.compose.runtime.Composable

/** The profile's settings graph ([app.consent.model.SettingsNavHost]), left through [onNavigateBack]. */
@Composable
fun SettingsNavHost(onNavigateBack: () -> Unit) = app.consent.model.SettingsNavHost(onBack = onNavigateBack)
