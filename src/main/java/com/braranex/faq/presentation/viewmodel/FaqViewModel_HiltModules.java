/*
 * Declares two Dagger modules that register FaqViewModel under one lazy class key: KeyModule adds
 * a true entry, and BindsModule maps the key to the view model typed as ViewModel.
 */
package com.braranex.faq.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FaqViewModel_HiltModules {
  private FaqViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(FaqViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(FaqViewModel.class)
    public abstract ViewModel binds(FaqViewModel vm);
  }
}
