package app.cards.ui.cardlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RedeemCardFragment: gives the fragment a context from its component and injects it
 * once, through RedeemCardFragmentInjector, when it is attached. inject() treats this instance as a
 * RedeemCardFragment, so that must be the only subclass.
 */
public abstract class RedeemCardFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
	private ContextWrapper componentContext;
	private boolean disableGetContextFix;
	private volatile FragmentComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	private boolean injected = false;

	RedeemCardFragmentBase() {
		super();
	}

	@CallSuper
	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		initializeComponentContext();
		inject();
	}

	@SuppressWarnings("deprecation")
	@CallSuper
	@Override
	public void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		initializeComponentContext();
		inject();
	}

	private void initializeComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// Before attach (or after detach) there is no context, as for any fragment.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@NonNull
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final FragmentComponentManager componentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager;
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	protected void inject() {
		if (!injected) {
			injected = true;
			((RedeemCardFragmentInjector) generatedComponent()).injectRedeemCardFragment(
					UnsafeCasts.<RedeemCardFragment>unsafeCast(this));
		}
	}

	@NonNull
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
