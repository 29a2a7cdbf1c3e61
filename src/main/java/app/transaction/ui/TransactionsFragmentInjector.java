/*
 * Component contract with one method that injects a TransactionsFragment's members.
 */
package app.transaction.ui;

public interface TransactionsFragmentInjector {
  void injectAllTransactionsFragment(TransactionsFragment fragment);
}
