package app.cards.ui.cardlist;

import app.di.component.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RedeemCardFragment: injects it through RedeemCardFragmentInjector. inject() treats
 * this instance as a RedeemCardFragment, so that must be the only subclass.
 */
public abstract class RedeemCardFragmentBase extends HiltFragment {

	RedeemCardFragmentBase() {
		super();
	}

	@Override
	protected void inject() {
		((RedeemCardFragmentInjector) generatedComponent()).injectRedeemCardFragment(
				UnsafeCasts.<RedeemCardFragment>unsafeCast(this));
	}
}
