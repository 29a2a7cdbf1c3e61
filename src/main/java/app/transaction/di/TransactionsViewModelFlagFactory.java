/*
 * Exposes TransactionsFlagProvidesModule's constant true flag as a Factory of Boolean through one
 * lazily built shared instance. get boxes the primitive result.
 */
package app.transaction.di;

import dagger.internal.Factory;

public final class TransactionsViewModelFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransactionsViewModelFlagFactory create() {
    return TransactionsFlagSingletonHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransactionsViewModelModule.TransactionsFlagProvidesModule.provide();
  }

  private static final class TransactionsFlagSingletonHolder {
    static final TransactionsViewModelFlagFactory INSTANCE = new TransactionsViewModelFlagFactory();
  }
}
