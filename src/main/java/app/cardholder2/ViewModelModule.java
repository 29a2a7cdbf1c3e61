/*
 * Groups two Dagger modules that both key their entries by CardHolderAgreementViewModel:
 * BindsModule adds the view model to a map of ViewModel values, and FlagModule adds true to a map
 * of Boolean values under the same class key.
 */
package app.cardholder2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelModule {
    private ViewModelModule() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(CardHolderAgreementViewModel.class)
        public abstract ViewModel binds(final CardHolderAgreementViewModel viewModel);
    }

    @dagger.Module
    public static final class FlagModule {
        private FlagModule() {
        }

        @Provides
        @LazyClassKey(CardHolderAgreementViewModel.class)
        @IntoMap
        public static boolean provide() {
            return true;
        }
    }
}
