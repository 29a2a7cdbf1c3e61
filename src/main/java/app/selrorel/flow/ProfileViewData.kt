package app.selrorel.flow

import app.consent.model.LocaleOption

/**
 * The profile screen's data: the user, the languages on offer and the one selected. The settings
 * screen reads the same fields under its own names (name, email, profileImage, preferredLocale,
 * supportedLocales, currentLocaleOption).
 */
data class ProfileViewData(
    val userName: String = "",
    val userEmail: String = "",
    val profilePhotoUrl: String? = null,
    val currentLocale: String = "",
    val previousLocale: String = "",
    val localeList: List<LocaleOption> = emptyList(),
    val isChangeLocaleActive: Boolean = false,
    val selectedLocale: LocaleOption? = null,
) {
    val name: String get() = userName
    val email: String get() = userEmail
    val profileImage: String get() = profilePhotoUrl.orEmpty()
    val preferredLocale: String get() = currentLocale
    val supportedLocales: List<LocaleOption> get() = localeList
    val currentLocaleOption: LocaleOption? get() = selectedLocale
}
