package app.cards.ui.cardlist

import app.di.component.HiltFragment
import app.session.ui.RiskViewModel

/**
 * Base of the card-added screen ([AddCardCompleteFragment]): a Hilt-shaped fragment injected
 * through [AddCardCompleteFragmentInjector]; logs a visit to the screen each time it starts.
 */
abstract class BaseViewModelFragment2<VM : RiskViewModel> : HiltFragment() {

    abstract val analyticsScreenName: String

    abstract fun getViewModelClass(): VM

    override fun inject() {
        (generatedComponent() as AddCardCompleteFragmentInjector).injectAddCardCompleteFragment(this as AddCardCompleteFragment)
    }

    override fun onStart() {
        super.onStart()
        getViewModelClass().logScreenVisit(analyticsScreenName)
    }
}
