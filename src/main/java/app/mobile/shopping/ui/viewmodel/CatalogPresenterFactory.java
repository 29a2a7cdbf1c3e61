/*
 * Builds a ShoppingCatalogViewModel in two steps: the constructor receives the catalog interactor,
 * gift-card analytics and coroutine dispatcher, and then the analytics tracker and context are set
 * through the same setters that CatalogMembersInjector uses. create() only stores the five
 * providers, so nothing is resolved until get(), and every get() builds a new view model.
 */
package app.mobile.shopping.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.main.analytics.tracker.AnalyticsTracker;
import seldeNo.qq5nN2.aTysu4.orderhistory.GiftCardAnalytics;
import seldeNo.qq5nN2.aTysu4.orderhistory.ShoppingCatalogInteractor;
import app.session.ui.AnalyticsContextMembersInjector;

public final class CatalogPresenterFactory implements Factory<ShoppingCatalogViewModel> {
  private final Provider<ShoppingCatalogInteractor> shoppingCatalogInteractorProvider;

  private final Provider<GiftCardAnalytics> shoppingCatalogAnalyticsTrackerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private CatalogPresenterFactory(
      Provider<ShoppingCatalogInteractor> shoppingCatalogInteractorProvider,
      Provider<GiftCardAnalytics> shoppingCatalogAnalyticsTrackerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.shoppingCatalogInteractorProvider = shoppingCatalogInteractorProvider;
    this.shoppingCatalogAnalyticsTrackerProvider = shoppingCatalogAnalyticsTrackerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public ShoppingCatalogViewModel get() {
    // Construction has to finish before the member setters can run, so the constructor executes
    // while analytics and context are not yet assigned on the instance.
    ShoppingCatalogViewModel instance =
        newInstance(
            shoppingCatalogInteractorProvider.get(),
            shoppingCatalogAnalyticsTrackerProvider.get(),
            dispatcherProvider.get());
    // Skipping these two lines would return a view model whose analytics and context members were
    // never assigned.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    return instance;
  }

  public static CatalogPresenterFactory create(Provider<ShoppingCatalogInteractor> shoppingCatalogInteractorProvider,
      Provider<GiftCardAnalytics> shoppingCatalogAnalyticsTrackerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new CatalogPresenterFactory(shoppingCatalogInteractorProvider, shoppingCatalogAnalyticsTrackerProvider, dispatcherProvider, analyticsProvider, mContextProvider);
  }

  /**
   * Only calls the constructor; any caller that uses it directly must assign analytics and context
   * itself, as get() does.
   */
  public static ShoppingCatalogViewModel newInstance(ShoppingCatalogInteractor shoppingCatalogInteractor,
      GiftCardAnalytics shoppingCatalogAnalyticsTracker,
      CoroutineDispatcher dispatcher) {
    return new ShoppingCatalogViewModel(shoppingCatalogInteractor, shoppingCatalogAnalyticsTracker, dispatcher);
  }
}
