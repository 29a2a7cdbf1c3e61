/*
 * Supplies CardsHomeViewModel objects through Dagger's Factory interface. create stores nine
 * providers, ranging from card repositories and preference stores to feature flags. get resolves
 * them in order and passes the results to newInstance, which calls the view model constructor with
 * the same ordering. The factory holds nothing but its final provider fields, so one instance can
 * build any number of home view models.
 */
package app.card.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.flags.usecase.FeatureFlagManager;
import app.communication.data.UserPreferenceRepository;
import app.legal.LocationManager2;
import app.cards.archive.ActiveCardsRepository;
import app.cards.archive.AllCardRepository;
import app.cards.selection.HomeCardSelector;
import app.cards.selection.CardErrorMapper;
import app.cards.selection.ShouldDisplayBannerUseCase;
import com.app.preferences.SharedPreferenceRepository;

public final class HomeViewModelFactory implements Factory<CardsHomeViewModel> {
    private final Provider<ActiveCardsRepository> activeRepositoryProvider;
    private final Provider<AllCardRepository> allCardRepositoryProvider;
    private final Provider<HomeCardSelector> getCardsForHomeTypeProvider;
    private final Provider<CardErrorMapper> getCardsErrorTypeProvider;
    /**
     * There are two distinct preference sources, this shared-preference repository and the
     * communication-preference repository below, passed as the fifth and sixth arguments.
     */
    private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;
    private final Provider<UserPreferenceRepository> communicationPreferenceRepositoryProvider;
    private final Provider<ShouldDisplayBannerUseCase> shouldDisplayBannerUseCaseProvider;
    private final Provider<LocationManager2> locationManagerProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;

    /**
     * Only create calls this constructor, and each provider is stored without a null check. A
     * missing binding therefore shows up as an exception only when get runs.
     */
    private HomeViewModelFactory(
            Provider<ActiveCardsRepository> provider,
            Provider<AllCardRepository> provider2,
            Provider<HomeCardSelector> provider3,
            Provider<CardErrorMapper> provider4,
            Provider<SharedPreferenceRepository> provider5,
            Provider<UserPreferenceRepository> provider6,
            Provider<ShouldDisplayBannerUseCase> provider7,
            Provider<LocationManager2> provider8,
            Provider<FeatureFlagManager> provider9) {
        activeRepositoryProvider = provider;
        allCardRepositoryProvider = provider2;
        getCardsForHomeTypeProvider = provider3;
        getCardsErrorTypeProvider = provider4;
        sharedPreferenceRepositoryProvider = provider5;
        communicationPreferenceRepositoryProvider = provider6;
        shouldDisplayBannerUseCaseProvider = provider7;
        locationManagerProvider = provider8;
        featureFlagManagerProvider = provider9;
    }

    public static HomeViewModelFactory create(
            Provider<ActiveCardsRepository> provider,
            Provider<AllCardRepository> provider2,
            Provider<HomeCardSelector> provider3,
            Provider<CardErrorMapper> provider4,
            Provider<SharedPreferenceRepository> provider5,
            Provider<UserPreferenceRepository> provider6,
            Provider<ShouldDisplayBannerUseCase> provider7,
            Provider<LocationManager2> provider8,
            Provider<FeatureFlagManager> provider9) {
        return new HomeViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Builds the view model directly from ready dependencies, for callers that do not go through
     * providers. The nine parameters keep the constructor's order, ending with the location
     * manager and then the feature-flag manager.
     */
    public static CardsHomeViewModel newInstance(
            ActiveCardsRepository activeCardsRepository,
            AllCardRepository allCardRepository,
            HomeCardSelector getCardsForHomeType,
            CardErrorMapper getCardsErrorType,
            SharedPreferenceRepository sharedPreferenceRepository,
            UserPreferenceRepository communicationPreferenceRepository,
            ShouldDisplayBannerUseCase shouldDisplayBannerUseCase,
            LocationManager2 locationManager,
            FeatureFlagManager featureFlagManager) {
        return new CardsHomeViewModel(activeCardsRepository, allCardRepository, getCardsForHomeType, getCardsErrorType, sharedPreferenceRepository, communicationPreferenceRepository, shouldDisplayBannerUseCase, locationManager, featureFlagManager);
    }

    @Override
    public CardsHomeViewModel get() {
        // Each call obtains values from all nine providers, in the same order as the newInstance
        // parameters. Whether those values are new objects or shared ones depends on each
        // provider's binding, so two home view models may or may not share a repository.
        return newInstance(
                activeRepositoryProvider.get(),
                allCardRepositoryProvider.get(),
                getCardsForHomeTypeProvider.get(),
                getCardsErrorTypeProvider.get(),
                sharedPreferenceRepositoryProvider.get(),
                communicationPreferenceRepositoryProvider.get(),
                shouldDisplayBannerUseCaseProvider.get(),
                locationManagerProvider.get(),
                featureFlagManagerProvider.get()
        );
    }
}
