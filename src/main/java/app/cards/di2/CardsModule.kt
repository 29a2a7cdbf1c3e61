/*
 * Binds the cards feature's interfaces to concrete classes for Dagger. The home interactor,
 * merchant list view model and card list view model are singletons, so injections within one
 * component share an instance. The other providers are unscoped and build a new object per
 * request. Small helpers such as the selector, error mapper, card filter, banner use case and
 * logger reach the view models through provider parameters.
 */
package app.cards.di2

import app.analytics2.AnalyticsHelper
import app.analytics.event.AnalyticsLogger
import app.analytics.event.EventLogger
import app.cards.archive.ActiveCardsRepository
import app.cards.archive.AllCardRepository
import app.cards.archive.ArchiveOperationsRepository
import app.cards.archive.ArchivedCardsRepository2
import app.cards.archive.MerchantRepository
import app.card.viewmodel.CardArchiveViewModel
import app.card.viewmodel.CardDetailsStore
import app.card.viewmodel.CardDetailsViewModel
import app.card.viewmodel.CardListViewModel
import app.card.viewmodel.CardsHomeInteractor
import app.card.viewmodel.CardsHomeViewModel
import app.card.viewmodel.MerchantListViewModel
import app.card.viewmodel.MerchantViewModel
import app.cards.selection.CardErrorMapper
import app.cards.selection.DefaultCardErrorMapper
import app.cards.selection.DefaultCardRevealer
import app.cards.selection.DefaultHomeCardSelector
import app.cards.selection.DefaultCardFilter as DefaultMapAllCardsUseCase
import app.cards.selection.HomeCardSelector
import app.cards.selection.CardFilter as MapAllCardsUseCase
import app.cards.selection.RevealedCardDetailsDataSource
import app.cards.selection.ShouldDisplayBannerUseCase
import app.cards.selection.ShouldDisplayBannerUseCaseImpl
import app.core.di3.Clearable
import app.crypto.Encryptor
import app.contactless.payment.ResultCallback
import app.flags.usecase.FeatureFlagManager
import app.legal.LocationManager2
import com.app.preferences.SharedPreferenceRepository
import app.communication.data.UserPreferenceRepository as CommunicationPreferenceRepository
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
object CardsModule {

  /**
   * Singleton, so the Clearable set entry below and every CardsHomeInteractor injection in the
   * component are the same object.
   */
  @Singleton
  @Provides
  fun provideCardsHomeInteractor(
    activeCardsRepositoryType: ActiveCardsRepository,
    getCardsErrorType: CardErrorMapper,
    getCardsForHomeType: HomeCardSelector,
    allCardRepositoryType: AllCardRepository,
    sharedPreferenceRepository: SharedPreferenceRepository,
    communicationPreferenceRepository: CommunicationPreferenceRepository,
    locationManager: LocationManager2,
    shouldDisplayBannerUseCase: ShouldDisplayBannerUseCase,
    featureFlagManager: FeatureFlagManager
  ): CardsHomeInteractor {
      // Named arguments make this call independent of the constructor's parameter order.
      return CardsHomeViewModel(
      activeRepository = activeCardsRepositoryType,
      allCardRepository = allCardRepositoryType,
      getCardsForHomeType = getCardsForHomeType,
      getCardsErrorType = getCardsErrorType,
      sharedPreferenceRepository = sharedPreferenceRepository,
      communicationPreferenceRepository = communicationPreferenceRepository,
      shouldDisplayBannerUseCase = shouldDisplayBannerUseCase,
      locationManager = locationManager,
      featureFlagManager = featureFlagManager
    )
  }

  /**
   * Unscoped; the singleton home interactor keeps the one instance it received, while any other
   * consumer gets its own.
   */
  @Provides
  fun provideShouldDisplayBannerUseCase(analyticsHelper:AnalyticsHelper): ShouldDisplayBannerUseCase =
    ShouldDisplayBannerUseCaseImpl(
      analyticsHelper = analyticsHelper
    )

