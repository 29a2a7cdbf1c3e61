/*
 * Retrofit interface that posts a transaction query and returns the transaction list in a
 * Response.
 */
package app.remote.api

import api.model.TransactionQuery
import app.card.model.TransactionList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TenantApi {
    @POST("transaction/list")
    suspend fun getTransactions(@Body transactionQuery: TransactionQuery): Response<TransactionList>
}
