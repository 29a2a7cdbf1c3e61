package app.config2

/** How a mocked check of a one-time code ends. */
enum class OtpValidateScenario {
    SUCCESS,
    ERROR,
}
