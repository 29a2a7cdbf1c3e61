package app.legal.util

/** The unit a date offset is counted in. */
enum class DateUnit {
    DAYS,
    MONTHS,
    YEARS,
}
