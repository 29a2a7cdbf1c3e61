/*
 * Mirrors the same pair of modules for SettingsViewModel. An abstract module binds the view model
 * into the ViewModel map, and a static module adds a constant true to the boolean map, both keyed
 * lazily by that class.
 */
package app.viewmodel.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FeatureFlagModuleB {
  private FeatureFlagModuleB() {
  }

  @dagger.Module
  public abstract static class FeatureViewModelBinds {
    private FeatureViewModelBinds() {
    }

    @LazyClassKey(SettingsViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel binds(SettingsViewModel impl);
  }

  @dagger.Module
  public static final class TrueFlagProviderB {
    private TrueFlagProviderB() {
    }

    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
