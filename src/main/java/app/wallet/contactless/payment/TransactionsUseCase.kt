/*
 * Builds cold flows that query the transaction repository for one card over a date range. The
 * flows differ only in page size, page number and the filter key they look up. Each flow first
 * emits an argument-less SuccessResult, then the Resource returned by the response handler, and
 * runs its block on the injected IO dispatcher.
 */
package app.wallet.contactless.payment

import app.text.ObfuscatedStrings
import app.common.di.IoDispatcher
import app.core.di3.Resource
import api.model.TransactionQuery
import app.card.model.TransactionList
import app.network.handler.RepositoryResponseHandler
import app.core.network.repository.TransactionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

open class TransactionsUseCase @Inject constructor(
    private val transactionRepository: TransactionRepository,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val apiResponseHandler: RepositoryResponseHandler
) {

    fun getAllTransactions(
         fromDate: String, toDate: String,
        page: Int, cppCardGuid: String
    ): Flow<Resource<TransactionList>> = flow {
        // This is emitted before the request starts, so a collector gets a value while the call is
        // pending. Every new collection repeats both emissions and the request.
        emit(
            Resource.SuccessResult()
        )
        // The repository call is passed as a lambda, not as its result, and the Resource the
        // handler returns is emitted unchanged.
        val result = apiResponseHandler.handleRepositoryResponse({
            transactionRepository.getTransactions(
                TransactionQuery(
                    10, ObfuscatedStrings.getString("a6m"), fromDate, toDate, page, cppCardGuid
                )
            )
        })
        emit(result)
    }.flowOn(coroutineDispatcher)


    fun getTransactionSummary(
        fromDate: String, toDate: String,
        page: Int, cppCardGuid: String
    ): Flow<Resource<TransactionList>> = flow {
        emit(
            Resource.SuccessResult()
        )
        // This is the same query as getAllTransactions, but with page size 50 instead of 10 and a
        // different filter key.
        val result = apiResponseHandler.handleRepositoryResponse({
            transactionRepository.getTransactions(
                TransactionQuery(
                    50, ObfuscatedStrings.getString("a6o"), fromDate, toDate, page, cppCardGuid
                )
            )
        })
        emit(result)
    }.flowOn(coroutineDispatcher)


    fun getCardTransactions(
        cppCardGuid: String,
        fromDate: String,
        toDate: String,
        ): Flow<Resource<TransactionList>> = flow {
        emit(
            Resource.SuccessResult()
        )
        val result = apiResponseHandler.handleRepositoryResponse({
            // The caller's paging is ignored here: this always requests page 1 with a page size of
            // 2.
            transactionRepository
                .getTransactions(
                    TransactionQuery(
                        pagesize = 2, sizetxnfilter = ObfuscatedStrings.getString("a67"),
                        fromdateetime = fromDate, todateetime = toDate,
                        pageno = 1, cppCardGuid = cppCardGuid
                    )
                )
        })

        emit(result)
    }.flowOn(coroutineDispatcher)

}
