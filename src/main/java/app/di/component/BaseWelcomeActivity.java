/*
 * Activity base that wires Hilt injection: an ActivityComponentManager is created lazily and
 * shared, dependencies are injected once when a context becomes available, and a
 * SavedStateHandleHolder is set up in onCreate and cleared in onDestroy. The view model factory is
 * routed through Hilt's activity factory.
 */
package app.di.component;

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

public abstract class BaseWelcomeActivity<ViewModel extends RiskViewModel> extends BaseActivity<ViewModel> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run its body at most once, even if the context listener fires again.
   */
  private boolean injected = false;

  BaseWelcomeActivity() {
    super();
    registerContextListener();
  }

  private void setUpSavedStateHandle() {
    this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
    // An invalid holder is seeded with the default creation extras so saved-state handles can be
    // built.
    if (this.savedStateHandleHolder.isInvalid()) {
      this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  // Injects dependencies as soon as a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseWelcomeActivity.this.inject();
      }
    });
  }

  /**
   * Provides the ActivityComponentManager which is used to create the Activity component.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    if (this.componentManager == null) {
      // The first null check skips the lock after creation; the second stops two threads from each
      // creating a manager.
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    // Reached only through componentManager, so it runs at most once per activity.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt can build injected view models and fall back to the
    // default otherwise.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      WelcomeActivityInjector injector = (WelcomeActivityInjector) this.generatedComponent();
      // The instance must be an AuthActivity at runtime or this cast fails.
      injector.injectWelcomeActivity((AuthActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so the component manager exists before the holder is read.
    setUpSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if onCreate never reached setUpSavedStateHandle.
    if (this.savedStateHandleHolder != null) {
      this.savedStateHandleHolder.clear();
    }
  }
}
