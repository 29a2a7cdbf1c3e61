package app.dispute.form

import app.statement.DisputeFormOption

/**
 * The dispute forms of a card network, one per language the forms are written in. A card of an
 * unknown network has no forms: the screen then shows its no-forms message.
 *
 * The app's own localization keys of the form labels and download addresses are not known here;
 * each option is named by its network and language ("DISPUTE_VISA.en" and "DISPUTE_VISA.en.url").
 */
class LedgerReader : DisputeFormMapper {

    override operator fun invoke(disputeFormOption: DisputeFormOption): DisputeFormContent =
        when (disputeFormOption) {
            DisputeFormOption.DISPUTE_UNKNOWN -> DisputeFormContent()
            DisputeFormOption.DISPUTE_VISA, DisputeFormOption.DISPUTE_MASTERCARD -> DisputeFormContent(
                languageOptions = FORM_LANGUAGES.map { language ->
                    LanguageOption(
                        labelKey = "${disputeFormOption.name}.$language",
                        downloadUrlKey = "${disputeFormOption.name}.$language.url",
                    )
                },
            )
        }

    private companion object {
        val FORM_LANGUAGES = listOf("en", "fr", "es")
    }
}
