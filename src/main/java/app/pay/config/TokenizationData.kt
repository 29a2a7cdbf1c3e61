/*
 * Pairs a token string with a type string.
 */
package app.pay.config

data class TokenizationData(
    val token: String,
    val type: String
)
