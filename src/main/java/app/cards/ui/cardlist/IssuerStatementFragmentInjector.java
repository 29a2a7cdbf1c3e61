/*
 * Declares one injection method that takes an IssuerStatementFragment.
 */
package app.cards.ui.cardlist;

public interface IssuerStatementFragmentInjector {
    void injectIssuerStatementFragment(IssuerStatementFragment instance);
}
