/*
 * Declares the Dagger modules that register BaseWebViewModel in multibound maps keyed by its
 * class.
 */
package app.ui.config;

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
     * Adds BaseWebViewModel to the ViewModel map under a lazy class key, which stores the class
     * name instead of a loaded Class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BaseWebViewModel.class)
    public abstract ViewModel binds(BaseWebViewModel baseWebViewModel);
  }

  @dagger.Module
  public static final class ProvidesTrueModule {
    private ProvidesTrueModule() {
    }

    /**
     * Contributes true under the same key to a boolean map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BaseWebViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
