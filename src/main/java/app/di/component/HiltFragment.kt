/*
 * Once attached, the fragment wraps its host context in a Hilt component context and then runs the
 * subclass's inject. Its context and layout inflater hand out Hilt wrappers, so views inflated
 * here resolve against the fragment component. The component manager is built lazily and shared by
 * generatedComponent. Guard fields keep attach work from repeating when both attach overloads run.
 */
package app.di.component

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * What the fragments' Hilt bases share, in the shape of a Hilt fragment base: once attached, the
 * fragment gets its component context and is injected ([inject], once); its view models (and the
 * Compose `hiltViewModel()` calls under it) get Hilt's factory.
 */
abstract class HiltFragment : Fragment(), GeneratedComponentManagerHolder {

    /**
     * Created on first attach and kept afterwards; nothing here resets it on detach.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Read once from the host context, when the wrapper is made.
     */
    private var disableGetContextFix = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Limits inject to one call per instance, even across repeated attach calls.
     */
    private var injected = false

    /** Injects this fragment through its injector on the fragment component. */
    protected abstract fun inject()

    /**
     * When an activity hosts the fragment, super.onAttach(context) itself calls onAttach(Activity)
     * below, so the work happens there first and the guards turn these two calls into no-ops.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        injectOnce()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        @Suppress("DEPRECATION")
        super.onAttach(activity)
        initializeComponentContext()
        injectOnce()
    }

    private fun injectOnce() {
        if (!injected) {
            injected = true
            inject()
        }
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Once detached, this returns null unless the fix is disabled; in that case it returns the
     * retained wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) return null
        initializeComponentContext()
        return componentContext
    }

    /**
     * A new wrapper is made on each call, so each inflater resolves against this fragment's
     * component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * The volatile read lets later calls skip the lock; the second check inside it stops two
     * threads from each building a manager.
     */
    override fun componentManager(): FragmentComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            return componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Hilt's factory wraps the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
