package app.cards.ui.cardlist

import app.cardholder.ui.CardHolderAgreementFragment
import app.cardholder.ui.CardHolderAgreementFragmentInjector
import app.di.component.HiltFragment
import app.session.ui.RiskViewModel

/**
 * Base of the card's screens in its graph (`@AndroidEntryPoint` fragments): a Hilt-shaped fragment
 * injected through the injector interface of its type.
 */
abstract class InjectedCardFragment : HiltFragment() {

    override fun inject() {
        val component = generatedComponent()
        when (this) {
            is WalletCardFragment -> (component as MyCardDetailsFragmentInjector).injectMyCardDetailsFragment(this)
            is IssuerStatementFragment -> (component as IssuerStatementFragmentInjector).injectIssuerStatementFragment(this)
            is IssuerContentFragment -> (component as IssuerContentFragmentInjector).injectIssuerContentFragment(this)
            is CardHolderAgreementFragment ->
                (component as CardHolderAgreementFragmentInjector).injectCardHolderAgreementFragment(this)
        }
    }
}

/** A card screen whose name and view model are given by functions; each start logs a visit. */
abstract class BaseFragment<VM : RiskViewModel> : InjectedCardFragment() {

    abstract fun getAnalyticsScreenName(): String

    abstract fun getViewModelClass(): VM

    override fun onStart() {
        super.onStart()
        getViewModelClass().logScreenVisit(getAnalyticsScreenName())
    }
}

/** A card screen whose name is a property and whose view model a function; each start logs a visit. */
abstract class ViewModelFragment<VM : RiskViewModel> : InjectedCardFragment() {

    abstract val analyticsScreenName: String

    abstract fun getViewModelClass(): VM

    override fun onStart() {
        super.onStart()
        getViewModelClass().logScreenVisit(analyticsScreenName)
    }
}
