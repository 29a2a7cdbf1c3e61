/*
 * Declares two Dagger modules that register FaqDetailViewModel under the same lazy class key:
 * KeyModule puts a true entry in one map, and BindsModule puts the view model, typed as ViewModel,
 * in another.
 */
package com.braranex.faq.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FaqDetailViewModel_HiltModules {
  private FaqDetailViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(FaqDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(FaqDetailViewModel.class)
    public abstract ViewModel binds(FaqDetailViewModel vm);
  }
}
