package ui.carddetails

import cards.ui.activation.CardAgreementParams

/** The agreement parameters the menu's preview shows: the defaults. */
internal object FakeCardAgreementParams {
    fun getParams() = CardAgreementParams()
}
