/*
 * Declares two Dagger modules under the BaseCardViewModel lazy class key. One is a binding into
 * the ViewModel map, and the other is a constant true entry in a map of Boolean values.
 */
package app.cards.di3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelModuleTwo {

    private ViewModelModuleTwo() {
    }

    @dagger.Module
    public abstract static class TwoBindingModule {
        private TwoBindingModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(BaseCardViewModel.class)
        public abstract ViewModel binds(BaseCardViewModel modelFactory2);
    }

    @dagger.Module
    public static final class TwoFlagModule {

        private TwoFlagModule() {
        }

        /**
         * Always returns true, so any lookup of this key in the Boolean map yields true.
         */
        @Provides
        @IntoMap
        @LazyClassKey(BaseCardViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
