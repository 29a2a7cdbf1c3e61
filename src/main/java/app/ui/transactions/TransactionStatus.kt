package app.ui.transactions

/** The settlement state of a transaction, which picks the colours of its status badge. */
enum class TransactionStatus {
    Completed,
    Declined,
    Pending,
    Unknown,
}
