/*
 * Declares one injection method whose parameter type is CardListFragment.
 */
package app.cards.ui.cardlist;

public interface MyCardListFragmentInjector {
    void injectMyCardListFragment(CardListFragment instance);
}
