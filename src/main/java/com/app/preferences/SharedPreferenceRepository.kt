package com.app.preferences

import client.modules.preferences.PreferenceHelper

/**
 * The app's key-value store: plain string values under caller-chosen keys, plus the few flags the
 * app keeps for itself (first launch, the stored refresh token, dismissed banners and the state of
 * the communication-preferences sheet).
 */
class SharedPreferenceRepository(private val preferenceHelper: PreferenceHelper) {

    fun saveData(key: String, value: String) = preferenceHelper.putString(key, value)

    /** The value stored under [key], or [defaultValue] when there is none. */
    fun getData(key: String, defaultValue: String): String = preferenceHelper.getString(key, defaultValue)

    /** The value stored under [key], or an empty string. */
    fun getValue(key: String): String = preferenceHelper.getString(key, "")

    fun getPreference(key: String): String = getValue(key)

    fun getPreferenceValue(key: String): String = getValue(key)

    fun saveToken(token: String) = preferenceHelper.putString(KEY_TOKEN, token)

    /** The stored refresh token, or an empty string when none is stored. */
    fun getToken(): String = preferenceHelper.getString(KEY_TOKEN, "")

    /** True until [saveFirstLaunch] stores false. */
    fun isFirstLaunch(): Boolean = preferenceHelper.getBoolean(KEY_FIRST_LAUNCH, true)

    fun saveFirstLaunch(isFirstLaunch: Boolean) = preferenceHelper.putBoolean(KEY_FIRST_LAUNCH, isFirstLaunch)

    fun isBannerDismissed(bannerId: String): Boolean =
        preferenceHelper.getBoolean(KEY_BANNER_DISMISSED + bannerId, false)

    fun setBannerDismissed(bannerId: String) =
        preferenceHelper.putBoolean(KEY_BANNER_DISMISSED + bannerId, true)

    /**
     * The communication-preferences sheet is offered until the user confirms or skips it, or the
     * preferences turn out to be set on the server already. A dismissal ends it only for the
     * session (the view model keeps that) and is counted here.
     */
    fun shouldShowSelroRelSheet(): Boolean =
        !preferenceHelper.getBoolean(KEY_SELROREL_CONFIRMED, false) &&
            !preferenceHelper.getBoolean(KEY_SELROREL_SKIPPED, false) &&
            !preferenceHelper.getBoolean(KEY_SELROREL_ON_SERVER, false)

    fun setAlreadyConfiguredOnServer() = preferenceHelper.putBoolean(KEY_SELROREL_ON_SERVER, true)

    fun recordSelroRelConfirmed() = preferenceHelper.putBoolean(KEY_SELROREL_CONFIRMED, true)

    fun recordSelroRelSkip() = preferenceHelper.putBoolean(KEY_SELROREL_SKIPPED, true)

    fun recordSelroRelDismiss() = preferenceHelper.putInt(
        KEY_SELROREL_DISMISSALS,
        preferenceHelper.getInt(KEY_SELROREL_DISMISSALS, 0) + 1,
    )

    private companion object {
        const val KEY_TOKEN = "refresh_token"
        const val KEY_FIRST_LAUNCH = "first_launch"
        const val KEY_BANNER_DISMISSED = "banner_dismissed_"
        const val KEY_SELROREL_CONFIRMED = "comm_prefs_confirmed"
        const val KEY_SELROREL_SKIPPED = "comm_prefs_skipped"
        const val KEY_SELROREL_ON_SERVER = "comm_prefs_on_server"
        const val KEY_SELROREL_DISMISSALS = "comm_prefs_dismissals"
    }
}
