package app.legal

/** Receives log lines with their level and, for errors, the throwable; see DefaultLogger. */
fun interface Logger {
    fun log(tag: String, message: String, logLevel: LogLevel, throwable: Throwable?)

    enum class LogLevel {
        DEBUG,
        WARN,
        ERROR,
    }
}
