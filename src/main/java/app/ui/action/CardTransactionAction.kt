/*
 * Carries card transaction UI actions: selecting a card, or showing one wallet transaction's
 * details.
 */
package app.ui.action

import app.session.ui.UiAction
import app.statement.WalletTransaction
import payment.card.model.CardNetwork

/**
 * Sealed, so an exhaustive when must cover both subclasses.
 */
sealed class CardTransactionAction : UiAction {

    data class CardSelection(
        val cardBin: String,
        val cardGuid: String,
        val cardNetwork: CardNetwork
    ) : CardTransactionAction()

    data class TransactionDetailsShown(val transactionDetailsViewData: WalletTransaction) : CardTransactionAction()
}
