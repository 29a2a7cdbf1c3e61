/*
 * Registers AddCardViewModel under its class key in two Dagger maps: as a ViewModel binding
 * through BindsModule, and with a constant true Boolean through FlagProvider. Both entries use the
 * same @LazyClassKey.
 */
package app.cards.di3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelIntoMapModule2 {
  private ViewModelIntoMapModule2() {
  }

  @dagger.Module
  public static final class FlagProvider {
    private FlagProvider() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddCardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the key to AddCardViewModel's own binding without a provider method body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddCardViewModel.class)
    public abstract ViewModel binds(AddCardViewModel impl);
  }
}
