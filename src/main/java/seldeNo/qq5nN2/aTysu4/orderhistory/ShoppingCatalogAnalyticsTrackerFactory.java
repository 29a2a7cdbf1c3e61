/*
 * Supplies GiftCardAnalytics instances to Dagger, each wrapping the AnalyticsTracker the stored
 * provider returns when get is called. newInstance does the construction, so a caller holding a
 * tracker can build the wrapper without providers.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.main.analytics.tracker.AnalyticsTracker;

public final class ShoppingCatalogAnalyticsTrackerFactory implements Factory<GiftCardAnalytics> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private ShoppingCatalogAnalyticsTrackerFactory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GiftCardAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static ShoppingCatalogAnalyticsTrackerFactory create(
      Provider<AnalyticsTracker> analyticsProvider) {
    return new ShoppingCatalogAnalyticsTrackerFactory(analyticsProvider);
  }

  public static GiftCardAnalytics newInstance(AnalyticsTracker analytics) {
    return new GiftCardAnalytics(analytics);
  }
}
