/*
 * Wires the home screen's card interactor for a Dagger component. create captures nine providers
 * once, and each get() resolves all of them and routes the values through the static
 * provideHomeCardsInteractor. That method forwards them in order to the module and turns a null
 * result into an exception. The error mapper, home card selector and banner use case it takes are
 * the types that GetCardsErrorFactory, GetCardsForHomeFactory and
 * ShouldDisplayBannerUseCaseFactory produce.
 */
package app.cards.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.flags.usecase.FeatureFlagManager;
import app.communication.data.UserPreferenceRepository;
import app.legal.LocationManager2;
import app.cards.archive.ActiveCardsRepository;
import app.cards.archive.AllCardRepository;
import app.cards.selection.CardErrorMapper;
import app.cards.selection.HomeCardSelector;
import app.cards.selection.ShouldDisplayBannerUseCase;
import app.card.viewmodel.CardsHomeInteractor;
import com.app.preferences.SharedPreferenceRepository;

/**
 * Supplies a CardsHomeInteractor from nine dependencies through
 * CardsModule.provideCardsHomeInteractor. The dependencies cover card data, preferences, location,
 * banner display and feature flags.
 */
public final class HomeCardsInteractorFactory implements Factory<CardsHomeInteractor> {
  /**
   * Providers are kept unresolved, so building this factory does not construct the repositories,
   * preference stores, location manager or flag manager.
   */
  private final Provider<ActiveCardsRepository> activeCardsRepositoryTypeProvider;

  private final Provider<CardErrorMapper> getCardsErrorTypeProvider;

  private final Provider<HomeCardSelector> getCardsForHomeTypeProvider;

  private final Provider<AllCardRepository> allCardRepositoryTypeProvider;

  /**
   * Two preference sources are held, a shared-preference repository and a user preference
   * repository, and each reaches the module as its own argument.
   */
  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<UserPreferenceRepository> communicationPreferenceRepositoryProvider;

  private final Provider<LocationManager2> locationManagerProvider;

  private final Provider<ShouldDisplayBannerUseCase> shouldDisplayBannerUseCaseProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Private; instances come from create, which passes the providers in exactly this order.
   */
  private HomeCardsInteractorFactory(
      Provider<ActiveCardsRepository> activeCardsRepositoryTypeProvider,
      Provider<CardErrorMapper> getCardsErrorTypeProvider,
      Provider<HomeCardSelector> getCardsForHomeTypeProvider,
      Provider<AllCardRepository> allCardRepositoryTypeProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<UserPreferenceRepository> communicationPreferenceRepositoryProvider,
      Provider<LocationManager2> locationManagerProvider,
      Provider<ShouldDisplayBannerUseCase> shouldDisplayBannerUseCaseProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.activeCardsRepositoryTypeProvider = activeCardsRepositoryTypeProvider;
    this.getCardsErrorTypeProvider = getCardsErrorTypeProvider;
    this.getCardsForHomeTypeProvider = getCardsForHomeTypeProvider;
    this.allCardRepositoryTypeProvider = allCardRepositoryTypeProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.communicationPreferenceRepositoryProvider = communicationPreferenceRepositoryProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.shouldDisplayBannerUseCaseProvider = shouldDisplayBannerUseCaseProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public CardsHomeInteractor get() {
    // All nine providers are called on every get(), left to right in field order; if any one
    // throws, the call stops before the module runs.
    return provideHomeCardsInteractor(activeCardsRepositoryTypeProvider.get(), getCardsErrorTypeProvider.get(), getCardsForHomeTypeProvider.get(), allCardRepositoryTypeProvider.get(), sharedPreferenceRepositoryProvider.get(), communicationPreferenceRepositoryProvider.get(), locationManagerProvider.get(), shouldDisplayBannerUseCaseProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * The nine parameters all have distinct types, so mixing up their order fails to compile rather
   * than miswiring.
   */
  public static HomeCardsInteractorFactory create(
      Provider<ActiveCardsRepository> activeCardsRepositoryTypeProvider,
      Provider<CardErrorMapper> getCardsErrorTypeProvider,
      Provider<HomeCardSelector> getCardsForHomeTypeProvider,
      Provider<AllCardRepository> allCardRepositoryTypeProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<UserPreferenceRepository> communicationPreferenceRepositoryProvider,
      Provider<LocationManager2> locationManagerProvider,
      Provider<ShouldDisplayBannerUseCase> shouldDisplayBannerUseCaseProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new HomeCardsInteractorFactory(activeCardsRepositoryTypeProvider, getCardsErrorTypeProvider, getCardsForHomeTypeProvider, allCardRepositoryTypeProvider, sharedPreferenceRepositoryProvider, communicationPreferenceRepositoryProvider, locationManagerProvider, shouldDisplayBannerUseCaseProvider, featureFlagManagerProvider);
  }

  /**
   * Static so callers holding resolved values can build the interactor without a factory instance.
   */
  public static CardsHomeInteractor provideHomeCardsInteractor(
      ActiveCardsRepository activeCardsRepositoryType, CardErrorMapper getCardsErrorType,
      HomeCardSelector getCardsForHomeType, AllCardRepository allCardRepositoryType,
      SharedPreferenceRepository sharedPreferenceRepository,
      UserPreferenceRepository communicationPreferenceRepository,
      LocationManager2 locationManager, ShouldDisplayBannerUseCase shouldDisplayBannerUseCase,
      FeatureFlagManager featureFlagManager) {
    // NullPointerException is thrown here if provideCardsHomeInteractor returns null.
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideCardsHomeInteractor(activeCardsRepositoryType, getCardsErrorType, getCardsForHomeType, allCardRepositoryType, sharedPreferenceRepository, communicationPreferenceRepository, locationManager, shouldDisplayBannerUseCase, featureFlagManager));
  }
}
