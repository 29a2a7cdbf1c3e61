/*
 * Component contract with one method that injects a TransactionsFragment2's members.
 */
package app.transaction.ui;

public interface TransactionHistoryFragmentInjector {
  void injectTransactionHistoryFragment(TransactionsFragment2 fragment);
}
