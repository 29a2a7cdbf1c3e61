package app.behavior.ai.fieldtracking

/**
 * An event the app hands to the SDK through [ErrorReporter.report]; today it names the signed-in
 * user.
 */
class ErrorEvent private constructor(val userId: String?) {

    class Builder {
        private var userId: String? = null

        fun setUserId(userId: String): Builder = apply { this.userId = userId }

        fun build(): ErrorEvent = ErrorEvent(userId)
    }
}
