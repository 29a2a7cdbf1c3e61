/*
 * Produces a MerchantListViewModel from a merchant repository and an AnalyticsHelper. get()
 * resolves both providers, and the static provideMerchantInteractor hands them to
 * CardsModule.provideMerchantRepository and rejects a null result. The factory keeps only the two
 * providers, so a model is built only when get() runs.
 */
package app.cards.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.AnalyticsHelper;
import app.cards.archive.MerchantRepository;
import app.card.viewmodel.MerchantListViewModel;

public final class MerchantInteractorFactory implements Factory<MerchantListViewModel> {
  private final Provider<MerchantRepository> merchantRepositoryTypeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private MerchantInteractorFactory(Provider<MerchantRepository> merchantRepositoryTypeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.merchantRepositoryTypeProvider = merchantRepositoryTypeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public MerchantListViewModel get() {
    // The repository provider is called before the analytics one; if it throws, the analytics
    // helper is never resolved.
    return provideMerchantInteractor(merchantRepositoryTypeProvider.get(), analyticsHelperProvider.get());
  }

  public static MerchantInteractorFactory create(
      Provider<MerchantRepository> merchantRepositoryTypeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new MerchantInteractorFactory(merchantRepositoryTypeProvider, analyticsHelperProvider);
  }

  public static MerchantListViewModel provideMerchantInteractor(MerchantRepository merchantRepositoryType,
      AnalyticsHelper analyticsHelper) {
    // A null from the module becomes a NullPointerException, so the view model is never null for
    // its consumer.
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideMerchantRepository(merchantRepositoryType, analyticsHelper));
  }
}
