package app.graphql.types

/**
 * Input object of UpdateUserPreferencesMutation: the app whose settings change and its
 * notification preferences. Written by app.settings.adapter.AppSettingsAdapter.
 */
data class AppSettingsInput(
  val appId: String,
  val notification_preference: NotificationPreferenceInput,
)
