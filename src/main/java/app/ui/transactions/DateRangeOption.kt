package app.ui.transactions

/**
 * The periods the transaction list and summary can cover. [value] is the period in months, 1 for
 * the last 30 days and 0 for no limit.
 */
enum class DateRangeOption(val value: Int) {
    LAST_30_DAYS(1),
    LAST_6_MONTHS(6),
    LAST_12_MONTHS(12),
    ALL(0),
    ;

    companion object {
        /** The no-limit period under its other name. */
        @JvmField
        val ALL_TIME = ALL
    }
}
