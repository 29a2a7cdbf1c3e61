/*
 * Puts ShoppingCatalogViewModel into the two LazyClassKey maps. The binding module adds it to the
 * ViewModel map. The provider module adds a constant true under the same class key to the boolean
 * map.
 */
package app.mobile.shopping.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentViewModelModuleKeys {

    private PaymentViewModelModuleKeys() {
    }

    @dagger.Module
    public abstract static class PaymentKeyBinding {
        private PaymentKeyBinding() {
        }

        /**
         * Adds no construction logic of its own. The map value comes from whatever the graph uses
         * to produce ShoppingCatalogViewModel.
         */
        @Binds
        @IntoMap
        @LazyClassKey(ShoppingCatalogViewModel.class)
        public abstract ViewModel binds(ShoppingCatalogViewModel shoppingCatalogViewModel);
    }

    @dagger.Module
    public static final class PaymentKeyProvider {
        private PaymentKeyProvider() {
        }

        /**
         * Always returns true. The key's presence is what this entry contributes.
         */
        @Provides
        @IntoMap
        @LazyClassKey(ShoppingCatalogViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
