/*
 * Places LoginViewModel under its class key in a ViewModel map through a binding, and in a Boolean
 * map through a provider that returns true.
 */
package app.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Acts only as a container for the nested modules; its private constructor blocks instances.
 */
public final class SessionViewModelModule {
  private SessionViewModelModule() {
  }

  @Module
  public abstract static class SessionBindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(LoginViewModel.class)
    public abstract ViewModel binds(LoginViewModel viewModel);

    private SessionBindsModule() {
    }
  }

  @Module
  public static final class SessionTrueProvidesModule {
    // Marks LoginViewModel as present in the lazy-keyed map.
    @Provides
    @IntoMap
    @LazyClassKey(LoginViewModel.class)
    public static boolean provide() {
      return true;
    }

    private SessionTrueProvidesModule() {
    }
  }
}
