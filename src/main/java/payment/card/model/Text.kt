package payment.card.model

import app.legal.LanguageCode

/**
 * A text of the bundled FAQ in each language the app offers. English is always there and stands
 * in for a language that the entry lacks.
 */
data class Text(
    val en: String,
    val fr: String? = null,
    val es: String? = null,
) {
    /**
     * The text in the language of [locale]: French for Canadian French, Spanish for Mexican
     * Spanish, English otherwise or when the entry has no text in that language.
     */
    fun getLocalized(locale: LanguageCode): String = when (locale) {
        LanguageCode.CA_FR -> fr
        LanguageCode.MX_ES -> es
        else -> null
    } ?: en
}
