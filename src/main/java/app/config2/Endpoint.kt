package app.config2

/** The calls whose answers the mock controller can replace. */
enum class Endpoint {
    OTP_REQUEST,
    OTP_VALIDATE,
    CARD_DETAILS,
    CARD_PIN,
    CARD_ARCHIVE,
    CARD_REVEAL,
}
