/*
 * Holds two Dagger modules that each add a map entry keyed by RiskViewModel. FeatureFlagModule
 * contributes the constant true to a map of booleans, which BooleanFlagFactory also reads
 * directly. BindsModule contributes RiskViewModel to a map of ViewModel values.
 */
package app.session.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelModule {

    private ViewModelModule(){}

    @dagger.Module
    public final static class FeatureFlagModule {

        private FeatureFlagModule(){}

        @Provides
        @IntoMap
        @LazyClassKey(RiskViewModel.class)
        public static boolean provide(){
            return true;
        }
    }

    @dagger.Module
    public abstract static class BindsModule {

        private BindsModule(){}

        /**
         * Abstract: Dagger supplies the given RiskViewModel itself as the ViewModel entry.
         */
        @Binds
        @IntoMap
        @LazyClassKey(RiskViewModel.class)
        public abstract ViewModel binds(RiskViewModel viewModel);
    }
}
