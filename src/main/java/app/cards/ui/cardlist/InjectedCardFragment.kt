package app.cards.ui.cardlist

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cardholder.ui.CardHolderAgreementFragment
import app.cardholder.ui.CardHolderAgreementFragmentInjector
import app.session.ui.RiskViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the card's screens in its graph (`@AndroidEntryPoint` fragments), in the shape of a Hilt
 * fragment base: once attached it injects the fragment through its injector interface, and gives
 * its view models (and the Compose `hiltViewModel()` calls under it) Hilt's factory.
 */
abstract class InjectedCardFragment : Fragment(), GeneratedComponentManagerHolder {

    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        @Suppress("DEPRECATION")
        super.onAttach(activity)
        initializeComponentContext()
        inject()
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) return null
        initializeComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun componentManager(): FragmentComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            return componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    private fun inject() {
        if (injected) return
        injected = true
        val component = generatedComponent()
        when (this) {
            is WalletCardFragment -> (component as MyCardDetailsFragmentInjector).injectMyCardDetailsFragment(this)
            is IssuerStatementFragment -> (component as IssuerStatementFragmentInjector).injectIssuerStatementFragment(this)
            is IssuerContentFragment -> (component as IssuerContentFragmentInjector).injectIssuerContentFragment(this)
            is CardHolderAgreementFragment ->
                (component as CardHolderAgreementFragmentInjector).injectCardHolderAgreementFragment(this)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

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
