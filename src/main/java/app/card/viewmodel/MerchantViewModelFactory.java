/*
 * Supplies MerchantViewModel objects through Dagger's Factory interface from two providers, a
 * merchant repository and an analytics logger. get resolves both and passes them to newInstance,
 * which calls the view model constructor.
 */
package app.card.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.analytics.tracking.AnalyticsLogger;
import app.cards.archive.MerchantRepository;

public final class MerchantViewModelFactory implements Factory<MerchantViewModel> {
    private final Provider<MerchantRepository> merchantRepositoryProvider;
    private final Provider<AnalyticsLogger> analyticsProvider;

    private MerchantViewModelFactory(
            Provider<MerchantRepository> provider,
            Provider<AnalyticsLogger> provider2) {
        merchantRepositoryProvider = provider;
        analyticsProvider = provider2;
    }

    public static MerchantViewModelFactory create(
            Provider<MerchantRepository> provider,
            Provider<AnalyticsLogger> provider2) {
        return new MerchantViewModelFactory(provider, provider2);
    }

    public static MerchantViewModel newInstance(MerchantRepository merchantRepository, AnalyticsLogger analytics) {
        return new MerchantViewModel(merchantRepository, analytics);
    }

    @Override
    public MerchantViewModel get() {
        // Both providers are read on every call, repository first, so each view model receives
        // whatever its bindings supply at that moment.
        return newInstance(merchantRepositoryProvider.get(), analyticsProvider.get());
    }
}
