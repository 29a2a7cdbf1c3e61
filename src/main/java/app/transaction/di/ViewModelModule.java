/*
 * Dagger modules that key TransactionsDispatcherHolder by lazy class key into two maps: one
 * contributes a true flag, and the other binds the holder as a ViewModel. EnabledFlagFactory
 * exposes the flag method.
 */
package app.transaction.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelModule {
  private ViewModelModule() {
  }

  @dagger.Module
  public static final class AnalyticsFlagProvidesModule {
    private AnalyticsFlagProvidesModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransactionsDispatcherHolder.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class DispatcherViewModelBindsModule {
    private DispatcherViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransactionsDispatcherHolder.class)
    public abstract ViewModel binds(TransactionsDispatcherHolder vm);
  }
}
