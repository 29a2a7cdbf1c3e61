/*
 * Declares one injection method that takes an AddCardCompleteFragment.
 */
package app.cards.ui.cardlist;

public interface AddCardCompleteFragmentInjector {
    void injectAddCardCompleteFragment(AddCardCompleteFragment instance);
}
