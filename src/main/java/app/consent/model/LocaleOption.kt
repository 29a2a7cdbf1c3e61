/*
 * Holds one selectable language: an integer flag icon, a display label and a locale string.
 */
package app.consent.model

data class LocaleOption(
    val flagIcon: Int,
    val label: String,
    val locale: String
)
