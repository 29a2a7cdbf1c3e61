/*
 * Registers SetPinViewModel under its class key in two Dagger maps: BindsModule puts the instance
 * into the ViewModel map, and ProvidesModule puts true into a Boolean map under the same key.
 */
package app.pin.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SetPinViewModelModule {

	private SetPinViewModelModule() {}

	/**
	 * Dagger bindings for {@link SetPinViewModel}.
	 */
	@dagger.Module
	public abstract static class BindsModule {

		@LazyClassKey(SetPinViewModel.class)
		@Binds
		@IntoMap
		public abstract ViewModel binds(SetPinViewModel viewModel);

		private BindsModule() {}

	}

	/**
	 * Dagger bindings for {@link SetPinViewModel}.
	 */
	@dagger.Module
	public static final class ProvidesModule {

		@LazyClassKey(SetPinViewModel.class)
		@Provides
		@IntoMap
		public static boolean provide() {
			// Constant true; ProvidedBooleanFactory returns this value.
			return true;
		}

		private ProvidesModule() {}

	}

}
