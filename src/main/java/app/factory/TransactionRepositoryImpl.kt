/*
 * Fetches transactions for a query through TenantApi.
 */
package app.factory

import api.model.TransactionQuery
import app.card.model.TransactionList
import app.core.network.repository.TransactionRepository
import app.remote.api.TenantApi
import javax.inject.Inject
import retrofit2.Response

class TransactionRepositoryImpl @Inject constructor(
    private val transactionApiService: TenantApi,
) : TransactionRepository {
    /**
     * Returns the Retrofit response unchanged, so a failed status is not turned into an exception
     * here.
     */
    override suspend fun getTransactions(transactionQuery: TransactionQuery): Response<TransactionList> =
        transactionApiService.getTransactions(transactionQuery)
}
