/*
 * Abstract base activity that wires Hilt injection into the billing address screen. The
 * constructor registers a context listener whose callback injects the activity once, through the
 * lazily built ActivityComponentManager. onCreate then binds the saved-state holder from that same
 * manager, and onDestroy clears it. The default ViewModel factory is also routed through Hilt's
 * activity factory, which falls back to the inherited one.
 */
package app.billingaddress;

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

public abstract class BaseBillingAddressActivity<ViewModel extends RiskViewModel> extends BaseActivity<ViewModel> implements 
    GeneratedComponentManagerHolder {
  /**
   * Built on first use by componentManager(). It is volatile so that the double-checked locking
   * there hands other threads a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject() so that a repeated context callback does not inject the activity a second
   * time.
   */
  private boolean injected = false;

  /**
   * The constructor is package-private, so concrete subclasses must live in app.billingaddress.
   * The listener has to be registered here, before the activity receives its context.
   */
  BaseBillingAddressActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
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

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Only an invalid, not yet initialised holder receives the default creation extras. A holder
    // that is already valid keeps the extras it has.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  protected void inject() {
    // The flag is set before injecting. The cast requires the runtime object to be a
    // BillingAddressActivity.
    if (!injected) {
      injected = true;
      ((BillingAddressInjector) generatedComponent()).injectBillingAddressActivity((BillingAddressActivity) 
          UnsafeCasts.unsafeCast(this));
    }
  }
}
