/*
 * Serializable singleton object carrying no data, so it encodes with no fields.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable
object EmptyPayload
