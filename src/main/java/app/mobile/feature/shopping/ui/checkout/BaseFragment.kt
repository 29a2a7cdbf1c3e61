package app.mobile.feature.shopping.ui.checkout

import app.di.component.HiltFragment
import app.session.ui.RiskViewModel

/**
 * Base of the shop's checkout screen: a Hilt-shaped fragment injected through
 * [ShoppingMainFragmentInjector] (it assumes the fragment is [CheckoutFragment]); logs a visit to
 * the screen each time it starts.
 */
abstract class BaseFragment<VM : RiskViewModel> : HiltFragment() {

    abstract fun getAnalyticsScreenName(): String

    abstract fun getViewModelClass(): VM

    /** Starts collecting the view model's one-off actions; the base collects none. */
    open fun observeUiAction() {
    }

    override fun inject() {
        (generatedComponent() as ShoppingMainFragmentInjector).injectShoppingMainFragment(this as CheckoutFragment)
    }

    override fun onStart() {
        super.onStart()
        getViewModelClass().logScreenVisit(getAnalyticsScreenName())
    }
}
