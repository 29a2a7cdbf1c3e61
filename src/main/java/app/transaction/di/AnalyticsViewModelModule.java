/*
 * Declares two Dagger modules under the same lazy class key for CardTransactionsViewModel. One
 * binds the ViewModel into a map of ViewModel instances. The other puts a boolean flag into a map
 * under that key.
 */
package app.transaction.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AnalyticsViewModelModule {
  private AnalyticsViewModelModule() {
  }

  @dagger.Module
  public abstract static class AnalyticsBindsModule {
    private AnalyticsBindsModule() {
    }

    /** Binds a ViewModel associated with this lazy binding. */
    @Binds
    @IntoMap
    @LazyClassKey(CardTransactionsViewModel.class)
    public abstract ViewModel binds(CardTransactionsViewModel viewModel);
  }

  @dagger.Module
  public static final class AnalyticsFlagProvidesModule {
    private AnalyticsFlagProvidesModule() {
    }

    /** Provides a "true" boolean flag. */
    @Provides
    @IntoMap
    @LazyClassKey(CardTransactionsViewModel.class)
    public static boolean provide() {
      // The flag is constant, so the entry for this key is always true.
      return true;
    }
  }
}
