/*
 * Supplies a TransactionListPresenter to the dependency graph through one shared factory. Both get
 * and the static provide method return ServiceModule's account source, and the Dagger null check
 * throws if that is null. No state is kept between calls.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.transactions.list.TransactionListPresenter;

public final class TransactionsLoaderFactory implements Factory<TransactionListPresenter> {
  @Override
  public TransactionListPresenter get() {
    return provideTransactionsLoader();
  }

  public static TransactionsLoaderFactory create() {
    return TransactionsLoaderSingletonHolder.INSTANCE;
  }

  public static TransactionListPresenter provideTransactionsLoader() {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAccountSource());
  }

  /**
   * The holder class is loaded on the first create call, which builds INSTANCE once.
   */
  private static final class TransactionsLoaderSingletonHolder {
    static final TransactionsLoaderFactory INSTANCE = new TransactionsLoaderFactory();
  }
}
