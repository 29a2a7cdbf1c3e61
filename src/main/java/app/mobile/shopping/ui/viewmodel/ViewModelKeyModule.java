/*
 * Puts OrderHistoryViewModel under the same lazy class key in two Dagger maps: the binds module
 * enters it as a ViewModel, and the provides module enters the constant true, which
 * BindingFlagFactory serves.
 */
package app.mobile.shopping.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelKeyModule {
  private ViewModelKeyModule() {}

  @Module
  public abstract static class ViewModelBindsModule {
    private ViewModelBindsModule() {}

    /**
     * Enters the view model into the ViewModel map under a lazily resolved class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrderHistoryViewModel.class)
    public abstract ViewModel binds(OrderHistoryViewModel viewModel);
  }

  @Module
  public static final class ViewModelProvidesModule {
    private ViewModelProvidesModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(OrderHistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
