/*
 * Component contract with one method that injects a NavScreenFragment's members.
 */
package app.transaction.ui;

public interface TransactionDetailsFragmentInjector {
  void injectTransactionDetailsFragment(NavScreenFragment fragment);
}
