/*
 * Builds IssuerContentRepository2 objects from a Context and an AnalyticsTracker; both providers
 * are read on each get(), so each call yields a new repository.
 */
package app.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.main.analytics.tracker.AnalyticsTracker;

public final class AnalyticsReporterFactory implements Factory<IssuerContentRepository2> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the tracker that newInstance passes as the second constructor argument.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  private AnalyticsReporterFactory(Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public IssuerContentRepository2 get() {
    return newInstance(contextProvider.get(), analyticsProvider.get());
  }

  public static AnalyticsReporterFactory create(Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new AnalyticsReporterFactory(contextProvider, analyticsProvider);
  }

  public static IssuerContentRepository2 newInstance(Context context,
      AnalyticsTracker analyticsTracker) {
    // Static entry point that skips the providers, for callers already holding both dependencies.
    return new IssuerContentRepository2(context, analyticsTracker);
  }
}
