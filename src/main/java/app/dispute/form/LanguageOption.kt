package app.dispute.form

/**
 * One language a dispute form is offered in: the localization key of its label and the key that
 * resolves to the form's download address (both looked up through LocalizedStrings).
 */
data class LanguageOption(
    val labelKey: String,
    val downloadUrlKey: String,
)
