package app.legal

/**
 * The countries whose terms and privacy policy the app knows, by their ISO 3166 region code.
 */
enum class CountryCode(val value: String) {
    US("US"),
    MX("MX"),
    CA("CA"),
    AU("AU"),
    UK("GB"),
    UNSUPPORTED("");

    companion object {
        /** The country for a region code (case ignored; "UK" is taken for Great Britain too). */
        @JvmStatic
        fun fromString(countryCode: String?): CountryCode {
            val code = countryCode?.trim().orEmpty()
            if (code.isEmpty()) return UNSUPPORTED
            return entries.firstOrNull { it != UNSUPPORTED && (it.value.equals(code, true) || it.name.equals(code, true)) }
                ?: UNSUPPORTED
        }
    }
}
