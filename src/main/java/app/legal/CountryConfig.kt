/*
 * Describes each supported country as a singleton carrying its country code, the language codes it
 * offers, and per-language terms-of-service and privacy-policy paths. Callers resolve a
 * configuration through the companion: a raw string goes through CountryCode.fromString, a
 * CountryCode maps one-to-one to a singleton, and a LanguageCode maps to the country that lists
 * it. The private constructor and sealed class limit configurations to the six objects declared
 * here. Each country's path maps are keyed by exactly the codes in its languages list, so looking
 * up any listed language finds an entry in both maps.
 */
package app.legal

sealed class CountryConfig private constructor(
    val code: CountryCode,
    val languages: List<LanguageCode>,
    val termsOfServicePath: Map<LanguageCode, TermsOfServicePath>,
    val privacyPolicyPath: Map<LanguageCode, PrivacyPolicyPath>
) {
    companion object {
        /**
         * Delegates to the CountryCode overload; what an unrecognized string turns into is decided
         * by CountryCode.fromString.
         */
        fun fromCountryCode(countryCode: String): CountryConfig {
            return fromCountryCode(CountryCode.fromString(countryCode))
        }

        /**
         * With no else branch, every new CountryCode value must be mapped here before the code
         * compiles; UNSUPPORTED yields a config with no languages and empty path maps.
         */
        fun fromCountryCode(countryCode: CountryCode): CountryConfig {
            return when (countryCode) {
                CountryCode.US -> UsCountry
                CountryCode.MX -> MxCountry
                CountryCode.CA -> CaCountry
                CountryCode.AU -> AuCountry
                CountryCode.UK -> UK
                CountryCode.UNSUPPORTED -> UnsupportedCountry
            }
        }

        /**
         * Both Canadian language codes resolve to CaCountry, for example CA_FR gives CaCountry; no
         * language code leads to UnsupportedCountry.
         */
        fun fromLanguageCode(languageCode: LanguageCode): CountryConfig {
            return when (languageCode) {
                LanguageCode.US_EN -> UsCountry
                LanguageCode.MX_ES -> MxCountry
                LanguageCode.CA_EN, LanguageCode.CA_FR -> CaCountry
                LanguageCode.AU_EN -> AuCountry
                LanguageCode.UK_EN -> UK
            }
        }
    }

    object UsCountry : CountryConfig(
        code = CountryCode.US,
        languages = listOf(
            LanguageCode.US_EN
        ),
        termsOfServicePath = mapOf(
            LanguageCode.US_EN to TermsOfServicePath.US_EN
        ),
        privacyPolicyPath = mapOf(
            LanguageCode.US_EN to PrivacyPolicyPath.US_EN
        )
    )

    object MxCountry : CountryConfig(
        code = CountryCode.MX,
        languages = listOf(
            LanguageCode.MX_ES
        ),
        termsOfServicePath = mapOf(
            LanguageCode.MX_ES to TermsOfServicePath.MX_ES
        ),
        privacyPolicyPath = mapOf(
            LanguageCode.MX_ES to PrivacyPolicyPath.MX_ES
        )
    )

    /**
     * Canada country configuration.
     * Supports both English and French.
     */
    object CaCountry : CountryConfig(
        code = CountryCode.CA,
        languages = listOf(
            LanguageCode.CA_EN,
            LanguageCode.CA_FR
        ),
        termsOfServicePath = mapOf(
            LanguageCode.CA_EN to TermsOfServicePath.CA_EN,
            LanguageCode.CA_FR to TermsOfServicePath.CA_FR
        ),
        privacyPolicyPath = mapOf(
            LanguageCode.CA_EN to PrivacyPolicyPath.CA_EN,
            LanguageCode.CA_FR to PrivacyPolicyPath.CA_FR
        )
    )

    /**
     * Australia country configuration.
     * Supports Australian English only.
     */
    object AuCountry : CountryConfig(
        code = CountryCode.AU,
        languages = listOf(
            LanguageCode.AU_EN
        ),
        termsOfServicePath = mapOf(
            LanguageCode.AU_EN to TermsOfServicePath.AU_EN
        ),
        privacyPolicyPath = mapOf(
            LanguageCode.AU_EN to PrivacyPolicyPath.AU_EN
        )
    )

    object UK : CountryConfig(
        code = CountryCode.UK,
        languages = listOf(
            LanguageCode.UK_EN
        ),
        termsOfServicePath = mapOf(
            LanguageCode.UK_EN to TermsOfServicePath.UK_EN
        ),
        privacyPolicyPath = mapOf(
            LanguageCode.UK_EN to PrivacyPolicyPath.UK_EN
        )
    )

    /**
     * Fallback for CountryCode.UNSUPPORTED; any get on its empty path maps returns null.
     */
    object UnsupportedCountry : CountryConfig(
        code = CountryCode.UNSUPPORTED,
        languages = emptyList(),
        termsOfServicePath = emptyMap(),
        privacyPolicyPath = emptyMap()
    )
}
