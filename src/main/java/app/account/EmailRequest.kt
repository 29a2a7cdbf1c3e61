/*
 * Serializable single-field payload holding an email address as a plain string.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable data class EmailRequest(val email: String)
