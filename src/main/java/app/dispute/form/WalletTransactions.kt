package app.dispute.form

import app.card.model.Transaction
import app.card.model.TransactionList
import app.card.model.TransactionType
import app.statement.StatusViewData
import app.statement.WalletTransaction
import app.ui.transactions.TransactionStatus

/*
 * The server's transactions as the screens show them.
 */

/** The list's transactions as [WalletTransaction]s, in the server's order; null when it has none. */
fun TransactionList.toWalletTransactions(): List<WalletTransaction>? =
    transactions?.map { it.toWalletTransaction() }

fun Transaction.toWalletTransaction(): WalletTransaction {
    val date = transactionDate.orEmpty()
    val type = TransactionType.entries.firstOrNull { it.name.equals(transactionType, ignoreCase = true) }
        ?: TransactionType.UNKNOWN
    val settled = TransactionStatus.entries.firstOrNull { it.name.equals(status, ignoreCase = true) }
        ?: TransactionStatus.Unknown
    val value = amount ?: 0.0
    return WalletTransaction(
        transactionId = id.orEmpty(),
        transactionType = type,
        transactionDate = date,
        // Transactions are grouped by the year and month of their (ISO) date: "2026-12".
        transactionMonthYear = date.take(7),
        settlementDate = settlementDate.orEmpty(),
        amount = value.toString(),
        description = description.orEmpty(),
        currencyCode = currencyCode.orEmpty(),
        status = StatusViewData(textKey = status ?: settled.name, colorToken = settled),
        walletId = walletId.orEmpty(),
        // Money leaving the card: purchases and fees, or any negative amount.
        isDebitType = value < 0 || type == TransactionType.PURCHASE || type == TransactionType.FEE,
        merchantName = merchantName.orEmpty(),
    )
}
