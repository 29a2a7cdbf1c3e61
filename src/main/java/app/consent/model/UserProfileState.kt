/*
 * Immutable profile snapshot combining identity strings, locale choices, terms country, an
 * optional error and communication preferences; every field has a default, so any change needs
 * copy().
 */
package app.consent.model

import app.session.ui.ErrorData
import app.text.ObfuscatedStrings

data class UserProfileState(
    val isLoading: Boolean = false,
    val name: String = ObfuscatedStrings.decode("a4I"),
    val email: String = ObfuscatedStrings.decode("a4I"),
    val profileImage: String = ObfuscatedStrings.decode("a4I"),
    val preferredLocale: String = ObfuscatedStrings.decode("a4I"),
    val supportedLocales: List<LocaleOption> = emptyList(),
    val currentLocaleOption: LocaleOption? = null,
    val termsOfUseCountry: String = ObfuscatedStrings.decode("a4I"),
    val error: ErrorData? = null,
    val selroRel: CommunicationPrefs = CommunicationPrefs()

)
