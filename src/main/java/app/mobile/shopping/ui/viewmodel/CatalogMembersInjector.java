/*
 * Fills the analytics tracker and context members of a ShoppingCatalogViewModel that already
 * exists, writing them through the shared AnalyticsContextMembersInjector setters.
 */
package app.mobile.shopping.ui.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import app.main.analytics.tracker.AnalyticsTracker;
import app.session.ui.AnalyticsContextMembersInjector;

public final class CatalogMembersInjector implements MembersInjector<ShoppingCatalogViewModel> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private CatalogMembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(ShoppingCatalogViewModel instance) {
    // Performs the same two assignments that CatalogPresenterFactory.get() makes after
    // construction; each call reads both providers afresh, and analytics is set before context.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  public static MembersInjector<ShoppingCatalogViewModel> create(
      Provider<AnalyticsTracker> analyticsProvider, Provider<Context> mContextProvider) {
    return new CatalogMembersInjector(analyticsProvider, mContextProvider);
  }
}
