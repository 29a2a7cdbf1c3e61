package app.config2

/** How a mocked request for a one-time code ends. */
enum class OtpRequestScenario {
    SUCCESS,
    ERROR,
}
