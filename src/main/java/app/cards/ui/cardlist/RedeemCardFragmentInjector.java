/*
 * Declares one injection method that takes a RedeemCardFragment.
 */
package app.cards.ui.cardlist;

public interface RedeemCardFragmentInjector {
    void injectRedeemCardFragment(RedeemCardFragment instance);
}
