/*
 * Declares one injection method that takes an IssuerContentFragment.
 */
package app.cards.ui.cardlist;

public interface IssuerContentFragmentInjector {
    void injectIssuerContentFragment(IssuerContentFragment instance);
}
