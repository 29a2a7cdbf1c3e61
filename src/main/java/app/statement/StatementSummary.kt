/*
 * Holds nine statement figures as ready-made strings and renders them as one labelled text. All
 * default values and label texts come from getString lookups by key.
 */
package app.statement

import app.text.ObfuscatedStrings

/**
 * All nine defaults share one key, so every omitted field holds identical text; the generated
 * equals and hashCode compare all nine strings.
 */
data class StatementSummary(
    val openingBalance: String = ObfuscatedStrings.getString("qNaK"),
    val deposits: String = ObfuscatedStrings.getString("qNaK"),
    val cashDisbursements: String = ObfuscatedStrings.getString("qNaK"),
    val purchases: String = ObfuscatedStrings.getString("qNaK"),
    val adjustment: String = ObfuscatedStrings.getString("qNaK"),
    val totalFees: String = ObfuscatedStrings.getString("qNaK"),
    val endingBalance: String = ObfuscatedStrings.getString("qNaK"),
    val totalFeesYearToDate: String = ObfuscatedStrings.getString("qNaK"),
    val yearToDate: String = ObfuscatedStrings.getString("qNaK")
) {
    override fun toString(): String {
        // Each field follows its own label key in declaration order, a final key closes the text,
        // and the lookups run again on every call.
        return ObfuscatedStrings.getString("qNaA") + openingBalance +
            ObfuscatedStrings.getString("qNaac") + deposits +
            ObfuscatedStrings.getString("qNaaa") + cashDisbursements +
            ObfuscatedStrings.getString("qNaaq") + purchases +
            ObfuscatedStrings.getString("qNaaV") + adjustment +
            ObfuscatedStrings.getString("qNaa6") + totalFees +
            ObfuscatedStrings.getString("qNaaN") + endingBalance +
            ObfuscatedStrings.getString("qNaaj") + totalFeesYearToDate +
            ObfuscatedStrings.getString("qNaa3") + yearToDate +
            ObfuscatedStrings.getString("qNaal")
    }
}
