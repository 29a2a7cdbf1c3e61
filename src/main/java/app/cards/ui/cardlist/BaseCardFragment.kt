package app.cards.ui.cardlist

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.session.ui.RiskViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the card fragments (`@AndroidEntryPoint`), in the shape of a Hilt fragment base: once
 * attached it injects the fragment through its injector interface, gives its view models (and the
 * Compose `hiltViewModel()` calls under it) Hilt's factory, and logs a visit to the screen each
 * time it starts.
 */
abstract class CardHiltFragment<VM : RiskViewModel> : Fragment(), GeneratedComponentManagerHolder {

    abstract fun getAnalyticsScreenName(): String

    protected abstract fun screenViewModel(): VM

    protected abstract fun injectInto(component: Any)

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
        injectInto(generatedComponent())
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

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
