/*
 * Puts GooglePayCheckoutViewModel under the same lazy class key in two Dagger maps: the binds
 * module enters it as a ViewModel, and the provides module enters the constant true for that key,
 * which FlagModuleFactory serves.
 */
package app.mobile.shopping.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubscriptionFlagModule {
  private SubscriptionFlagModule() {}

  @Module
  public abstract static class FlagBindsModule {
    private FlagBindsModule() {}

    /**
     * Enters the view model itself into the ViewModel map, keyed lazily by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GooglePayCheckoutViewModel.class)
    public abstract ViewModel binds(GooglePayCheckoutViewModel viewModel);
  }

  @Module
  public static final class FlagProvidesModule {
    private FlagProvidesModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(GooglePayCheckoutViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
