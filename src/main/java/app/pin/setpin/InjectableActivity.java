/*
 * Base activity that runs Hilt injection for the set-PIN screen. The constructor registers a
 * context listener so inject() runs once the context is available. onCreate then takes the
 * saved-state holder from the lazily built component manager, and onDestroy clears it. That single
 * manager also backs generatedComponent() and the injection call.
 */
package app.pin.setpin;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.session.ui.BaseActivity;
import app.session.ui.RiskViewModel;

public abstract class InjectableActivity<ViewModel extends RiskViewModel> extends BaseActivity<ViewModel>  implements GeneratedComponentManagerHolder {
	/**
	 * Volatile so the double-checked read in componentManager() sees a fully built manager.
	 */
	private volatile ActivityComponentManager componentManager;
	private SavedStateHandleHolder savedStateHandleHolder;
	private final Object componentManagerLock = new Object();
	private boolean injected = false;

	InjectableActivity() {
		registerContextListener();
	}

	private void initSavedStateHandle() {
		savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
		// Extras are set only on an invalid holder, so a holder that is already valid keeps its
		// state.
		if (savedStateHandleHolder.isInvalid()) {
			savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
		}
	}

	private void registerContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(@NonNull Context context) {
				inject();
			}
		});
	}

	@Override
	public final ActivityComponentManager componentManager() {
		// The outer check skips the lock once the manager is set; the inner check stops two
		// threads from each creating a manager.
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

	@NonNull
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Lets Hilt supply view models, falling back to the superclass factory.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	protected void inject() {
		if (!injected) {
			// The flag is set first so any repeat call does nothing; the cast requires this
			// instance to be a SetPinActivity.
			injected = true;
			((SetPinActivityInjector) generatedComponent()).injectSetPINActivity(UnsafeCasts.<SetPinActivity>unsafeCast(this));
		}
	}

	@CallSuper
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSavedStateHandle();
	}

	@CallSuper
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null if onCreate did not reach initSavedStateHandle.
		if (savedStateHandleHolder != null) {
			savedStateHandleHolder.clear();
		}
	}

}
