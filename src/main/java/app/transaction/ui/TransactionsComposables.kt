package app.transaction.ui

import androidx.compose.runtime.Composable
import app.ui.transactions.DisputeScreen

/** The composables that the transaction fragments show. */
object TransactionsComposables {
    /** All transactions of the card in the fragment's arguments, with search, range, summary and export. */
    @Composable
    fun transactions() {
        DisputeScreen()
    }
}
