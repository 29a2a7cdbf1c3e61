/*
 * Renders the transaction detail screen for a single WalletTransaction of type PURCHASE.
 */
package app.ui.transactions

import androidx.compose.runtime.Composable
import app.card.model.TransactionType
import app.statement.StatusViewData
import app.statement.WalletTransaction
import app.text.StringDecoder

internal object TransactionDetailPreview {
    @Composable
    fun purchaseStatusContent() {
        TransactionDetailScreen(
            transaction = WalletTransaction(
                transactionId = StringDecoder.getString("qNNNq"),
                transactionType = TransactionType.PURCHASE,
                description = StringDecoder.getString("qNNNV"),
                merchantName = StringDecoder.getString("qNNN6"),
                amount = StringDecoder.getString("qNNNN"),
                transactionDate = StringDecoder.getString("qNNNj"),
                status = StatusViewData.mockCompleteStatusViewData,
            )
        )
    }
}
