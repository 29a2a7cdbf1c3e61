/*
 * Wraps one transaction for a detail screen, with a default built by WalletTransaction() rather
 * than null.
 */
package app.ui.states

import app.statement.WalletTransaction

data class TransactionDetailState(
    val transactionDetails: WalletTransaction = WalletTransaction(),
)
