/*
 * Declares two Dagger modules under the AddCardCompleteViewModel lazy class key. One binds that
 * class into the ViewModel map, and the other puts a constant true into a map of Boolean values
 * under the same key.
 */
package app.cards.di3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelModuleOne {

    private ViewModelModuleOne() {
    }

    @dagger.Module
    public abstract static class OneBindingModule {
        private OneBindingModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(AddCardCompleteViewModel.class)
        public abstract ViewModel binds(AddCardCompleteViewModel modelFactory2);

    }

    @dagger.Module
    public static final class OneFlagModule {

        private OneFlagModule() {
        }

        /**
         * Always returns true, so the Boolean entry for this key never varies.
         */
        @Provides
        @IntoMap
        @LazyClassKey(AddCardCompleteViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
