/*
 * Adds CardListViewModel to two Dagger maps under the same class key. BindsModule maps it to the
 * ViewModel entry, and FlagProvider contributes a constant true Boolean. Unlike the other modules
 * here, the key class comes from another package, so it is imported.
 */
package app.cards.di3;

import com.app.cards.main.viewmodel.CardListViewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelIntoMapModule4 {
  private ViewModelIntoMapModule4() {
  }

  @dagger.Module
  public static final class FlagProvider {
    private FlagProvider() {
    }

    /**
     * Returns true for every request; the presence of the key carries the information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CardListViewModel.class)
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
    @LazyClassKey(CardListViewModel.class)
    public abstract ViewModel binds(CardListViewModel impl);
  }
}
