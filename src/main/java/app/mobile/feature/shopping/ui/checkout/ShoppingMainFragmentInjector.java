/*
 * Declares the hook that injects dependencies into a CheckoutFragment.
 */
package app.mobile.feature.shopping.ui.checkout;

public interface ShoppingMainFragmentInjector {
     void injectShoppingMainFragment(CheckoutFragment fragment);
}
