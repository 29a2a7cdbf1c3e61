package app.transaction.di

import app.common.di.IoDispatcher
import app.session.ui.RiskViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the IO dispatcher used for transaction work.
 */
class TransactionsDispatcherHolder @Inject constructor(
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) : RiskViewModel()
