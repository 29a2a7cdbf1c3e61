/*
 * Fills the analytics and context members of a BaseWebViewModel that already exists. injectMembers
 * resolves one value from each provider and writes it through AnalyticsContextMembersInjector,
 * analytics first and context second. It never creates the instance, so it has to run after
 * construction and before those members are read.
 */
package app.ui.config;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class AnalyticsContextInjector implements MembersInjector<BaseWebViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private AnalyticsContextInjector(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(BaseWebViewModel instance) {
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  public static MembersInjector<BaseWebViewModel> create(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new AnalyticsContextInjector(analyticsProvider, mContextProvider);
  }
}
