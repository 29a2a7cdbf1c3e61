/*
 * Registers BaseFragment under its LazyClassKey in the same two map bindings used for the other
 * view models: one entry in a ViewModel map and a true entry in a boolean map. The class parameter
 * of binds is typed as BaseFragment, so BaseFragment must be assignable to ViewModel.
 */
package app.mobile.shopping.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckoutViewModelModuleKeys {

    private CheckoutViewModelModuleKeys() {
    }

    @dagger.Module
    public abstract static class CheckoutKeyBinding {
        private CheckoutKeyBinding() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(BaseFragment.class)
        public abstract ViewModel binds(BaseFragment checkoutViewModel);
    }

    @dagger.Module
    public static final class CheckoutKeyProvider {
        private CheckoutKeyProvider() {
        }

        /**
         * Returns a constant true. EnabledFlagProvider reaches this method directly rather than
         * through the graph.
         */
        @Provides
        @IntoMap
        @LazyClassKey(BaseFragment.class)
        public static boolean provide() {
            return true;
        }
    }
}
