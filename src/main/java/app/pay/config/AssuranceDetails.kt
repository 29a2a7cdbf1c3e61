/*
 * Holds two flags: whether the account was verified and whether the cardholder was authenticated.
 */
package app.pay.config

data class AssuranceDetails(
    val accountVerified: Boolean,
    val cardHolderAuthenticated: Boolean
)
