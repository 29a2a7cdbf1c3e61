/*
 * Supplies ShoppingCatalogInteractor instances to Dagger from seven injected dependencies. create
 * stores one provider per dependency in final fields. get resolves all seven, left to right, and
 * hands them to newInstance, which constructs the interactor by position. The analytics argument
 * is of the type ShoppingCatalogAnalyticsTrackerFactory produces. Each get call yields a new
 * interactor, while sharing of its dependencies depends on how each provider is bound.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.modules.shopping.data.CatalogListSource;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.AccumulatedProductsStore;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.PageSizeProvider;
import app.core.usecase.ExperimentationAnalyticsStore;
import app.flags.usecase.FeatureFlagManager;
import app.contactless.payment.ResultCallback;

public final class ShoppingCatalogViewModelFactory implements Factory<ShoppingCatalogInteractor> {
  /**
   * This and the following fields are resolved inside get in declaration order. If one provider
   * throws, the providers after it are never called and no interactor is made.
   */
  private final Provider<CatalogListSource> shoppingCatalogRepositoryProvider;

  private final Provider<PageSizeProvider> createQuickPayValuesUseCaseProvider;

  private final Provider<AccumulatedProductsStore> shoppingCatalogAccumulatorUseCaseProvider;

  /**
   * Typed as ResultCallback; it is handed on as the fourth constructor argument and is never
   * invoked here.
   */
  private final Provider<ResultCallback> networkErrorUseCaseProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Accepts whatever GiftCardAnalytics binding the graph supplies, for example one built by
   * ShoppingCatalogAnalyticsTrackerFactory around an AnalyticsTracker.
   */
  private final Provider<GiftCardAnalytics> shoppingCatalogAnalyticsTrackerProvider;

  private final Provider<ExperimentationAnalyticsStore> abTestManagerProvider;

  private ShoppingCatalogViewModelFactory(
      Provider<CatalogListSource> shoppingCatalogRepositoryProvider,
      Provider<PageSizeProvider> createQuickPayValuesUseCaseProvider,
      Provider<AccumulatedProductsStore> shoppingCatalogAccumulatorUseCaseProvider,
      Provider<ResultCallback> networkErrorUseCaseProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<GiftCardAnalytics> shoppingCatalogAnalyticsTrackerProvider,
      Provider<ExperimentationAnalyticsStore> abTestManagerProvider) {
    this.shoppingCatalogRepositoryProvider = shoppingCatalogRepositoryProvider;
    this.createQuickPayValuesUseCaseProvider = createQuickPayValuesUseCaseProvider;
    this.shoppingCatalogAccumulatorUseCaseProvider = shoppingCatalogAccumulatorUseCaseProvider;
    this.networkErrorUseCaseProvider = networkErrorUseCaseProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.shoppingCatalogAnalyticsTrackerProvider = shoppingCatalogAnalyticsTrackerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public ShoppingCatalogInteractor get() {
    // All seven get calls happen on every invocation. An unscoped provider therefore gives each
    // interactor its own fresh object, while a scoped one hands every interactor the same
    // instance.
    return newInstance(shoppingCatalogRepositoryProvider.get(), createQuickPayValuesUseCaseProvider.get(), shoppingCatalogAccumulatorUseCaseProvider.get(), networkErrorUseCaseProvider.get(), featureFlagManagerProvider.get(), shoppingCatalogAnalyticsTrackerProvider.get(), abTestManagerProvider.get());
  }

  public static ShoppingCatalogViewModelFactory create(
      Provider<CatalogListSource> shoppingCatalogRepositoryProvider,
      Provider<PageSizeProvider> createQuickPayValuesUseCaseProvider,
      Provider<AccumulatedProductsStore> shoppingCatalogAccumulatorUseCaseProvider,
      Provider<ResultCallback> networkErrorUseCaseProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<GiftCardAnalytics> shoppingCatalogAnalyticsTrackerProvider,
      Provider<ExperimentationAnalyticsStore> abTestManagerProvider) {
    return new ShoppingCatalogViewModelFactory(shoppingCatalogRepositoryProvider, createQuickPayValuesUseCaseProvider, shoppingCatalogAccumulatorUseCaseProvider, networkErrorUseCaseProvider, featureFlagManagerProvider, shoppingCatalogAnalyticsTrackerProvider, abTestManagerProvider);
  }

  /**
   * Values are forwarded purely by position. This parameter order must stay in step with both get
   * and the ShoppingCatalogInteractor constructor.
   */
  public static ShoppingCatalogInteractor newInstance(CatalogListSource shoppingCatalogRepository,
      PageSizeProvider createQuickPayValuesUseCase,
      AccumulatedProductsStore shoppingCatalogAccumulatorUseCase,
      ResultCallback networkErrorUseCase, FeatureFlagManager featureFlagManager,
      GiftCardAnalytics shoppingCatalogAnalyticsTracker,
      ExperimentationAnalyticsStore abTestManager) {
    return new ShoppingCatalogInteractor(shoppingCatalogRepository, createQuickPayValuesUseCase, shoppingCatalogAccumulatorUseCase, networkErrorUseCase, featureFlagManager, shoppingCatalogAnalyticsTracker, abTestManager);
  }
}
