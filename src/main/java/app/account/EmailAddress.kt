/*
 * Wraps one email string, unchecked, in a serializable data class with value equality.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable
data class EmailAddress(val email: String)
