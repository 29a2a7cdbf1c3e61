/*
 * Declares two Dagger modules that both use CommunicationPreferencesViewModel as a lazy class key.
 * One binds the view model into a map of ViewModel instances, and the other puts a true flag into
 * a map of booleans under the same key.
 */
package app.viewmodel.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FeatureFlagModuleA {
  private FeatureFlagModuleA() {
  }

  @dagger.Module
  public abstract static class SessionViewModelBinds {
    private SessionViewModelBinds() {
    }

    @LazyClassKey(CommunicationPreferencesViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel binds(CommunicationPreferencesViewModel impl);
  }

  @dagger.Module
  public static final class TrueFlagProviderA {
    private TrueFlagProviderA() {
    }

    @IntoMap
    @LazyClassKey(CommunicationPreferencesViewModel.class)
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
