/*
 * Maps each LanguageCode to the terms-of-service and privacy-policy path of the same name; with no
 * else branch, a new LanguageCode must be added to both whens before the code compiles. The pairs
 * match those in CountryConfig's maps.
 */
package app.legal

fun LanguageCode.toTermsOfServicePath(): TermsOfServicePath = when (this) {
    LanguageCode.US_EN -> TermsOfServicePath.US_EN
    LanguageCode.MX_ES -> TermsOfServicePath.MX_ES
    LanguageCode.AU_EN -> TermsOfServicePath.AU_EN
    LanguageCode.CA_EN -> TermsOfServicePath.CA_EN
    LanguageCode.CA_FR -> TermsOfServicePath.CA_FR
    LanguageCode.UK_EN -> TermsOfServicePath.UK_EN
}

fun LanguageCode.toPrivacyPolicyPath(): PrivacyPolicyPath = when (this) {
    LanguageCode.US_EN -> PrivacyPolicyPath.US_EN
    LanguageCode.MX_ES -> PrivacyPolicyPath.MX_ES
    LanguageCode.AU_EN -> PrivacyPolicyPath.AU_EN
    LanguageCode.CA_EN -> PrivacyPolicyPath.CA_EN
    LanguageCode.CA_FR -> PrivacyPolicyPath.CA_FR
    LanguageCode.UK_EN -> PrivacyPolicyPath.UK_EN
}
