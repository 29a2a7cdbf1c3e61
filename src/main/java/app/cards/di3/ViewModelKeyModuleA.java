/*
 * Registers MoreOptionsViewModel with Dagger under a lazy class key in two multibound maps. One
 * maps the key to the ViewModel binding, and the other maps the same key to a Boolean that is
 * always true.
 */
package app.cards.di3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelKeyModuleA {

    @dagger.Module
    public static abstract class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        /**
         * Binds reuses whatever binding supplies MoreOptionsViewModel and exposes it as a
         * ViewModel map entry, so that class must itself be injectable.
         */
        @Binds
        @IntoMap
        @LazyClassKey(MoreOptionsViewModel.class)
        public abstract ViewModel binds(MoreOptionsViewModel moreOptionsViewModel);
    }

    @dagger.Module
    public
    static final class EnabledFlagModule {
        private EnabledFlagModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(MoreOptionsViewModel.class)
        public static boolean provide() {
            return true;
        }
    }

    private ViewModelKeyModuleA() {
    }
}
