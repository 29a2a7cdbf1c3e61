/*
 * Declares one injection method whose parameter type is CardFragment.
 */
package app.cards.ui.cardlist;

public interface MyCardsFragmentInjector {
    void injectMyCardsFragment(CardFragment instance);
}
