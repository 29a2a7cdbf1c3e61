/*
 * Builds FirebaseAnalyticsService instances for the dependency graph by pairing a
 * FirebaseAnalytics handle with an AnalyticsProvider value. create stores the two providers. Each
 * get reads one value from each provider and passes them to newInstance, so every call constructs
 * a new service from whatever the providers return at that moment.
 */
package app.analytics.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.analytics2.AnalyticsProvider;

public final class AnalyticsEventLoggerFactory implements Factory<FirebaseAnalyticsService> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AnalyticsProvider> typeProvider;

  private AnalyticsEventLoggerFactory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AnalyticsProvider> typeProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.typeProvider = typeProvider;
  }

  @Override
  public FirebaseAnalyticsService get() {
    // Providers are read in constructor-argument order: the analytics handle first, then the type.
    return newInstance(firebaseAnalyticsProvider.get(), typeProvider.get());
  }

  public static AnalyticsEventLoggerFactory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<AnalyticsProvider> typeProvider) {
    return new AnalyticsEventLoggerFactory(firebaseAnalyticsProvider, typeProvider);
  }

  public static FirebaseAnalyticsService newInstance(FirebaseAnalytics firebaseAnalytics,
      AnalyticsProvider type) {
    return new FirebaseAnalyticsService(firebaseAnalytics, type);
  }
}
