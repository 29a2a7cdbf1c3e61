package app.legal.date

import app.legal.util.DateUnit
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/*
 * The ends of a transaction query's date range. The app's own request date pattern is hidden, so
 * the dates are written as ISO-8601 calendar dates (yyyy-MM-dd), which the stand-in server reads.
 */

private val QUERY_DATE: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

/** The date [years] [unit]s before today (for example 10 years back), the start of a range. */
fun getFromDate(years: Long, unit: DateUnit): String {
    val today = LocalDate.now()
    val from = when (unit) {
        DateUnit.DAYS -> today.minusDays(years)
        DateUnit.MONTHS -> today.minusMonths(years)
        DateUnit.YEARS -> today.minusYears(years)
    }
    return from.format(QUERY_DATE)
}

/** Today, the end of a range. */
fun getToDate(): String = LocalDate.now().format(QUERY_DATE)
