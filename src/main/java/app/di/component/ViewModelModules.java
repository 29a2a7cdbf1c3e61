/*
 * Groups two Dagger modules that contribute to lazy class-key maps under the ReferrerTracker key.
 * One binds the tracker as a ViewModel entry, and the other adds a Boolean entry that is always
 * true.
 */
package app.di.component;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelModules {

  private ViewModelModules() {
  }

  @dagger.Module
  public abstract static class ViewModelBindingModule {

    private ViewModelBindingModule() {
    }

    /**
     * Adds the injected ReferrerTracker to the ViewModel map without any factory code of its own.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReferrerTracker.class)
    public abstract ViewModel binds(ReferrerTracker instance);
  }

  @dagger.Module
  public static final class BooleanIntoMapModule {

    private BooleanIntoMapModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReferrerTracker.class)
    public static boolean provide() {
      return true;
    }
  }
}
