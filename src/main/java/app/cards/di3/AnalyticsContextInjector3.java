/*
 * Sets the analytics and context members on an existing AddCardViewModel through
 * AnalyticsContextMembersInjector. No values are held here, only the two providers, and each
 * injectMembers call pulls one value from each of them.
 */
package app.cards.di3;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class AnalyticsContextInjector3 implements MembersInjector<AddCardViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private AnalyticsContextInjector3(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(AddCardViewModel instance) {
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  /**
   * Builds a fresh injector per call; the provider order matches the private constructor.
   */
  public static MembersInjector<AddCardViewModel> create(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new AnalyticsContextInjector3(analyticsProvider, mContextProvider);
  }
}
