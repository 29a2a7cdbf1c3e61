/*
 * Declares the single method through which a component injects CardHolderAgreementFragment.
 */
package app.cardholder.ui;

public interface CardHolderAgreementFragmentInjector {
    void injectCardHolderAgreementFragment(CardHolderAgreementFragment cardHolderAgreementFragment);
}
