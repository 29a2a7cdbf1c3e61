package app.cards.ui.cardlist

import app.di.component.HiltFragment
import app.session.ui.RiskViewModel

/**
 * Base of the card fragments (`@AndroidEntryPoint`): a Hilt-shaped fragment injected through its
 * injector interface ([injectInto]); logs a visit to the screen each time it starts.
 */
abstract class CardHiltFragment<VM : RiskViewModel> : HiltFragment() {

    abstract fun getAnalyticsScreenName(): String

    protected abstract fun screenViewModel(): VM

    protected abstract fun injectInto(component: Any)

    override fun inject() = injectInto(generatedComponent())

    override fun onStart() {
        super.onStart()
        screenViewModel().logScreenVisit(getAnalyticsScreenName())
    }
}

/** Base of the home carousel's fragment, injected through [MyCardsFragmentInjector]. */
abstract class BaseCardFragment<VM : RiskViewModel> : CardHiltFragment<VM>() {

    abstract fun getViewModelClass(): VM

    override fun screenViewModel(): VM = getViewModelClass()

    override fun injectInto(component: Any) {
        (component as MyCardsFragmentInjector).injectMyCardsFragment(this as CardFragment)
    }
}

/** Base of the card list's fragment, injected through [MyCardListFragmentInjector]. */
abstract class CardScreenFragment<VM : RiskViewModel> : CardHiltFragment<VM>() {

    protected abstract val viewModelClass: VM

    override fun screenViewModel(): VM = viewModelClass

    override fun injectInto(component: Any) {
        (component as MyCardListFragmentInjector).injectMyCardListFragment(this as CardListFragment)
    }
}
