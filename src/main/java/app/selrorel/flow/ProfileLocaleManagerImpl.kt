package app.selrorel.flow

import android.app.LocaleManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.profile.mapping.ProfileStateMapper
import app.consent.model.LocaleOption
import app.settings.communication.UserRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.text.ObfuscatedStrings
import app.lib.util.ClassLoaderUtil

class ProfileLocaleManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userRepository: UserRepository,
    private val mapUserData: ProfileStateMapper
) : ProfileLocaleManager {

    /**
     * Emits the profile UI state built from the user profile, with the selected locale
     * matched against the supported locales.
     */
    override val profileDomainModel: Flow<ProfileUiState> =
        userRepository.getUserProfile().map { userData ->
            mapUserData(userData).copy(
                selectedLocale = matchSupportedLocale(
                    userData.preferredLocale,
                    mapUserData(userData).supportedLocales
                )
            )
        }.map { profileState ->
            ProfileUiState(
                profileViewData = profileState
            )
        }

    /**
     * Language tags the app supports as app locales.
     */
    private fun supportedLanguageTags() = listOf(
        ObfuscatedStrings.getString("aHr"),
        ObfuscatedStrings.getString("aHB"),
        ObfuscatedStrings.getString("aHz"),
        ObfuscatedStrings.getString("aHO"),
        ObfuscatedStrings.getString("aHi"),
        ObfuscatedStrings.getString("aH0")
    )

    /**
     * Matches the supported locale to show as selected.
     *
     * If an app locale is set and [preferredLocale] is non-empty, the app locale is used,
     * falling back to the default tag and then to the first supported locale.
     * Otherwise the first device locale found in [supportedLocales] is used, falling back
     * to the default tag; in that case the result may be null.
     */
    private fun matchSupportedLocale(
        preferredLocale: String,
        supportedLocales: List<LocaleOption>
    ): LocaleOption? {
        // The app locale is used only when one is set and a preferred locale is stored. Otherwise
        // the device locales decide.
        val appLocales = AppCompatDelegate.getApplicationLocales()
        if (!appLocales.isEmpty && preferredLocale.isNotEmpty()) {
            val activeTag = appLocales[0]?.toLanguageTag()
                ?: ObfuscatedStrings.getString("aHe")
            // supportedLocales must be non-empty on this path, because first() throws when nothing
            // matches and the list is empty.
            return supportedLocales.find {
                ClassLoaderUtil.safeEquals(it.locale, activeTag)
            } ?: supportedLocales.find {
                ClassLoaderUtil.safeEquals(it.locale, ObfuscatedStrings.getString("aHe"))
            } ?: supportedLocales.first()
        }

        // The device tags are joined, rewritten and split back into single tags, keeping the
        // device's priority order.
        val systemTags = context.resources.configuration.locales
            .toLanguageTags()
            .replace(
                ObfuscatedStrings.getString("aHx"),
                ObfuscatedStrings.getString("aHk")
            )
            .split(ObfuscatedStrings.getString("aHX"))
        // Only the first device tag found in supportedLocales counts. It is null if none matches.
        val systemTag = systemTags.firstOrNull { tag ->
            supportedLocales.any { ClassLoaderUtil.safeEquals(it.locale, tag) }
        }
        // A null systemTag falls through to the default tag, and the result stays null if that tag
        // is absent too.
        return supportedLocales.find {
            ClassLoaderUtil.safeEquals(it.locale, systemTag)
        } ?: supportedLocales.find {
            ClassLoaderUtil.safeEquals(it.locale, ObfuscatedStrings.getString("aHe"))
        }
    }

    private fun applyAppLocale(locale: String) {
        // Blank tags are skipped, so an empty value never resets the app locale list.
        if (locale.isBlank()) return
        AppCompatDelegate.setApplicationLocales(
            LocaleListCompat.forLanguageTags(locale)
        )
    }

    /**
     * Suspends until the profile flow emits, then reads only that first value.
     */
    override suspend fun getPreviouslySavedLocale(): String {
        val data = userRepository.getUserProfile().first()
        return data.previousLocale
    }

    /**
     * Does nothing if a preferred locale is already stored. Otherwise applies the first
     * system locale the app supports, or applies and stores the fallback locale.
     */
    override suspend fun handleAppLocaleAtAppLaunch() {
        val data = userRepository.getUserProfile().first()
        // A stored preferred locale means the launch keeps the existing choice untouched.
        if (data.preferredLocale.isNotEmpty()) return

        // LocaleManager.systemLocales needs API 33. Older versions read the system Resources,
        // whose locales are not the per-app override.
        val systemTags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getSystemService(LocaleManager::class.java)!!.systemLocales.toLanguageTags()
        } else {
            Resources.getSystem().configuration.locales.toLanguageTags()
        }
            .replace(
                ObfuscatedStrings.getString("aHM"),
                ObfuscatedStrings.getString("aH7")
            )
            .split(ObfuscatedStrings.getString("aHK"))

        val supportedTags = supportedLanguageTags()
        val matched =
            systemTags.firstOrNull { supportedTags.any { s -> ClassLoaderUtil.safeEquals(s, it) } }

        // A matched system locale is applied but not stored, so later launches match again. Only
        // the fallback is saved.
        if (!matched.isNullOrEmpty()) {
            applyAppLocale(matched)
        } else {
            val fallback = ObfuscatedStrings.getString("aH8")
            applyAppLocale(fallback)
            userRepository.savePreferredLocale(fallback)
        }
    }

    override fun logout() {
        userRepository.clearSession()
    }

    /**
     * A blank locale is stored but not applied.
     */
    override fun updateAppLocale(locale: String) {
        applyAppLocale(locale)
        userRepository.savePreferredLocale(locale)
    }
}
