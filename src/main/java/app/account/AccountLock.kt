/*
 * Serializable record pairing an email with its lock-until time in milliseconds.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable
data class AccountLock (
    val email: String,
    val lockedUntilMs: Long,
)
