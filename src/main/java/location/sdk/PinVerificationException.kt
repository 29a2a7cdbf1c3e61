package location.sdk

/**
 * A connection failed its TLS or pin check.
 */
class PinVerificationException(message: String, cause: Throwable?) : Exception(message, cause)
