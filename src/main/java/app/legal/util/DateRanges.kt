package app.legal.util

import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * Dates of the transaction summary's range, written in the locale's medium date form (the app's own
 * date pattern is not known here).
 */
object DateRanges {

    /** The date [amount] [unit]s before today. */
    fun formatDateBefore(amount: Int, unit: DateUnit): String {
        val calendar = Calendar.getInstance()
        val field = when (unit) {
            DateUnit.DAYS -> Calendar.DAY_OF_YEAR
            DateUnit.MONTHS -> Calendar.MONTH
            DateUnit.YEARS -> Calendar.YEAR
        }
        calendar.add(field, -amount)
        return format(calendar.time)
    }

    /** Today's date. */
    fun formatToday(): String = format(Date())

    private fun format(date: Date): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
}
