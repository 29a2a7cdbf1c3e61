/*
 * Registers LoginViewModel3 under its class key in two maps: in a ViewModel map through a binding,
 * and in a Boolean map through a provider that always returns true.
 */
package app.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Serves only as a holder for the two nested modules; the private constructor keeps it from being
 * instantiated.
 */
public final class LoginHelperModule {
  private LoginHelperModule() {
  }

  @Module
  public abstract static class LoginHelperBindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(LoginViewModel3.class)
    public abstract ViewModel binds(LoginViewModel3 viewModel);

    private LoginHelperBindsModule() {
    }
  }

  @Module
  public static final class LoginHelperTrueProvidesModule {
    // Marks LoginViewModel3 as present in the lazy-keyed map.
    @Provides
    @IntoMap
    @LazyClassKey(LoginViewModel3.class)
    public static boolean provide() {
      return true;
    }

    private LoginHelperTrueProvidesModule() {
    }
  }
}
