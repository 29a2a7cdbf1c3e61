package app.core.network.repository

import api.model.TransactionQuery
import app.card.model.TransactionList
import retrofit2.Response

/** A card's transactions, a page at a time; implemented by TransactionRepositoryImpl. */
interface TransactionRepository {
    suspend fun getTransactions(transactionQuery: TransactionQuery): Response<TransactionList>
}
