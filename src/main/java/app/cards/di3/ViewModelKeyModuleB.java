/*
 * Registers AddCardDefaults with Dagger under a lazy class key in two multibound maps. One maps
 * the key to the ViewModel binding, and the other maps the same key to a Boolean that is always
 * true.
 */
package app.cards.di3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelKeyModuleB {

    @dagger.Module
    public static abstract class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(AddCardDefaults.class)
        public abstract ViewModel binds(AddCardDefaults addCardDefaults);
    }

    @dagger.Module
    public
    static final class EnabledFlagModule {
        private EnabledFlagModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(AddCardDefaults.class)
        public static boolean provide() {
            // LazyFlagFactoryA returns this method's value, so that factory always yields true.
            return true;
        }
    }

    private ViewModelKeyModuleB() {
    }
}
