package app.graphql.types

import com.apollographql.apollo3.api.Optional

/**
 * Marketing switches of AppSettingsInput. Each defaults to Absent, which
 * NotificationPreferenceAdapter leaves out of the request; Present(null) sends an explicit null.
 */
data class NotificationPreferenceInput(
  val enableEmailMarketing: Optional<Boolean?> = Optional.Absent,
  val enableSMSMarketing: Optional<Boolean?> = Optional.Absent,
  val enablePushMarketing: Optional<Boolean?> = Optional.Absent,
  val enableMarketing: Optional<Boolean?> = Optional.Absent,
)
