package app.consent.model

import kotlinx.serialization.Serializable

/** The communication preferences screen of the settings graph: a type-safe destination with no arguments. */
@Serializable
object CommunicationPreferencesRoute
