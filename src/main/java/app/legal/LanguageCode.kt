package app.legal

/** The country-and-language pairs the legal documents exist in. */
enum class LanguageCode {
    US_EN,
    MX_ES,
    CA_EN,
    CA_FR,
    AU_EN,
    UK_EN;

    companion object {
        /**
         * Parses a country and a language joined by any separator ("CA-FR", "ca_fr"); a pair with
         * no document falls back to US English, the default country's language.
         */
        fun fromString(code: String): LanguageCode {
            val letters = code.filter { it.isLetter() }
            return entries.firstOrNull { it.name.filter { c -> c.isLetter() }.equals(letters, ignoreCase = true) }
                ?: US_EN
        }
    }
}
