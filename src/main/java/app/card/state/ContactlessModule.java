package app.card.state;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds two Dagger modules keyed by TapToPayViewModel through LazyClassKey: one puts the constant
 * true into a map, the other binds TapToPayViewModel into a ViewModel map under the same key. The
 * outer class is never instantiated.
 */
public final class ContactlessModule {
    private ContactlessModule() {
    }

    /**
     * LazyClassKey
     */
    @dagger.Module
    public static final class LazyClassKeyModule {
        private LazyClassKeyModule() {
        }

        /**
         * LazyClassKey
         * @return bool for MapKey for viewModels
         */
        @Provides
        @IntoMap

        @LazyClassKey(TapToPayViewModel.class)
        public static boolean provide() {
            return true;
        }
    }

    /**
     * Abstract because a Binds method has no body; Dagger supplies the TapToPayViewModel binding
     * itself.
     */
    @dagger.Module
    public abstract static class LazyClassKeyBindingModule {
        private LazyClassKeyBindingModule() {
        }

        /**
         * TapToPayViewModel
         * @param viewModel TapToPayViewModel
         * @return the view model
         */
        @Binds
        @IntoMap

        @LazyClassKey(TapToPayViewModel.class)
        public abstract ViewModel binds(TapToPayViewModel viewModel);
    }
}
