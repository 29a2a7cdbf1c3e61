package app.core.network

/**
 * Receives the error code of a failed call (REST or GraphQL), so codes that end the session can
 * act on it. Bound to SessionErrorHandler.
 */
interface ErrorCodeHandler {
    fun handle(errorCode: String?)
}
