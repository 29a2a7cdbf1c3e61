/*
 * Sets the analytics and context members on an already built AddCardDefaults, using the shared
 * setters in AnalyticsContextMembersInjector. Both providers are queried on every injectMembers
 * call, so reuse across objects depends entirely on what the providers return.
 */
package app.cards.di3;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class AnalyticsContextInjector2 implements MembersInjector<AddCardDefaults> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private AnalyticsContextInjector2(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Analytics goes in before the context, the same order the other injectors in this package use.
   */
  @Override
  public void injectMembers(AddCardDefaults instance) {
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  public static MembersInjector<AddCardDefaults> create(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new AnalyticsContextInjector2(analyticsProvider, mContextProvider);
  }
}
