package app.core.payment.api.request

/** The body of the token checks (validate a provisioning token, check a signed-in user's token). */
data class ValidateTokenRequest(
    val token: String,
)
