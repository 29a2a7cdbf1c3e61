/*
 * Dagger module binding DisputeFormMapper to LedgerReader and TransactionListPresenter to
 * TransactionListStore; neither provider is scoped, so each injection builds a new instance.
 */
package app.di2

import app.dispute.form.DisputeFormMapper
import app.dispute.form.LedgerReader
import app.transactions.list.TransactionListPresenter
import app.transactions.list.TransactionListStore
import dagger.Module
import dagger.Provides

@Module
object ServiceModule {

    @Provides
    fun provideLedgerReader(): DisputeFormMapper = LedgerReader()

    @Provides
    fun provideAccountSource(): TransactionListPresenter = TransactionListStore()
}
