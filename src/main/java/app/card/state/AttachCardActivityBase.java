/*
 * Adds Hilt wiring to an activity base. The constructor registers a listener so that, once a
 * context is available, inject runs once and passes the activity to the component's
 * injectContactlessCardsActivity. The component manager is created lazily on first use and shared
 * by inject, generatedComponent and the saved-state setup. onCreate fetches the
 * SavedStateHandleHolder after super.onCreate and fills it with default creation extras when it is
 * invalid; onDestroy clears it. View models are created through a factory that wraps the default
 * one.
 */
package app.card.state;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.session.ui.BaseViewModel;
import app.session.ui.BaseViewModelActivity;
import app.session.ui.SessionContract;
import app.session.ui.UiAction;

/**
 * Hilt base for AttachCardActivity: sets up the component manager, injection
 * and the saved state handle holder.
 */
public abstract class AttachCardActivityBase<VM extends BaseViewModel<T, Event, Action>, T, Event extends SessionContract, Action extends UiAction>
        extends BaseViewModelActivity<VM, T, Event, Action> implements GeneratedComponentManagerHolder {


    /**
     * Lazily created component manager
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * lock
     */
    private final Object componentManagerLock = new Object();

    /**
     * Set only in onCreate, so it is still null if the activity is destroyed before that point,
     * which is why onDestroy checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Guards inject so that a repeated context-available callback or a subclass call does not
     * inject the activity twice.
     */
    private boolean injected = false;

    /**
     * Creates a context listener
     */
    AttachCardActivityBase() {
        registerContextListener();
    }

    /**
     * Inits  the SavedStateHandleHolder
     */
    private void initSavedStateHandle() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // When the holder reports itself invalid, it is given the activity's default view model
        // creation extras before any later use.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Registers a context listener
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Provides the component manager
     */
    @Override


    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second null check inside the lock stops two threads from each creating
        // one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Generated component from the component manager
     */
    @Override

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Wraps the default factory with Hilt's activity view model factory
     */
    @Override

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the activity once through the generated
     * ContactlessCardsComponent
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before the injection call, so a re-entrant call made during
            // injection returns at once.
            injected = true;

            ((ContactlessCardsComponent) generatedComponent())
                    .injectContactlessCardsActivity(UnsafeCasts.<AttachCardActivity>unsafeCast(this));
        }
    }

    /**
     * Overrides the onCreate method
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the component manager, which componentManager creates here if inject has not
        // already done so.
        initSavedStateHandle();
    }

    /**
     * Overrides the onDestroy method
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
