package app.ui.transactions

import androidx.compose.runtime.Composable
import app.card.model.TransactionType
import app.statement.StatusViewData
import app.statement.WalletTransaction
import app.text.StringDecoder

/**
 * Renders the detail screen for one fixed purchase, with every text field taken from a
 * StringDecoder key.
 */
internal object TransactionDetailPreview {
    @Composable
    fun purchaseStatusContent() {
        TransactionDetailScreen(
            transaction = WalletTransaction(
                id = StringDecoder.getString("qNNNq"),
                type = TransactionType.PURCHASE,
                title = StringDecoder.getString("qNNNV"),
                subtitle = StringDecoder.getString("qNNN6"),
                amount = StringDecoder.getString("qNNNN"),
                date = StringDecoder.getString("qNNNj"),
                time = StringDecoder.getString("qNNN3"),
                method = StringDecoder.getString("qNNNl"),
                status = StatusViewData.mockCompleteStatusViewData,
                reference = StringDecoder.getString("qNNNE"),
                incoming = true,
                note = StringDecoder.getString("qNNNo")
            )
        )
    }
}
