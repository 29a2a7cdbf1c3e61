/*
 * Click handler bound to one transaction; invoking it sends a details-opened action for that
 * transaction through the event callback.
 */
package app.ui.transactions

import app.statement.WalletTransaction
import app.ui.action.ScreenAction

class TransactionClickAction(

    private val onEvent: (ScreenAction) -> Unit,
    private val transaction: WalletTransaction

) : () -> Unit {

    override fun invoke() {
        openDetails()
    }

    fun openDetails(){
        onEvent(ScreenAction.TransactionDetailsOpened(transaction))
    }

}
