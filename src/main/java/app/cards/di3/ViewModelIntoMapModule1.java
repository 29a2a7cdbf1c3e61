/*
 * Registers MyCardViewModel in two Dagger maps keyed by its class. BindsModule adds it as a
 * ViewModel entry, and FlagProvider adds a true Boolean under the same key. @LazyClassKey keys
 * each entry by class name.
 */
package app.cards.di3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelIntoMapModule1 {
  private ViewModelIntoMapModule1() {
  }

  @dagger.Module
  public static final class FlagProvider {
    private FlagProvider() {
    }

    /**
     * The value is fixed at true; only the key matters, marking that MyCardViewModel has an entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyCardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyCardViewModel.class)
    public abstract ViewModel binds(MyCardViewModel impl);
  }
}
