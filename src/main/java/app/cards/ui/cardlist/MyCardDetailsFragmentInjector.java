/*
 * Declares one injection method whose parameter type is WalletCardFragment.
 */
package app.cards.ui.cardlist;

public interface MyCardDetailsFragmentInjector {
    void injectMyCardDetailsFragment(WalletCardFragment instance);
}
