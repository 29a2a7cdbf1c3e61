/*
 * Declares two Dagger modules for GooglePayCheckoutViewModel2, both keyed by that class through
 * LazyClassKey. One binds the class into a map of ViewModel. The other adds a true entry under the
 * same key to a map of boolean. The outer class only groups them and cannot be instantiated.
 */
package app.mobile.shopping.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckoutViewModelModule {

    @dagger.Module
    public abstract static class CheckoutModuleKeyBinding {
        private CheckoutModuleKeyBinding() {
        }

        /**
         * Binds adds no construction logic. The entry is built by whatever the graph uses to
         * produce GooglePayCheckoutViewModel2, such as CheckoutViewModelFactory.
         */
        @Binds
        @IntoMap
        @LazyClassKey(GooglePayCheckoutViewModel2.class)
        public abstract ViewModel binds(GooglePayCheckoutViewModel2 checkoutViewModel);
    }

    @dagger.Module
    public static final class CheckoutModuleKeyProvider {
        private CheckoutModuleKeyProvider() {
        }

        /**
         * Always contributes true. Only the presence of the key in the map carries information.
         */
        @Provides
        @IntoMap
        @LazyClassKey(GooglePayCheckoutViewModel2.class)
        public static boolean provide() {
            return true;
        }
    }

    private CheckoutViewModelModule() {
    }
}
