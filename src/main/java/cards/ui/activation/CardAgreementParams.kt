/*
 * Carries the agreement options, and every field has a default.
 */
package cards.ui.activation

data class CardAgreementParams(
    val isCardAgreementPdf: Boolean = false,
    val cardHolderAgreementURL: String? = null,
    val isCanadianCards: Boolean = false,
)
