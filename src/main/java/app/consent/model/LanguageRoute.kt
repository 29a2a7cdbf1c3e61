/*
 * Serializable object used as the type-safe navigation destination for language settings.
 */
package app.consent.model

import kotlinx.serialization.Serializable

@Serializable
object LanguageRoute
