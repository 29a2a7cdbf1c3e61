/*
 * Wires the transaction fragments into Hilt by hand. On attach it builds the fragment's component
 * context once and then injects the fragment once. getContext and the layout inflater hand out
 * contexts wrapped around the fragment, so lookups through them reach its component.
 * componentManager builds the component holder lazily, and generatedComponent reads through it.
 * View models go through Hilt's fragment factory, which wraps the base class's default factory.
 */
package app.transaction.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.session.ui.RiskViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the transaction screens' fragments (`@AndroidEntryPoint`): the screen base
 * ([app.session.ui.BaseViewModelFragment]) in the shape of a Hilt fragment base. Once attached it
 * injects the fragment through its injector interface, and it gives the fragment's view models
 * (and the Compose `hiltViewModel()` calls under it) Hilt's factory.
 */
abstract class BaseViewModelFragment<VM : RiskViewModel> : app.session.ui.BaseViewModelFragment<VM>(),
    GeneratedComponentManagerHolder {

    /**
     * Built on the first attach and kept for the fragment's life; the null check makes any later
     * initialization do nothing.
     */
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false
    /**
     * Volatile so that the unlocked read in componentManager sees a manager published by another
     * thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Both onAttach overloads call inject, so this flag limits injection to a single run per
     * instance.
     */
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

    /**
     * Before attach, with the fix enabled, this returns null like a plain fragment instead of a
     * wrapper around no context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) return null
        initializeComponentContext()
        return componentContext
    }

    /**
     * Views inflated by this fragment get a context wrapped around it, so they can reach its
     * component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * The fast path returns a known manager without locking; the lock makes threads that arrive
     * together share one manager.
     */
    override fun componentManager(): FragmentComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            return componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /** Runs once, through the injector interface of the fragment's type. */
    protected open fun inject() {
        if (injected) return
        injected = true
        val component = generatedComponent()
        // Each of the three fragment types has its own injector on the component; other subclasses
        // are not injected here, and a component lacking the matching injector fails the cast.
        when (this) {
            is NavScreenFragment -> (component as TransactionDetailsFragmentInjector).injectTransactionDetailsFragment(this)
            is TransactionsFragment -> (component as TransactionsFragmentInjector).injectAllTransactionsFragment(this)
            is TransactionsFragment2 -> (component as TransactionHistoryFragmentInjector).injectTransactionHistoryFragment(this)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
