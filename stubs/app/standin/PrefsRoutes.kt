/*
 * Part of the stand-in back end (see StandInServer): the user's communication preferences over
 * GraphQL. GetUserPreferencesQuery answers the app's preferences (email, push, SMS and marketing,
 * named by the app's PreferenceKeys); UpdateUserPreferencesMutation sets those of its input
 * (read under the key strings that the app's input adapters write) and they are read back by the
 * next query. Answers are written with the app's own adapters (GraphQlAnswers).
 */
package app.standin

import app.checkout.gifts.GetUserPreferencesQuery
import app.checkout.gifts.UpdateUserPreferencesMutation
import app.graphql.types.AppSettingsInput
import app.graphql.types.NotificationPreferenceInput
import app.settings.communication.PREF_EMAIL_MARKETING
import app.settings.communication.PREF_MARKETING
import app.settings.communication.PREF_PUSH_MARKETING
import app.settings.communication.PREF_SMS_MARKETING
import app.text.ObfuscatedStrings
import com.google.gson.JsonObject

object PrefsRoutes {
    /** The app whose preferences the stand-in keeps. */
    const val APP_ID = "cardholder-app"

    /** Preference name -> selected; all off for a new user. */
    private val selected = linkedMapOf<String, Boolean>()

    init {
        reset()
    }

    @JvmStatic
    @Synchronized
    fun reset() {
        selected.clear()
        listOf(PREF_EMAIL_MARKETING, PREF_PUSH_MARKETING, PREF_SMS_MARKETING, PREF_MARKETING).forEach { selected[it] = false }
    }

    /** Sets the preference [name] as if the user had set it elsewhere (for tests). */
    @JvmStatic
    @Synchronized
    fun select(name: String, on: Boolean) {
        selected[name] = on
    }

    /** Whether the preference [name] is on (for tests and the start's printout). */
    @JvmStatic
    @Synchronized
    fun isSelected(name: String): Boolean = selected[name] == true

    @JvmStatic
    fun install(server: StandInServer) {
        server.graphql(GetUserPreferencesQuery()) { read() }
        // The mutation's operation needs an input only to be named.
        server.graphql(UpdateUserPreferencesMutation(AppSettingsInput(APP_ID, NotificationPreferenceInput()))) { op ->
            update(op.variables)
        }
    }

    @Synchronized
    private fun read(): String {
        val preferences = selected.map { (name, on) ->
            GetUserPreferencesQuery.Preference(
                __typename = "Preference", componentType = "toggle", name = name, options = null,
                type = "boolean", labels = null, selected = on,
            )
        }
        val app = GetUserPreferencesQuery.AppData(
            __typename = "AppData", _id = "prefs-$APP_ID", appId = APP_ID, appName = "Cardholder app",
            category = "notification", labels = null, styles = null, preferences = preferences,
        )
        val response = GetUserPreferencesQuery.UserPreferencesResponse("UserPreferencesResponse", listOf(app), true, null)
        return GraphQlAnswers.data(GetUserPreferencesQuery(), GetUserPreferencesQuery.Data(response))
    }

    @Synchronized
    private fun update(variables: JsonObject): String {
        // The names the app's input adapters write (CatalogQueryAdapter, AppSettingsAdapter,
        // NotificationPreferenceAdapter).
        val input = variables.getAsJsonObject(ObfuscatedStrings.getString("qVo60"))
            ?: return GraphQlAnswers.error("input missing")
        val appId = input.get(ObfuscatedStrings.getString("qVQ3"))?.takeIf { !it.isJsonNull }?.asString
        if (appId != APP_ID) return GraphQlAnswers.error("unknown app: $appId")
        val notification = input.getAsJsonObject(ObfuscatedStrings.getString("qVQl"))
            ?: return GraphQlAnswers.error("notification preferences missing")
        mapOf(
            "qVQY" to PREF_EMAIL_MARKETING,
            "qVQL" to PREF_SMS_MARKETING,
            "qVQC" to PREF_PUSH_MARKETING,
            "qVQy" to PREF_MARKETING,
        ).forEach { (field, name) ->
            val value = notification.get(ObfuscatedStrings.getString(field))
            // An absent field leaves the preference as it is.
            if (value != null && !value.isJsonNull) selected[name] = value.asBoolean
        }
        val data = UpdateUserPreferencesMutation.Data(
            UpdateUserPreferencesMutation.UpdateUserPreferences("UpdateUserPreferencesResponse", null, true, null),
        )
        return GraphQlAnswers.data(UpdateUserPreferencesMutation(AppSettingsInput(APP_ID, NotificationPreferenceInput())), data)
    }
}
