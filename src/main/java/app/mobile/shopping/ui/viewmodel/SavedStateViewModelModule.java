/*
 * Registers ShoppingCardDetailsViewModel under its LazyClassKey in two maps. One module binds it
 * into the ViewModel map. The other adds a constant true to the boolean map under the same key.
 * The outer class is only a non-instantiable container for them.
 */
package app.mobile.shopping.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SavedStateViewModelModule {

    private SavedStateViewModelModule() {
    }

    @dagger.Module
    public abstract static class SavedStateKeyBinding {
        private SavedStateKeyBinding() {
        }

        /**
         * The parameter is named createCardViewModel, but its type, ShoppingCardDetailsViewModel,
         * is what sets the bound value.
         */
        @Binds
        @IntoMap
        @LazyClassKey(ShoppingCardDetailsViewModel.class)
        public abstract ViewModel binds(ShoppingCardDetailsViewModel createCardViewModel);
    }

    @dagger.Module
    public static final class SavedStateKeyProvider {
        private SavedStateKeyProvider() {
        }

        /**
         * Always true. Only the key entry matters.
         */
        @Provides
        @IntoMap
        @LazyClassKey(ShoppingCardDetailsViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
