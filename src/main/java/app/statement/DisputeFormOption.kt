package app.statement

/** Which payment network's dispute form applies to a transaction. */
enum class DisputeFormOption {
    DISPUTE_VISA,
    DISPUTE_MASTERCARD,
    DISPUTE_UNKNOWN,
}
