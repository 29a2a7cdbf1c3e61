package app.shop.feature.tracking

/** Turns the texts of a payment into the values that analytics and the payment request take. */
object AmountFormatter {
    /** "25", "25.50" or "1,025.00" as a number; text that is no amount gives 0. */
    fun parseAmount(amount: String): Double = amount.replace(",", "").trim().toDoubleOrNull() ?: 0.0

    /** A full name as first name and the rest; a single word is the first name with an empty last name. */
    fun splitName(name: String): Pair<String, String> {
        val parts = name.trim().split(Regex("\\s+"), limit = 2)
        return parts[0] to parts.getOrElse(1) { "" }
    }
}
