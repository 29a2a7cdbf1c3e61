/*
 * Declares two Dagger modules under one lazy class key for SavedStateViewModel. One binds the
 * ViewModel into a map of ViewModel instances. The other adds a boolean flag to a map under that
 * key.
 */
package app.transaction.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SavedStateViewModelModule {
  private SavedStateViewModelModule() {
  }

  @dagger.Module
  public abstract static class SavedStateBindsModule {
    private SavedStateBindsModule() {
    }

    /** Binds a ViewModel associated with this lazy binding. */
    @Binds
    @IntoMap
    @LazyClassKey(SavedStateViewModel.class)
    public abstract ViewModel binds(SavedStateViewModel viewModel);
  }

  @dagger.Module
  public static final class SavedStateFlagProvidesModule {
    private SavedStateFlagProvidesModule() {
    }

    /** Provides a "true" boolean flag. */
    @Provides
    @IntoMap
    @LazyClassKey(SavedStateViewModel.class)
    public static boolean provide() {
      // The flag is constant, so the entry for this key is always true.
      return true;
    }
  }
}
