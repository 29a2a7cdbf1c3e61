/*
 * Base activity that wires Hilt injection for the QR scanner screen. A context listener registered
 * in the constructor calls inject(), which asks the lazily created ActivityComponentManager's
 * component to inject this activity. onCreate then fetches the SavedStateHandleHolder from the
 * same manager, and onDestroy clears it. The default view model factory is routed through
 * DefaultViewModelFactories, so view models come from the component.
 */
package app.qrscanner;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.session.ui.BaseActivity;
import app.session.ui.RiskViewModel;

public abstract class QrScannerBaseActivity<ViewModel extends RiskViewModel> extends BaseActivity<ViewModel> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so that repeated context-available callbacks inject at most once.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    QrScannerBaseActivity() {
        registerContextListener();
    }

    private void initSavedStateHandleHolder() {
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Creation extras are supplied only when the holder reports itself invalid, so a holder
        // that is already valid keeps its extras.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    private void registerContextListener()
    {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Not synchronized; the flag is set before the inject call, so a reentrant call returns early.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((QrScannerComponent) generatedComponent()).injectQrScannerActivity(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Null if initSavedStateHandleHolder never ran.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
