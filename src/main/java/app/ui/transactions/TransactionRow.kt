package app.ui.transactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.statement.WalletTransaction

/** One transaction in a list: the [TransactionItem] row. */
@Composable
fun TransactionRow(modifier: Modifier = Modifier, transaction: WalletTransaction) {
    TransactionItem(modifier = modifier, transaction = transaction)
}