  /**
   * The cast succeeds only while provideCardsHomeInteractor returns a CardsHomeViewModel; any
   * other implementation would throw ClassCastException when the set is built.
   */
  @IntoSet
  @Provides
  fun provideCardsInteractorListener(interactor: CardsHomeInteractor): Clearable =
    interactor as CardsHomeViewModel

  /**
   * Unscoped: each CardDetailsStore built gets its own DefaultCardRevealer around the injected
   * Encryptor.
   */
  @Provides
  fun provideRevealedCardDetailsDataSource(
    encryptor: Encryptor
  ): RevealedCardDetailsDataSource {
    return DefaultCardRevealer(encryptor)
  }

  /**
   * Positional arguments must follow the CardDetailsViewModel constructor, which takes archive
   * operations before all cards, unlike this parameter list.
   */
  @Provides fun provideCardArchiveUseCase(
    activeCardsRepositoryType: ActiveCardsRepository,
    archivedCardsRepositoryType: ArchivedCardsRepository2,
    revealedCardDetailsRemoteDataSourceType: RevealedCardDetailsDataSource,
    networkErrorUseCaseType: ResultCallback,
    archiveOperationsRepositoryType: ArchiveOperationsRepository,
    logCardsAnalyticsUseCase: EventLogger,
    allCardRepositoryType: AllCardRepository
  ): CardDetailsStore =
    CardDetailsViewModel(
        activeCardsRepositoryType,
        archivedCardsRepositoryType,
        archiveOperationsRepositoryType,
        allCardRepositoryType,
        revealedCardDetailsRemoteDataSourceType,
        networkErrorUseCaseType,
        logCardsAnalyticsUseCase,
    )

  /**
   * Unscoped: each request constructs a new dependency-free selector.
   */
  @Provides
  fun provideGetCardsForHome(): HomeCardSelector = DefaultHomeCardSelector()

  @Provides
  fun provideGetCardsError(): CardErrorMapper = DefaultCardErrorMapper()

  /**
   * Unscoped, so CardDetailsStore and CardListViewModel each receive a separate AnalyticsLogger
   * over the shared AnalyticsHelper.
   */
  @Provides
  fun provideLogCardsAnalytics(analyticsHelper: AnalyticsHelper): EventLogger =
  AnalyticsLogger(analyticsHelper)

  /**
   * Provides the merchant list view model, not a repository; as a singleton its merchant state
   * flow is shared.
   */
  @Singleton
  @Provides
  fun provideMerchantRepository(
    merchantRepositoryType: MerchantRepository,
    analyticsHelper: AnalyticsHelper
  ): MerchantListViewModel = MerchantViewModel(merchantRepositoryType, analyticsHelper)

  /**
   * These aliases name the selection package's CardFilter and DefaultCardFilter, not the wallet
   * CardFilterOption that CardListViewModel calls CardFilter.
   */
  @Provides
  fun provideMapAllCardsUseCase(): MapAllCardsUseCase = DefaultMapAllCardsUseCase()

  @Singleton
  @Provides
  fun provideCardListViewModel(
    activeCardsRepositoryType: ActiveCardsRepository,
    archivedCardsRepositoryType: ArchivedCardsRepository2,
    getCardsErrorType: CardErrorMapper,
    mapAllCardsUseCaseType: MapAllCardsUseCase,
    archiveOperationsRepositoryType: ArchiveOperationsRepository,
    allCardRepositoryType: AllCardRepository,
    logCardsAnalyticsUseCase: EventLogger
  ): CardListViewModel {
    // Positional order (all cards before archive operations, then filter, error mapper, logger)
    // must match the CardArchiveViewModel constructor.
    return CardArchiveViewModel(
      activeCardsRepositoryType,
      archivedCardsRepositoryType,
      allCardRepositoryType,
      archiveOperationsRepositoryType,
      mapAllCardsUseCaseType,
      getCardsErrorType,
      logCardsAnalyticsUseCase
    )
  }
}
