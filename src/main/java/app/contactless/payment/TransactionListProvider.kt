package app.contactless.payment

import app.common.di.IoDispatcher
import app.core.network.repository.TransactionRepository
import app.network.handler.RepositoryResponseHandler
import app.wallet.contactless.payment.TransactionsUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The [TransactionsUseCase] under the name the transaction screens inject. */
class TransactionListProvider @Inject constructor(
    transactionRepository: TransactionRepository,
    @IoDispatcher coroutineDispatcher: CoroutineDispatcher,
    apiResponseHandler: RepositoryResponseHandler,
) : TransactionsUseCase(transactionRepository, coroutineDispatcher, apiResponseHandler)
